/*
 * Sends error messages to the Android log under one shared tag.
 */
package com.selviro.blue.utils;

import android.util.Log;

public class LogBlueUtils {

    private static final String TAG = "blue";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
