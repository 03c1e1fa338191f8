/*
 * A lazily created shared instance holds the current loading dialog, and each create first closes
 * the one before, so only the latest dialog is ever tracked.
 */
package com.selviro.klipxtreme.helper;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The one loading dialog of the app: created by createLoadingDialog, closed by
 * dismissLoadingDialog.
 */
public class DialogHelper {

    private static DialogHelper instance;
    private ProgressDialog mLoadingDialog;

    public static DialogHelper getNewInstance() {
        if (instance == null) {
            instance = new DialogHelper();
        }
        return instance;
    }

    public void createLoadingDialog(Activity activity) {
        // Without this, a second create would lose the earlier dialog with no reference left to
        // dismiss it.
        dismissLoadingDialog();
        // Indeterminate and not cancelable, so the user cannot close it.
        mLoadingDialog = ProgressDialog.show(activity, null, null, true, false);
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // Cleared even when not showing, so a repeat dismiss does nothing.
        mLoadingDialog = null;
    }
}
