package com.selviro.klipxtreme.helper;

import com.selviro.klipxtreme.util.StringUtil;

public class StringHelper {

    /**
     * Returns "" for null, as StringUtil.nullTanst.
     */
    public static String requireNonNull(String s) {
        return StringUtil.nullTanst(s);
    }
}
