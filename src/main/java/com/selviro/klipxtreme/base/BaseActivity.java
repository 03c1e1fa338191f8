/*
 * Base class for the app's screens. onCreate pushes the activity onto ActivityStack, inflates the
 * layout from setLayoutId, binds views and styles the status bar. It then creates the presenter
 * and calls initTitle, init and initPresenter in that order, and registers the activity as a
 * DataUtil listener. onDestroy undoes the presenter, listener and stack steps. It also offers
 * dialogs, toasts, navigation that passes extras under the key "value", a permission flow ending
 * in okPermissions or notPermissions, and a low-battery alarm fed by device data through the
 * shared SppApp fields.
 */
package com.selviro.klipxtreme.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.selviro.blue.utils.LogBlueUtils;
import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.SppApp;
import com.selviro.klipxtreme.base.dto.BaseDTO;
import com.selviro.klipxtreme.dialog.ConfigDialogUtils;
import com.selviro.klipxtreme.helper.DialogHelper;
import com.selviro.klipxtreme.helper.ResHelper;
import com.selviro.klipxtreme.helper.ToastHelper;
import com.selviro.klipxtreme.net.NetConfig;
import com.selviro.klipxtreme.rxjava.RxJavaManager;
import com.selviro.klipxtreme.spp.listener.XintongDataListener;
import com.selviro.klipxtreme.spp.util.DataUtil;
import com.selviro.klipxtreme.ui.login.view.LoginActivity;
import com.selviro.klipxtreme.util.ActivityStack;
import com.selviro.klipxtreme.util.StatusBarUtil;
import com.selviro.klipxtreme.util.ToastUtils;

import java.io.Serializable;

public abstract class BaseActivity<P extends BasePresenter> extends RxAppCompatActivity implements BaseContract.BaseView, XintongDataListener {
    /**
     * Uses the runtime subclass's simple name, so each screen logs under its own class.
     */
    protected final String TAG = this.getClass().getSimpleName();

    public Context mContext;
    public P mPresenter;

    /**
     * Set by showProgressDialog and cleared by dismissProgressDialog. It is separate from the
     * DialogHelper dialog used by showLoading.
     */
    ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().pushActivity(this);
        setContentView(setLayoutId());
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        setBar();
        // The presenter exists before initTitle and init run, so subclasses can use mPresenter
        // there. initPresenter runs last, after init.
        mPresenter = createPresenter();
        initTitle();
        init();
        initPresenter();

        // Registers this activity for notify and requestCall callbacks. The matching
        // removeListener call is in onDestroy.
        DataUtil.addListener(this);

