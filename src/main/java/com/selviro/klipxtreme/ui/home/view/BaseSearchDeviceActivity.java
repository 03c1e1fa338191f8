/*
 * Base for screens that search for Bluetooth devices: it keeps the adapter, asks the user to turn
 * Bluetooth on, and starts or stops discovery, calling scannerStart and scannerStop as hooks for
 * subclasses. Subclasses must call initBlue before the first onResume, because onResume registers
 * and onPause unregisters the state receiver it creates. Each resume checks the adapter again, and
 * the answer to the enable request comes back through onActivityResult.
 */
package com.selviro.klipxtreme.ui.home.view;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import com.blankj.utilcode.util.LogUtils;
import com.selviro.klipxtreme.base.BaseActivity;
import com.selviro.klipxtreme.base.BasePresenter;
import com.selviro.klipxtreme.spp.receiver.BluetoothStateReceiver;

public abstract class BaseSearchDeviceActivity<P extends BasePresenter> extends BaseActivity implements BluetoothStateReceiver.BroadcastReceiverListener {

    private BluetoothAdapter mBtAdapter;
    private BroadcastReceiver mBluetoothStateReceiver;
    /**
     * Set when the user declines the enable request, so the resume that follows does not ask again.
     */
    private boolean enableDeclined;

    public void initBlue() {
        // 初始化
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        // mBtAdapter stays null on hardware without Bluetooth; every later use checks for that.
        mBtAdapter = bluetoothManager.getAdapter();
        mBluetoothStateReceiver = new BluetoothStateReceiver(this);

    }

    @Override
    public void onBluetoothEnabled() {
        // 蓝牙已开启
    }

    /**
     * Asks for Bluetooth again and tells the subclass that scanning has stopped.
     */
    @Override
    public void onBluetoothDisabled() {
        checkEnableBt();
        scannerStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the receiver is only active while the screen
        // is in front.
        unregisterReceiver(mBluetoothStateReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 状态监听注册
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        registerReceiver(mBluetoothStateReceiver, filter);
        // 检查蓝牙是否开启, unless the user has just declined
        if (enableDeclined) {
            // onActivityResult runs before onResume, so after a declined request this resume
            // consumes the flag and skips one check; without it the enable dialog would reopen at
            // once.
            enableDeclined = false;
        } else {
            checkEnableBt();
        }
    }

    /**
     * 蓝牙未开启或没有蓝牙适配器时返回 true，因为可能存在没有蓝牙芯片的手机这里检查一下
     */
    private boolean isBluetoothEnabled() {
        if (null == mBtAdapter || !mBtAdapter.isEnabled()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 蓝牙开启检查 因为可能存在没有蓝牙芯片的手机这里检查一下
     */
    public void checkEnableBt() {
        // isBluetoothEnabled is true when the adapter is off or missing, so a phone without
        // Bluetooth also gets the enable request.
        if (isBluetoothEnabled()) {
            // 请求打开Bluetooth
            Intent requestBluetoothOn = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // 0x65 is the request code matched in onActivityResult.
            startActivityForResult(requestBluetoothOn, 0x65);
        } else {
            // Bluetooth 已打开
            onBluetoothEnabled();
        }
    }

    public void scannerStart(){

    }

    public void scannerStop(){

    }

    /**
     * 开启
     */
    public void scanner() {
        LogUtils.e("开始搜索");
        // Does nothing, not even call scannerStart, when the adapter is missing or off.
        if (mBtAdapter != null && mBtAdapter.isEnabled()) {
            // Cancelling first restarts discovery from the beginning and gives subclasses a
            // scannerStop before the scannerStart.
            cancelScan();
            mBtAdapter.startDiscovery();
            scannerStart();
        }
    }

    /**
     * 停止
     */
    public void cancelScan() {
        if (mBtAdapter != null && mBtAdapter.isEnabled()) {
            mBtAdapter.cancelDiscovery();
            scannerStop();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0x65:
                if (resultCode == RESULT_OK) {
                    // 已打开
                    onBluetoothEnabled();
                } else {
                    // 未打开
                    enableDeclined = true;
                    cancelScan();
                    // Called again because cancelScan skips its hook when the adapter is off,
                    // which is the usual case after a declined request.
                    scannerStop();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }


}
