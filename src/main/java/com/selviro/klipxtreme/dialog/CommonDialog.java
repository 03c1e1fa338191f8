/*
 * Builds its view tree in code from a Builder: a vertical white panel with the optional image, the
 * content text, and a row of buttons that share the width. By default the Builder gives a cancel
 * and a confirm button, both shown. setOneBtShow(true) replaces them with a single button whose
 * text defaults to the confirm text. When a button has a callback, the callback gets the dialog
 * and must dismiss it itself; a button without a callback simply dismisses.
 */
package com.selviro.klipxtreme.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selviro.klipxtreme.R;

/**
 * Dialog with an optional image, a content text and either a left and a right button or a
 * single one. Built by its Builder; DialogUtil holds the usual forms.
 */
public class CommonDialog extends Dialog {

    /**
     * Private, so only Builder.build creates a dialog.
     */
    private CommonDialog(Builder b) {
        super(b.activity);
        LinearLayout root = new LinearLayout(b.activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // setPadding takes pixels, not dp.
        root.setPadding(48, 48, 48, 24);
        root.setBackgroundColor(Color.WHITE);
        // 0 is the default of ivResId and means no image.
        if (b.ivResId != 0) {
            ImageView iv = new ImageView(b.activity);
            iv.setImageResource(b.ivResId);
            root.addView(iv);
        }
        TextView content = new TextView(b.activity);
        content.setText(b.content);
        content.setTextColor(Color.BLACK);
        root.addView(content);
        LinearLayout buttons = new LinearLayout(b.activity);
        // In single-button mode the left and right flags, texts and callbacks are ignored.
        if (b.oneBtShow) {
            addButton(buttons, b.one, 0, v -> {
                if (b.onlyOneCallback != null) b.onlyOneCallback.onClick(v, this);
                else dismiss();
            });
        } else {
            if (b.leftShow) {
                // Only the left button takes a custom text colour; 0 keeps the default.
                addButton(buttons, b.left, b.leftColorRes, v -> {
                    if (b.leftCallback != null) b.leftCallback.onClick(v, this);
                    else dismiss();
                });
            }
            if (b.rightShow) {
                addButton(buttons, b.right, 0, v -> {
                    if (b.rightCallback != null) b.rightCallback.onClick(v, this);
                    else dismiss();
                });
            }
        }
        root.addView(buttons);
        setContentView(root);
    }

    private void addButton(LinearLayout parent, String text, int colorRes, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        if (colorRes != 0) {
            button.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        }
        button.setOnClickListener(listener);
        // Width 0 with weight 1 shares the row equally: with two buttons each takes half, and a
        // single button takes it all.
        parent.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * Shows the dialog; with a time above 0 it closes by itself after that many milliseconds,
     * with 0 it stays until a button closes it.
     */
    public void showHowLong(int time) {
        show();
        if (time > 0) {
            // The timer is not cancelled when a button closes the dialog earlier.
            new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, time);
        }
    }

    public interface LeftCallback {
        void onClick(View v, CommonDialog dialog);
    }

    public interface RightCallback {
        void onClick(View v, CommonDialog dialog);
    }

    public interface OnlyOneCallback {
        void onClick(View v, CommonDialog dialog);
    }

    /**
     * Collects options. Each setter returns the builder so calls can chain, and each build call
     * creates a separate dialog.
     */
    public static class Builder {
        private final Activity activity;
        private String content;
        private String left;
        private String right;
        private String one;
        /**
         * Both side buttons show by default; setLeftShow or setRightShow hides one.
         */
        private boolean leftShow = true;
        private boolean rightShow = true;
        /**
         * false by default, so the two-button row is used.
         */
        private boolean oneBtShow;
        private int leftColorRes;
        private int ivResId;
        private LeftCallback leftCallback;
        private RightCallback rightCallback;
        private OnlyOneCallback onlyOneCallback;

        public Builder(Activity activity) {
            this.activity = activity;
            // Default texts come from resources at construction; setLeft, setRight and setOne
            // replace them.
            left = activity.getString(R.string.cancel_text);
            right = activity.getString(R.string.sure);
            // one takes the confirm text as it is now, so a later setRight does not change the
            // single button's text.
            one = right;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setLeft(String left) {
            this.left = left;
            return this;
        }

        public Builder setRight(String right) {
            this.right = right;
            return this;
        }

        public Builder setOne(String one) {
            this.one = one;
            return this;
        }

        public Builder setLeftShow(boolean leftShow) {
            this.leftShow = leftShow;
            return this;
        }

        public Builder setRightShow(boolean rightShow) {
            this.rightShow = rightShow;
            return this;
        }

        public Builder setOneBtShow(boolean oneBtShow) {
            this.oneBtShow = oneBtShow;
            return this;
        }

        public Builder setLeftColorRes(int leftColorRes) {
            this.leftColorRes = leftColorRes;
            return this;
        }

        public Builder setIvResId(int ivResId) {
            this.ivResId = ivResId;
            return this;
        }

        public Builder setLeftCallback(LeftCallback leftCallback) {
            this.leftCallback = leftCallback;
            return this;
        }

        public Builder setRightCallback(RightCallback rightCallback) {
            this.rightCallback = rightCallback;
            return this;
        }

        public Builder setOnlyOneCallback(OnlyOneCallback onlyOneCallback) {
            this.onlyOneCallback = onlyOneCallback;
            return this;
        }

        public CommonDialog build() {
            return new CommonDialog(this);
        }
    }
}