        LogBlueUtils.e("Activity=============================" + toString());
    }


    public void setBar() {
        StatusBarUtil.setLightMode(this);
    }

    protected abstract int setLayoutId();

    protected void initTitle() {

    }


    protected void initPresenter() {
    }

    protected abstract P createPresenter();

    protected abstract void init();

    @Override
    protected void onStop() {
        super.onStop();
        // The stack entry is removed here when finishing, and in onDestroy otherwise. A stop from
        // going to the background keeps it.
        if (isFinishing()) {
            ActivityStack.getInstance().removeActivity(this);
        }
    }

    public void showAlert(String msg) {
        // The OK button has a null listener, so it only dismisses. Any exception from building or
        // showing the dialog is caught and printed.
        try {
            new AlertDialog.Builder(this, R.style.Base_Theme_AppCompat_Light_Dialog)
                    .setMessage(msg)

                    .setNegativeButton(getString(R.string.ok_text), null)
                    .create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showConfirm(String msg, DialogInterface.OnClickListener onClickListener) {

        if (isFinishing()) return;

        new AlertDialog.Builder(this, R.style.Base_Theme_AppCompat_Light_Dialog)
                .setTitle(msg)
                .setPositiveButton(getString(R.string.confirm), onClickListener)
                .setNegativeButton(getString(R.string.cancel), null)
                .create().show();

    }

    public void showProgressDialog(String title, String message) {
        // Any earlier dialog is dismissed first, so the field refers to at most one showing
        // dialog. The new one is indeterminate and not cancelable by the user.
        dismissProgressDialog();
        mLoadingDialog = ProgressDialog.show(this, title, message, true, false);
    }


    public void dismissProgressDialog() {
        // A dialog that is no longer showing is left in the field. The next showProgressDialog
        // replaces it.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void showLoading() {
        DialogHelper.getNewInstance().createLoadingDialog(this);
    }

    public void makeToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void hideLoading() {
        DialogHelper.getNewInstance().dismissLoadingDialog();
    }

    /**
     * Shared by the TOKEN_ERROR debounce in onErrorCode and by isFastClick.
     */
    private static final int MIN_DELAY_TIME = 1000;

    /**
     * Time of the previous TOKEN_ERROR. It starts at 0, so the first token error always navigates.
     */
    private long mFirstClick;
    private long mSecondClick;

    @Override
    public void onErrorCode(BaseDTO dto) {
        showToast(dto.getMsg());
        // For code TOKEN_ERROR, LoginActivity opens after one second. This is skipped when the
        // previous such error came within 1000 ms. For example, errors at 5000, 5500 and 6600 ms
        // navigate on the first and third.
        if (dto.getCode().equals(NetConfig.Code.TOKEN_ERROR)) {
            mSecondClick = System.currentTimeMillis();
            if (mSecondClick - mFirstClick > MIN_DELAY_TIME) {
                // new Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one, such as the main thread.
                new Handler().postDelayed(() -> showActivity(LoginActivity.class), 1_000);
            }
            mFirstClick = System.currentTimeMillis();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        DataUtil.removeListener(this);
        ActivityStack.getInstance().removeActivity(this);
    }

    public void showActivity(Class<?> cls) {
        // Delegates with a null Serializable, so no extra is added.
        showActivity(cls, null);
    }

    public void showActivity(Class<?> cls, Serializable serializable) {
        Intent intent = new Intent(this, cls);
        if (serializable != null) {
            intent.putExtra("value", serializable);
        }
        startActivity(intent);
    }

    /**
     * Static variant that starts the activity from any given Context, with no extras.
     */
    public static void showActivity(Context mContext, Class<?> cls) {
        mContext.startActivity(new Intent(mContext, cls));
    }

    public void showActivity(Class<?> cls, int requestCode) {
        Intent intent = new Intent(this, cls);
        // The request code travels only as the "value" extra. The activity is started with
        // startActivity.
        intent.putExtra("value", requestCode);
        startActivity(intent);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showActivity(Class<?> cls, String data) {
        Intent intent = new Intent(this, cls);
        if (data != null) {
            intent.putExtra("value", data);
        }
        startActivity(intent);
    }


    /**
     * Checks every permission. If any is missing, the whole array is requested with request code
     * 1, which onRequestPermissionsResult matches. If all are already granted, okPermissions runs
     * at once.
     */
    public void requestPermission(String[] permissions) {
        boolean allGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }

        if (!allGranted) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        } else {
            okPermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // If the permission is granted, the first element of the Grantresults is PERMISSION_GRANTED
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!isFinishing()) {
                    okPermissions();
                }

            } else { // permission denied
                notPermissions();

            }
        }
    }

    /**
     * Hook for subclasses, called when the permissions are granted. It is empty here.
     */
    public void okPermissions() {

    }

    /**
     * Hook for subclasses, called when the first permission is denied. It is empty here.
     */
    public void notPermissions() {

    }

    public void toast(String msg) {
        // Goes through ToastHelper, unlike showToast and makeToast, which call Toast.makeText on
        // this activity.
        ToastHelper.show(msg);
    }

    public void toast(@StringRes int msg) {
        toast(ResHelper.getString(msg));
    }


    private RxJavaManager mManager;

    public RxJavaManager getManager() {
        // Built once and cached. Both an error and completion call endLoadView, so subclasses can
        // reset loading UI in one place.
        if (mManager == null) {
            mManager = new RxJavaManager(this)
                    .defError()
                    .doOnError(throwable -> endLoadView())
                    .doFinally(this::endLoadView);

        }
        return mManager;
    }


    public void endLoadView() {

    }

    private static long lastClickTime;

    /**
     * The timestamp is static, so every activity shares it, and each call updates it. For example,
     * calls at 5000, 5600 and 6700 ms return false, true and false, because the gaps are 600 and
     * 1100 ms.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean isFast = (time - lastClickTime) < MIN_DELAY_TIME;
        lastClickTime = time;
        return isFast;
    }


    @Override
    public Intent getIntent() {
        // Substitutes an empty Intent so callers can read extras without a null check.
        return super.getIntent() == null ? new Intent() : super.getIntent();
    }

    public Bundle getBundle() {
        // Returns the launch extras, or a new empty Bundle when there are none.
        return getIntent() == null ? new Bundle() : getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
    }

    public void showCustomToast(String msg) {
        new ToastUtils.Builder(this)
                .text(msg)
                .textColor(Color.GREEN)
                .backgroundColor(Color.WHITE)
                .show();
    }



    @Override
    public void notify(byte id, byte[] data) {
        // Id 0x0B carries the battery percentage in data[0], read unsigned, so data needs at least
        // one byte. The alarm fires only when crossing a threshold: from above 20 down to 20 or
        // below, or from 11–19 down to 10 or below. For example, 25→18 and 15→9 alarm, while 18→15
        // does not. A previous value of exactly 20 fires neither. Only the resumed activity
        // (SppApp.mSelectActivity) compares and stores, so other listeners can't move the value
        // first.
        if (id == (byte) 0x0B && SppApp.mSelectActivity == this) {
            int batteryPower = data[0] & 0xff;
            if (SppApp.lowBattery > 20 && batteryPower <= 20) {
                alarmLowBattery(batteryPower);
            } else if (SppApp.lowBattery < 20 && SppApp.lowBattery > 10 && batteryPower <= 10) {
                alarmLowBattery(batteryPower);
            }

            SppApp.lowBattery = batteryPower;
        }
    }

    private void alarmLowBattery(int batteryPower) {
        // Re-checks that this is the selected activity, so only that screen shows the dialog.
        if (SppApp.mSelectActivity != null && SppApp.mSelectActivity == this) {
            new ConfigDialogUtils(this)
                    .builder()
                    .setTitle(R.string.low_battery_alarm)
                    .setContent(String.format(getString(R.string.low_battery_alarm_content), batteryPower + "%")).show();
        }
    }

    @Override
    public void requestCall(byte id, byte[] data) {

    }

}
