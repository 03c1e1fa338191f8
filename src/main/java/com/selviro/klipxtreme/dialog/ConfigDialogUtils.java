/*
 * Wraps an AlertDialog.Builder, which builder() must create before any setter or show is called.
 * Each setter returns this so calls can chain. The button listeners read the callback fields only
 * when a button is tapped, so setLeftBack and setRightBack may come before or after setLeft and
 * setRight.
 */
package com.selviro.klipxtreme.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Message dialog with a title, a content and up to two buttons; a button shows only once its
 * text is set, and closes the dialog after its callback.
 */
public class ConfigDialogUtils {

    private final Context context;
    private AlertDialog.Builder builder;
    private LeftCallBack leftCallBack;
    private RightCallBack rightCallBack;

    public ConfigDialogUtils(Context context) {
        this.context = context;
    }

    public ConfigDialogUtils builder() {
        // Calling builder() again starts a fresh dialog with no title, content or buttons, but
        // keeps the callbacks.
        builder = new AlertDialog.Builder(context);
        return this;
    }

    public ConfigDialogUtils setTitle(int titleRes) {
        builder.setTitle(titleRes);
        return this;
    }

    public ConfigDialogUtils setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ConfigDialogUtils setContent(int contentRes) {
        builder.setMessage(contentRes);
        return this;
    }

    public ConfigDialogUtils setContent(String content) {
        builder.setMessage(content);
        return this;
    }

    public ConfigDialogUtils setLeft(int textRes) {
        // which is the AlertDialog negative-button constant, passed on as index.
        builder.setNegativeButton(textRes, (dialog, which) -> {
            if (leftCallBack != null) {
                leftCallBack.leftBtn(which);
            }
        });
        return this;
    }

    public ConfigDialogUtils setRight(int textRes) {
        // which is the AlertDialog positive-button constant, passed on as index.
        builder.setPositiveButton(textRes, (dialog, which) -> {
            if (rightCallBack != null) {
                rightCallBack.rightBtn(which);
            }
        });
        return this;
    }

    public ConfigDialogUtils setLeftBack(LeftCallBack leftCallBack) {
        this.leftCallBack = leftCallBack;
        return this;
    }

    public ConfigDialogUtils setRightBack(RightCallBack rightCallBack) {
        this.rightCallBack = rightCallBack;
        return this;
    }

    public void show() {
        // Each call creates and shows a new dialog from the builder's current settings.
        builder.show();
    }

    public interface LeftCallBack {
        void leftBtn(int index);
    }

    public interface RightCallBack {
        void rightBtn(int index);
    }
}
