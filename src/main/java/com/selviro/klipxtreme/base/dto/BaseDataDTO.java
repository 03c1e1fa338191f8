package com.selviro.klipxtreme.base.dto;

/**
 * Data of a BaseDTO whose answer carries no fields of its own.
 */
public class BaseDataDTO {
}
