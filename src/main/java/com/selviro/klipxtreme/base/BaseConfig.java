/*
 * Two shared constants: a base URL and a base code string.
 */
package com.selviro.klipxtreme.base;

public class BaseConfig {

    public static final String baseUrl = "https://www.wanandroid.com/";

    public static final String baseCode = "0";
}
