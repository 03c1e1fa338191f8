package com.selviro.klipxtreme.helper;

public class StringHelper {

    /**
     * Returns "" for null, so the result can be shown as it is.
     */
    public static String requireNonNull(String s) {
        return s == null ? "" : s;
    }
}
