package com.selviro.klipxtreme;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.lzx.starrysky.StarrySky;
import com.selviro.blue.SppProvider;
import com.selviro.klipxtreme.liteOrm.DbCfgUtil;
import com.selviro.klipxtreme.util.GlideImageLoader;

/**
 * The application: sets up the database, the player, the image engine and the headset link,
 * and keeps the resumed activity in mSelectActivity, where BaseActivity shows the low-battery
 * alarm.
 */
public class SppApp extends Application {

    private static SppApp instance;

    /**
     * Last battery percentage seen by BaseActivity.notify; starts full, as DataUtil.battery.
     */
    public static int lowBattery = 100;

    public static Activity mSelectActivity;

    /**
     * Sends frames to the headset over SPP and hands the frames it reads to
     * XintongNotifyOrWriteUtil.notify.
     */
    public static SppProvider myProvider;

    public static SppApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DbCfgUtil.getDbCfgUtil().init(this);
        StarrySky.init();
        PictureSelectionConfig.imageEngine = new GlideImageLoader();
        if (myProvider == null) {
            myProvider = new SppProvider();
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                mSelectActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (mSelectActivity == activity) {
                    mSelectActivity = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
