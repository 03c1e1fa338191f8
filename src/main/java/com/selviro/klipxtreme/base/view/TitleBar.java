/*
 * Inflates its layout into itself, then wires the left image and both right views to two optional
 * callbacks. A tap on the left button goes to Callback when one is set. Otherwise it finishes the
 * context if that is an Activity, and otherwise does nothing. The right image and the right text
 * share one listener, and setRightImage or setRightBtnText makes each visible.
 */
package com.selviro.klipxtreme.base.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selviro.klipxtreme.R;

/**
 * Title bar of every screen: a left button, the title, and a right image or text. The left
 * button finishes the screen unless a Callback is set.
 */
public class TitleBar extends RelativeLayout {

    private final ImageView ivLeft;
    private final TextView tvTitle;
    private final ImageView ivRight;
    private final TextView tvRight;
    private Callback callback;
    private RightCallback rightCallback;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before the findViewById calls, which look up views of the inflated layout.
        inflate(context, R.layout.view_title_bar, this);
        ivLeft = findViewById(R.id.title_left);
        tvTitle = findViewById(R.id.title_text);
        ivRight = findViewById(R.id.title_right_image);
        tvRight = findViewById(R.id.title_right_text);
        ivLeft.setOnClickListener(v -> {
            // A set Callback replaces finishing entirely, so a screen that also wants to close has
            // to finish itself in buttonClick.
            if (callback != null) {
                callback.buttonClick(v);
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        // Both right views share this listener, so image and text taps both reach rightImgClick;
        // with no RightCallback a tap does nothing.
        OnClickListener right = v -> {
            if (rightCallback != null) {
                rightCallback.rightImgClick(v);
            }
        };
        ivRight.setOnClickListener(right);
        tvRight.setOnClickListener(right);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitle(int titleRes) {
        tvTitle.setText(titleRes);
    }

    /**
     * Sets the title from titleRes, or from title when titleRes is 0, with the text and
     * background colours of the bar.
     */
    public void setTitleColor(int titleRes, String title, int colorRes, int bgColorRes) {
        if (titleRes != 0) {
            setTitle(titleRes);
        } else {
            setTitle(title);
        }
        // The text colour goes to the title and the right text, not to the images.
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        tvRight.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        // bgColorRes is a resource id applied to the bar's root, found by id in the inflated
        // layout.
        findViewById(R.id.title_bar).setBackgroundResource(bgColorRes);
    }

    public void setLeftImage(int resId) {
        ivLeft.setImageResource(resId);
    }

    public void setRightImage(int resId) {
        ivRight.setImageResource(resId);
        ivRight.setVisibility(VISIBLE);
    }

    public void setRightBtnText(int textRes) {
        tvRight.setText(textRes);
        tvRight.setVisibility(VISIBLE);
    }

    public void gone() {
        // GONE hides the whole bar without keeping its space.
        setVisibility(GONE);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setRightCallback(RightCallback rightCallback) {
        this.rightCallback = rightCallback;
    }

    public interface Callback {
        void buttonClick(View v);
    }

    public interface RightCallback {
        void rightImgClick(View v);
    }
}
