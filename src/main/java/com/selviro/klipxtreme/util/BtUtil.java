/*
 * Static Bluetooth helpers that bond a device, connect it through the headset profile, and
 * disconnect it from an A2DP proxy. The connect and disconnect helpers call the profiles' connect
 * and disconnect methods by reflection and print any exception instead of passing it on.
 */
package com.selviro.klipxtreme.util;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.util.Log;

import com.selviro.blue.utils.LogBlueUtils;

import java.lang.reflect.Method;

/**
 * @desc 蓝牙工具
 */
public class BtUtil {

    public static boolean createBond(BluetoothDevice btDevice) {
        return btDevice.createBond();
    }

    /**
     * 通过耳机代理连接系统蓝牙
     */
    public static void connectSysDevice(BluetoothDevice device, BluetoothAdapter mBtAdapter, Context context) {

        LogBlueUtils.e("connectSysDevice");
        // The connect attempt runs in the listener once the headset proxy is ready, so this method
        // returns before the device is connected.
        mBtAdapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {
            public void onServiceConnected(int profile, BluetoothProfile proxy) {

                LogBlueUtils.e("connectSysDevice");

                BluetoothHeadset bluetoothHeadset = (BluetoothHeadset) proxy;
                try {
                    Method method = BluetoothHeadset.class.getMethod("connect", BluetoothDevice.class);

                    method.setAccessible(true);

                    method.invoke(bluetoothHeadset, device);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The proxy is closed after the try-catch, so it is released even when the
                // reflective call fails.
                mBtAdapter.closeProfileProxy(BluetoothProfile.HEADSET, proxy);
            }

            public void onServiceDisconnected(int profile) {

            }
        }, BluetoothProfile.HEADSET);
    }

    public static void disConnected(BluetoothDevice mDevice, BluetoothA2dp bluetoothA2dp) {
        try {
            // Any failure, including a null proxy, is caught, printed and logged, so callers get
            // no signal that the disconnect failed.
            Method method = BluetoothA2dp.class.getMethod("disconnect", BluetoothDevice.class);
            method.invoke(bluetoothA2dp, mDevice);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Tag", "closeProiority: " + e.toString());
        }
    }
}
