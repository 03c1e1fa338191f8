/*
 * Wraps the system AudioManager, taken from the application instance, in a single instance created
 * on first use, so SppApp.onCreate must have run first. The volume methods take an AudioManager
 * stream type constant. Only one volume receiver is kept at a time, and registering again first
 * unregisters the previous one.
 */
package com.selviro.klipxtreme.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;

import com.selviro.klipxtreme.SppApp;

/**
 * Stream volumes of the phone, and a receiver that messages a handler on every volume change.
 */
public class AudioHelper {

    /**
     * Action string of the volume-change broadcast this receiver listens for.
     */
    private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    private static AudioHelper instance;
    private final AudioManager mAudioManager;
    private BroadcastReceiver mVolumeReceiver;
    private Context mReceiverContext;

    private AudioHelper() {
        mAudioManager = (AudioManager) SppApp.getInstance().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Creates the instance on first call, without locking.
     */
    public static AudioHelper getInstance() {
        if (instance == null) {
            instance = new AudioHelper();
        }
        return instance;
    }

    public int getMAXVolume(int streamType) {
        return mAudioManager.getStreamMaxVolume(streamType);
    }

    public int getCurrentVolume(int streamType) {
        return mAudioManager.getStreamVolume(streamType);
    }

    public void setVolume(int streamType, int volume) {
        // Flag 0 changes the volume with no system volume UI or sound.
        mAudioManager.setStreamVolume(streamType, volume, 0);
    }

    public void registerVolumeChangeReceiver(Context context, Handler handler) {
        unRegisterVolumeChangeReceiver(context);
        mVolumeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each broadcast sends message 0 with no stream or level, so the handler reads the
                // volumes itself.
                handler.sendEmptyMessage(0);
            }
        };
        // Remembered so unregistering uses the same context the receiver was registered on.
        mReceiverContext = context;
        context.registerReceiver(mVolumeReceiver, new IntentFilter(VOLUME_CHANGED_ACTION));
    }

    /**
     * Unregisters from the context the receiver was registered on.
     */
    public void unRegisterVolumeChangeReceiver(Context context) {
        if (mVolumeReceiver != null) {
            mReceiverContext.unregisterReceiver(mVolumeReceiver);
            mVolumeReceiver = null;
        }
    }
}
