/*
 * Stand-in for the Realtek bbpro SDK (com.realsil.sdk.bbpro.BeeProManager), which no registry serves: the link to the headset. connect succeeds for a bonded device (state 264) and fails otherwise (260, no device); disconnect gives 260; both are reported through BumblebeeCallback.onStateChanged on the main thread. Requests reach the SimulatedHeadset only while connected.
 */
package com.realsil.sdk.bbpro;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.realsil.sdk.bbpro.equalizer.EqModelClient;
import com.realsil.sdk.bbpro.model.DeviceInfo;
import com.realsil.sdk.bbpro.vendor.VendorModelCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BeeProManager {

    private static final int STATE_INIT = 257;
    private static final int STATE_DISCONNECTED = 260;
    private static final int STATE_CONNECTED = 264;
    private static BeeProManager instance;

    final List<BumblebeeCallback> managerCallbacks = new CopyOnWriteArrayList<>();
    final List<VendorModelCallback> vendorCallbacks = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final VendorModelClient vendorClient = new VendorModelClient(this);
    private final EqModelClient eqModelClient = new EqModelClient(this);
    private BluetoothDevice curDevice;
    private int state = STATE_INIT;

    public static BeeProManager getInstance(Context context) {
        if (instance == null) {
            instance = new BeeProManager();
        }
        return instance;
    }

    public void addManagerCallback(BumblebeeCallback callback) {
        managerCallbacks.add(callback);
    }

    public void registerVendorModelCallback(VendorModelCallback callback) {
        vendorCallbacks.add(callback);
    }

    public VendorModelClient getVendorClient() {
        return vendorClient;
    }

    public EqModelClient getEqModelClient() {
        return eqModelClient;
    }

    public DeviceInfo getDeviceInfo() {
        return SimulatedHeadset.getInstance().deviceInfo;
    }

    /**
     * In this stub, connect opens no Bluetooth link: a bonded device counts as connected once the
     * posted check runs on the main thread, and any other device is dropped with state 260. The
     * real SDK connects to the headset itself.
     */
    public void connect(BluetoothDevice device) {
        curDevice = device;
        handler.post(() -> {
            if (curDevice != device) {
                return;
            }
            if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                state = STATE_CONNECTED;
            } else {
                curDevice = null;
                state = STATE_DISCONNECTED;
            }
            notifyState();
        });
    }

    public void disconnect() {
        curDevice = null;
        state = STATE_DISCONNECTED;
        handler.post(this::notifyState);
    }

    private void notifyState() {
        for (BumblebeeCallback callback : managerCallbacks) {
            callback.onStateChanged(state);
        }
    }

    public boolean isConnected() {
        return state == STATE_CONNECTED && curDevice != null;
    }

    public BluetoothDevice getCurDevice() {
        return curDevice;
    }

    public BluetoothDevice getConnectedDevice() {
        return isConnected() ? curDevice : null;
    }

    public int getState() {
        return state;
    }

    public int getConnState() {
        return isConnected() ? 0 : 1;
    }

    /**
     * Runs the headset's answer later on the main thread, if the link is up then and now.
     */
    public void answer(Runnable headsetAnswer) {
        if (isConnected()) {
            handler.post(() -> {
                if (isConnected()) {
                    headsetAnswer.run();
                }
            });
        }
    }
}
