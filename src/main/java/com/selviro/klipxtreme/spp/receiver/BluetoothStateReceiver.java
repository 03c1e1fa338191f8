/*
 * Receives system broadcasts and forwards two kinds to the listener: adapter on/off changes and
 * device bond changes. Other actions and in-between adapter states are ignored.
 */
package com.selviro.klipxtreme.spp.receiver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Turns Bluetooth on/off and bond state broadcasts into listener calls.
 */
public class BluetoothStateReceiver extends BroadcastReceiver {

    /**
     * Must not be null: onReceive calls it without a check.
     */
    private final BroadcastReceiverListener mListener;

    public BluetoothStateReceiver(BroadcastReceiverListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            // A missing extra gives -1, which matches neither branch, so nothing is called;
            // STATE_TURNING_ON and STATE_TURNING_OFF are dropped the same way.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
            if (state == BluetoothAdapter.STATE_ON) {
                mListener.onBluetoothEnabled();
            } else if (state == BluetoothAdapter.STATE_OFF) {
                mListener.onBluetoothDisabled();
            }
        } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(intent.getAction())) {
            // Passed on to the listener as read, with no null check.
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // A missing bond state is reported as BOND_NONE.
            mListener.onBondStateChange(device, intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE));
        }
    }

    public interface BroadcastReceiverListener {
        void onBluetoothEnabled();

        void onBluetoothDisabled();

        void onBondStateChange(BluetoothDevice device, int bondState);
    }
}
