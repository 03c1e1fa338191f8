/*
 * Shows a short toast whose view is a plain TextView coloured as the builder was told, so its text
 * and background colours can differ from the system toast.
 */
package com.selviro.klipxtreme.util;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toast with its own text and background colours.
 */
public class ToastUtils {

    public static class Builder {
        private final Context context;
        private String text;
        private int textColor = Color.WHITE;
        /**
         * Defaults: white text on black when the colour setters are not called.
         */
        private int backgroundColor = Color.BLACK;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public void show() {
            // A new view is built on every show, so one builder can show several toasts; the
            // padding is in pixels.
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextColor(textColor);
            view.setBackgroundColor(backgroundColor);
            view.setPadding(24, 16, 24, 16);
            Toast toast = new Toast(context);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
