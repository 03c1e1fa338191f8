package com.selviro.klipxtreme.helper;

import android.widget.TextView;

import java.util.List;

/**
 * Answers of ViewHelper.checkTextViewEmpty: onCheckEmpty for each empty view (true goes on,
 * false stops), onNoEmpty with the texts when the check went through.
 */
public interface OnCheckTextViewListener {

    boolean onCheckEmpty(TextView tv);

    void onNoEmpty(List<String> values);
}
