/*
 * Stand-in for the Realtek bbpro SDK (com.realsil.sdk.core.logger.ZLogger), which no registry serves: its log calls, written to the Android log.
 */
package com.realsil.sdk.core.logger;

import android.util.Log;

public class ZLogger {

    private static final String TAG = "ZLogger";

    public static void v(boolean enabled, String msg) {
        if (enabled) Log.v(TAG, msg);
    }

    public static void i(boolean enabled, String msg) {
        if (enabled) Log.i(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(boolean enabled, String msg) {
        if (enabled) Log.e(TAG, msg);
    }
}
