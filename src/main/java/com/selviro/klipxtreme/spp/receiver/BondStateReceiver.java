/*
 * Turns three system Bluetooth broadcasts into calls on one BondStateListener: bond state changes
 * and pairing requests both go to onBondStateChange, while headset connection changes go to
 * HeadsetState. A pairing request is reported as BOND_BONDING, so the listener sees it as a bond
 * in progress. Each branch logs the event it handled.
 */
package com.selviro.klipxtreme.spp.receiver;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import me.jessyan.autosize.utils.LogUtils;

public class BondStateReceiver extends BroadcastReceiver {

    private final BondStateListener mListener;

    public BondStateReceiver(BondStateListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {

            // Get the BluetoothDevice object from the Intent
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            // -1 is the fallback when the extra is absent, and the check below drops such
            // broadcasts, so the listener only gets the platform's non-negative bond states.
            int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);

            if (device != null && bondState > -1) {
                mListener.onBondStateChange(device, bondState);
                LogUtils.e("接收到系统广播：蓝牙状态改变，配对开始时，配对成功时");
            }
        } else if (intent.getAction().equals(BluetoothDevice.ACTION_PAIRING_REQUEST)) {
            // Get the BluetoothDevice object from the Intent
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device != null) {
                mListener.onBondStateChange(device, BluetoothDevice.BOND_BONDING);
                LogUtils.e("接收到系统广播：蓝牙配对请求");
            }
        } else if (intent.getAction().equals(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            LogUtils.e("接收到系统广播：蓝牙连接状态改变，" + intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1));
            // Unlike the bond branches, this state and device are passed on unchecked, so the
            // listener can receive -1 or a null device.
            int bondState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
            mListener.HeadsetState(bondState, device);
        }
    }

    public interface BondStateListener {
        void onBondStateChange(BluetoothDevice device, int bondState);

        void HeadsetState(int profileState, BluetoothDevice device);
    }
}
