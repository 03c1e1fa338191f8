package com.selviro.blue.bean;

import android.bluetooth.BluetoothDevice;

/**
 * A device seen by a scan, with its signal strength and scan record.
 */
public class BlueDevice {

    private final BluetoothDevice device;
    private final int rssi;
    private final byte[] scanRecord;

    public BlueDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public BluetoothDevice getDevice() {
        return device;
    }
}
