/*
 * Shows short toasts from plain text or a string resource, on the application context, so no
 * activity is needed.
 */
package com.selviro.klipxtreme.helper;

import android.widget.Toast;

import com.selviro.klipxtreme.SppApp;

/**
 * Short toasts on the application context.
 */
public class ToastHelper {

    public static void show(String msg) {
        Toast.makeText(SppApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(int msgRes) {
        show(ResHelper.getString(msgRes));
    }
}
