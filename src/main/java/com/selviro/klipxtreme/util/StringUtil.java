package com.selviro.klipxtreme.util;

public class StringUtil {

    /**
     * Returns "" for null, so the result can be shown as it is.
     */
    public static String nullTanst(String s) {
        return s == null ? "" : s;
    }
}
