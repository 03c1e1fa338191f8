package com.selviro.klipxtreme.base.dto;

/**
 * Server answer: a code (BaseConfig.baseCode on success), a message and the data.
 */
public class BaseDTO<T> {

    private String code;
    private String msg;
    public T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
