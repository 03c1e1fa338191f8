package com.selviro.klipxtreme.helper;

import com.selviro.klipxtreme.SppApp;

/**
 * Resources read through the application context.
 */
public class ResHelper {

    public static String getString(int resId) {
        return SppApp.getInstance().getString(resId);
    }
}
