package com.selviro.klipxtreme.util;

public class StringUtil {

    /**
     * Returns "" for null, so the result can be shown as it is.
     */
    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
