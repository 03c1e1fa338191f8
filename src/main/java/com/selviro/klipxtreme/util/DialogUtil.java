/*
 * Static helpers that build and show CommonDialog instances through its Builder. There are
 * message-only dialogs with both buttons hidden, two-button confirm dialogs whose left button only
 * dismisses, a single-button dialog and an icon variant. Each call creates a fresh builder, then
 * calls build and showHowLong, so no state is shared between calls.
 */
package com.selviro.klipxtreme.util;

import android.app.Activity;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.dialog.CommonDialog;

public class DialogUtil {


    /**
     * The text is resolved from a string resource through the activity, and with both side buttons
     * hidden the dialog carries only the message for the given time.
     */
    public static void showSingleDialogResId(Activity activity, int id, int time) {
        new CommonDialog.Builder(activity)

                .setContent(activity.getString(id))
                .setLeftShow(false)
                .setRightShow(false)
                .build()
                .showHowLong(time);
    }

    /**
     * Gives a default time of 2000 to callers that pass only the message.
     */
    public static void showSingleDialogResId(Activity activity, int id) {
        showSingleDialogResId(activity, id, 2000);
    }

    public static void showSingleDialogString(Activity activity, String content, int time) {
        new CommonDialog.Builder(activity)

                .setContent(content)
                .setLeftShow(false)
                .setRightShow(false)
                .build()
                .showHowLong(time);
    }


    /**
     * The left button only dismisses the dialog, and the right button runs the caller's callback.
     * The right label is set twice, with rightString applied last.
     */
    public static void showDialogTwo(Activity activity, int content, int colorLeftId, int rightString, CommonDialog.RightCallback callback) {
        CommonDialog.Builder builder = new CommonDialog.Builder(activity)

                .setContent(activity.getString(content))
                .setRight(activity.getString(R.string.sure))
                .setLeft(activity.getString(R.string.cancel_text))
                .setRight(activity.getString(rightString))
                .setLeftCallback((v, dialog) -> {
                    dialog.dismiss();

                })
                .setRightCallback(callback);

        // Zero means keep the default left color, which works because Android never assigns 0 as a
        // resource id.
        if (colorLeftId != 0) builder.setLeftColorRes(colorLeftId);

        builder
                .build()
                .showHowLong(0);
    }

    /**
     * Same two-button layout, but with a literal message, a fixed confirm label and the default
     * left color.
     */
    public static void showDialogTwo(Activity activity, String content, CommonDialog.RightCallback callback) {
        new CommonDialog.Builder(activity)

                .setContent(content)
                .setRight(activity.getString(R.string.sure))
                .setLeft(activity.getString(R.string.cancel_text))
                .setLeftCallback((v, dialog) -> {
                    dialog.dismiss();

                })
                .setRightCallback(callback)
                .build()
                .showHowLong(0);
    }

    public static void showDialogOne(Activity activity, int content, int sure_text, CommonDialog.OnlyOneCallback callback) {
        new CommonDialog.Builder(activity)
                .setContent(activity.getString(content))
                .setOneBtShow(true)
                .setOne(activity.getString(sure_text))


                .setOnlyOneCallback(callback)
                .build()
                .showHowLong(0);
    }


    /**
     * A message-only dialog like showSingleDialogResId, with an added icon resource.
     */
    public static void showDialogTopIv(Activity activity, int content, int iv_left, int time) {
        new CommonDialog.Builder(activity)

                .setContent(activity.getString(content))
                .setLeftShow(false)
                .setRightShow(false)
                .setIvResId(iv_left)
                .build()
                .showHowLong(time);
    }


    /**
     * The label comes before the message here, unlike in showDialogTwo, so the wrapper reorders
     * them and fixes the left color to black.
     */
    public static void showLeftBlackCancel(Activity activity, int rightString, int content, CommonDialog.RightCallback callback) {
        showDialogTwo(activity, content, R.color.black, rightString, callback);
    }


}
