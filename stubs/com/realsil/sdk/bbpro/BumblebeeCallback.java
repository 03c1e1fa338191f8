/*
 * Stand-in for the Realtek bbpro SDK (com.realsil.sdk.bbpro.BumblebeeCallback), which no registry serves: link and device-info reports of BeeProManager.
 */
package com.realsil.sdk.bbpro;

import android.bluetooth.BluetoothDevice;

import com.realsil.sdk.bbpro.model.DeviceInfo;

public abstract class BumblebeeCallback {

    public void onStateChanged(int state) {
    }

    public void onServiceConnectionStateChanged(boolean connected) {
    }

    public void onConnectionStateChanged(BluetoothDevice device, int profile, int state) {
    }

    public void onDeviceInfoChanged(DeviceInfo info, int flag) {
    }
}
