/*
 * Forwards classic Bluetooth discovery results to a listener: for each ACTION_FOUND broadcast it
 * reads the device and its signal strength from the intent extras, wraps them in a BlueDevice and
 * calls onDeviceFound.
 */
package com.selviro.klipxtreme.spp.receiver;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selviro.blue.bean.BlueDevice;

public class BREDRDiscoveryReceiver extends BroadcastReceiver {

    private final BREDRDiscoveryListener mListener;

    public BREDRDiscoveryReceiver(BREDRDiscoveryListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals(BluetoothDevice.ACTION_FOUND)) {

            // Get the BluetoothDevice object from the Intent
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            short rssi = intent.getExtras().getShort(BluetoothDevice.EXTRA_RSSI);

            //扫描到的bd
            BlueDevice blueDevice = new BlueDevice(device, rssi, null);

            // The wrapper is built even when the device extra is missing, but the listener is only
            // called with a non-null device.
            if (device != null) {
                mListener.onDeviceFound(blueDevice);
            }
        }
    }

    public interface BREDRDiscoveryListener {
        void onDeviceFound(BlueDevice device);
    }
}
