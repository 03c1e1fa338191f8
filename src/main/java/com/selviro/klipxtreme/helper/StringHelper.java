/*
 * Wraps StringUtil's null-to-empty conversion under a helper-package name.
 */
package com.selviro.klipxtreme.helper;

import com.selviro.klipxtreme.util.StringUtil;

public class StringHelper {

    /**
     * Returns "" for null, as StringUtil.nullToEmpty.
     */
    public static String requireNonNull(String s) {
        return StringUtil.nullToEmpty(s);
    }
}
