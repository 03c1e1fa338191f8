/*
 * Collects a text-entry dialog's settings through chained setters and shows it as an AppCompat
 * AlertDialog with a custom title view and the EditText as its body. builder() must come first,
 * since it creates the title and input views that setTitle, setTitleColor, setContentColor,
 * setInputType and setMaxLength write to; calling those before it throws NullPointerException.
 * Button texts, colours and the callback are only stored, and show reads them when it builds the
 * dialog.
 */
package com.selviro.klipxtreme.util;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selviro.klipxtreme.R;

/**
 * Text entry dialog: a title, an input and two buttons (cancel / OK unless set); the right one
 * hands the typed text to its callback.
 */
public class EditDialogUtils {

    private final Context context;
    private TextView tvTitle;
    private EditText etContent;
    private int leftText = R.string.cancel_text;
    private int rightText = R.string.confirm1;
    /**
     * Null keeps the theme's button colour; show only recolours a button when one was set.
     */
    private Integer leftColor;
    private Integer rightColor;
    private RightCallBack rightCallBack;

    public EditDialogUtils(Context context) {
        this.context = context;
    }

    public EditDialogUtils builder() {
        tvTitle = new TextView(context);
        // Padding is in pixels, not dp; the text size is in sp.
        tvTitle.setPadding(48, 32, 48, 0);
        tvTitle.setTextSize(18);
        etContent = new EditText(context);
        return this;
    }

    public EditDialogUtils setTitle(int titleRes) {
        tvTitle.setText(titleRes);
        return this;
    }

    public EditDialogUtils setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public EditDialogUtils setTitleColor(int color) {
        tvTitle.setTextColor(color);
        return this;
    }

    public EditDialogUtils setContentColor(int color) {
        etContent.setTextColor(color);
        return this;
    }

    public EditDialogUtils setInputType(int inputType) {
        etContent.setInputType(inputType);
        return this;
    }

    public EditDialogUtils setMaxLength(int maxLength) {
        // Replaces any filters already on the input, so only this length limit applies.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    public EditDialogUtils setLeft(int textRes) {
        leftText = textRes;
        return this;
    }

    public EditDialogUtils setRight(int textRes) {
        rightText = textRes;
        return this;
    }

    public EditDialogUtils setLeftColor(int color) {
        leftColor = color;
        return this;
    }

    public EditDialogUtils setRightColor(int color) {
        rightColor = color;
        return this;
    }

    public EditDialogUtils setRightBack(RightCallBack rightCallBack) {
        this.rightCallBack = rightCallBack;
        return this;
    }

    public void show() {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setCustomTitle(tvTitle)
                .setView(etContent)
                .setNegativeButton(leftText, null)
                .setPositiveButton(rightText, (d, which) -> {
                    if (rightCallBack != null) {
                        // which is DialogInterface.BUTTON_POSITIVE here; the dialog closes itself
                        // after this runs.
                        rightCallBack.rightBtn(which, etContent.getText().toString());
                    }
                })
                .show();
        // getButton only returns the buttons once the dialog is shown, so the colours are set
        // after show().
        if (leftColor != null) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(leftColor);
        }
        if (rightColor != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(rightColor);
        }
    }

    public interface RightCallBack {
        void rightBtn(int index, String text);
    }
}
