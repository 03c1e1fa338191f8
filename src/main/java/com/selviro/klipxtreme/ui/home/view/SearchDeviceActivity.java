/*
 * Lists bonded and discovered classic Bluetooth headsets whose names pass the headset test and
 * lets the user pair, connect or disconnect one. init registers for BeeProEvent, reads the bonded
 * matches into bledevice and bleSet, may start an automatic connection to one the system already
 * reports connected, then builds the list adapter and registers the ACTION_FOUND receiver, whose
 * onDeviceFound appends new matches. Tapping an item pairs it, connects it through BeeProUtils, or
 * offers to disconnect the current device, and onBondStateChange turns a finished pairing into a
 * connection. lottiecount records whether a scan is running and is kept by scannerStart and
 * scannerStop.
 */
package com.selviro.klipxtreme.ui.home.view;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.LogUtils;
import com.selviro.blue.bean.BlueDevice;
import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.adapter.BaseRecylerAdapter;
import com.selviro.klipxtreme.event.BeeProEvent;
import com.selviro.klipxtreme.spp.receiver.BREDRDiscoveryReceiver;
import com.selviro.klipxtreme.ui.home.adapter.SppScannerAdapter;
import com.selviro.klipxtreme.ui.home.contract.ISearchDeviceContract;
import com.selviro.klipxtreme.ui.home.presenter.SearchDevicePresenter;
import com.selviro.klipxtreme.util.BeeProUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchDeviceActivity extends BaseSearchDeviceActivity<SearchDevicePresenter>
        implements ISearchDeviceContract.View, BREDRDiscoveryReceiver.BREDRDiscoveryListener {
    @BindView(R.id.text_click)
    TextView textClick;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.lottie)
    LottieAnimationView lottie;
    /**
     * 1 while a scan runs and 0 otherwise; the image_search toggle, item taps and onDestroy read
     * it to decide whether cancelScan is needed.
     */
    int lottiecount = 0;
    private SppScannerAdapter adapter;
    /**
     * Handed to the adapter in initAdapter, so bonded devices added by refreshData are shown at
     * first display; later additions go through adapter.addItem instead.
     */
    private List<BlueDevice> bledevice = new ArrayList<>();
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Addresses already shown in the list. Both refreshData and onDeviceFound check it, so a bonded
     * device found again by discovery is not added twice.
     */
    private Set<String> bleSet = new HashSet<>();
    /**
     * Built with this activity as listener, so discovery results arrive at onDeviceFound once
     * registerReceiver has run.
     */
    private BREDRDiscoveryReceiver mDiscoveryReceiver = new BREDRDiscoveryReceiver(this);
    /**
     * Also set by the automatic connection in refreshData and cleared before a user disconnect, so
     * a failure event that follows a disconnect shows no connect_fail alert.
     */
    boolean isClickConnect = false;//是否是点击进行的连接

    @Override
    protected int setLayoutId() {
        return R.layout.activity_searchingdevice;
    }

    @Override
    protected SearchDevicePresenter createPresenter() {
        return new SearchDevicePresenter(this);
    }

    @Override
    protected void init() {
        // Registered before refreshData, which may already start a connection whose outcome arrives
        // as a BeeProEvent.
        EventBus.getDefault().register(this);
        // insertType comes from the "value" extra and defaults to 0; skipMain opens MainActivity
        // only when it is 0.
        insertType = getIntent().getIntExtra("value", 0);
        initBlue();
        requestAppPermissions();
        refreshData();//查询已配对列表
        // initAdapter runs after refreshData so the adapter is created over the already filled
        // bonded list.
        initAdapter();
        // Registered last because onDeviceFound calls adapter.addItem, which needs the adapter
        // that initAdapter creates.
        registerReceiver();
    }

    /**
     * Runs on the main thread, so it may touch the adapter and dialogs; every event first closes
     * any progress dialog, and types other than 1, 2 and 3 do nothing more.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BeeProEvent event) {
        dismissProgressDialog();
        switch (event.eventType) {
            case 1:
                skipMain();
                break;
            case 2:
                adapter.notifyDataSetChanged();
                break;
            case 3://连接失败
                if (isClickConnect) {//只有是用户点击后的连接才提示
                    showAlert(getString(R.string.connect_fail));
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // A scan is cancelled only when one is still running.
        if (lottiecount != 0) {
            cancelScan();
        }
        super.onDestroy();
        // Undoes the receiver and EventBus registrations made in init so later broadcasts and
        // events no longer reach this activity.
        unregisterReceiver();
        EventBus.getDefault().unregister(this);
    }

    private void requestAppPermissions() {
        requestPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.WRITE_SETTINGS,
                Manifest.permission.REQUEST_INSTALL_PACKAGES,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS});
    }

    int insertType = 0;

    @OnClick({R.id.image_search, R.id.text_click, R.id.skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.skip://进入首页
                // Unlike skipMain, this opens MainActivity whatever insertType is.
                showActivity(MainActivity.class);
                finish();
                break;
            case R.id.image_search://是否正在搜索
                // The same button starts a scan when none is running and cancels the running one
                // otherwise.
                if (lottiecount == 0) {
                    scanner();
                } else {
                    cancelScan();
                }
                break;
        }
    }

    /**
     * A headset is a name containing either string and not containing "LE". refreshData,
     * onBondStateChange and onDeviceFound repeat this test and must stay in step.
     */
    String kwhName = "HI-FI - KWH";
    String knhName = "HI-FI - KNH";

    /**
     * If Bluetooth exists but is turned off, nothing is listed and no request is made; only a null
     * default adapter leads to the enable request below.
     */
    private void refreshData() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.isEnabled()) {
                Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
                for (BluetoothDevice device : bondedDevices) {
                    if (device.getName() != null && (device.getName().contains(kwhName) || device.getName().contains(knhName)) && !device.getName().contains("LE")) {//头戴设备
                        bleSet.add(device.getAddress());
                        bledevice.add(new BlueDevice(device, 0, null));
                        // Checked for every matching bonded device, even after a connection has
                        // already been started for an earlier one.
                        boolean isConnected = isConnectClassicBT(device.getAddress());
                        LogUtils.e("已配对设备连接状态", device.getName(), isConnected);
                        // Automatic connection needs the system to report this device connected,
                        // BeeProUtils to have no connection, and no connection to have been
                        // started yet from this screen.
                        if (isConnected && !device.getName().contains("LE") && !BeeProUtils.getInstance().isConnected() && !isClickConnect) {
                            //如果已经配对，并且没有连接，则开始主动连接
                            LogUtils.e("已配对设备已连接，开始自动连接");
                            isClickConnect = true;
                            showProgressDialog("", getString(R.string.connectting));
                            // isClickConnect keeps this to one connection attempt, while later
                            // bonded devices are still added to the list.
                            BeeProUtils.getInstance().connect(device);
                        }
                    }
                }
            }
        } else {
            // Asks the user to turn Bluetooth on, using request code 1.
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, 1);
        }
    }

    private void initAdapter() {
        adapter = new SppScannerAdapter(this, bledevice);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object object, int position) {
                // Any running scan is stopped before the tapped item is handled.
                if (lottiecount != 0) {
                    cancelScan();
                }
                BlueDevice device = (BlueDevice) object;
                // With a headset already connected, only the current device can be acted on:
                // tapping it offers a disconnect, and tapping any other shows
                // headphone_device_first.
                if (BeeProUtils.getInstance().isConnected()) {//已连接
                    BluetoothDevice curDevice = BeeProUtils.getInstance().getCurDevice();
                    // Devices are compared by address; a null current device counts as a different
                    // device.
                    if (curDevice != null && curDevice.getAddress().equals(device.getDevice().getAddress())) {//是当前设备
                        showConfirm(getString(R.string.sure_disconnect), (dialog, which) -> {
                            showProgressDialog("", getString(R.string.disconnecting));
                            isClickConnect = false;
                            BeeProUtils.getInstance().disconnect();
                        });
                    } else {
                        showAlert(getString(R.string.headphone_device_first));
                    }
                } else {
                    // Set before the attempt so a failure event or a failed bond is reported to
                    // the user.
                    isClickConnect = true;
                    // 连接设备/配对设备
                    showProgressDialog("", getString(R.string.connectting));
                    // A device in BOND_BONDING takes neither branch; onBondStateChange closes the
                    // progress dialog when its bond ends.
                    if (device.getDevice().getBondState() == BluetoothDevice.BOND_NONE) {//未配对，先配对
                        LogUtils.d("未配对，先配对");
                        device.getDevice().createBond();
                    } else if (device.getDevice().getBondState() == BluetoothDevice.BOND_BONDED) {//已配对，直接连接
                        LogUtils.d("已配对，直接连接");
                        BeeProUtils.getInstance().connect(device.getDevice());
                    }
                }
            }
        });
    }

    @Override
    public void onBluetoothEnabled() {
        super.onBluetoothEnabled();
        scanner();//扫描设备
    }

    @Override
    public void onBondStateChange(BluetoothDevice device, int bondState) {
        // Bond changes of devices failing the headset test are ignored.
        if (device != null && device.getName() != null && (device.getName().contains(kwhName) || device.getName().contains(knhName)) && !device.getName().contains("LE")) {//头戴设备
            //配对状态
            LogUtils.d("绑定状态", device.getName(), bondState);
            // A headset that finishes bonding is connected whether or not the pairing began with a
            // tap on this screen.
            if (bondState == BluetoothDevice.BOND_BONDED) {//已绑定
                LogUtils.d("绑定成功", "开始连接");
                BeeProUtils.getInstance().connect(device);
            } else if (bondState == BluetoothDevice.BOND_NONE && isClickConnect) {//配对失败
                dismissProgressDialog();
                showAlert(getString(R.string.connect_fail));
            }
        }
    }

    @Override
    public void onDeviceFound(BlueDevice device) {
        //接收到搜索设备回调
        Log.d(TAG, "搜索找到一个设备: " + device.getDevice().getName() + "=" + device.getDevice().getAddress());
        // bleSet is checked before the name test, and only matching devices are added to it, so a
        // non-matching device is tested again each time it is reported.
        if (!bleSet.contains(device.getDevice().getAddress())) {//避免重复扫描
            if (device.getDevice().getName() != null && (device.getDevice().getName().contains(kwhName) || device.getDevice().getName().contains(knhName)) && !device.getDevice().getName().contains("LE")) {//头戴设备
                bleSet.add(device.getDevice().getAddress());
                adapter.addItem(device);
            }
        }
    }

    // 开启广播
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        this.registerReceiver(mDiscoveryReceiver, filter);
    }

    // 关闭广播
    private void unregisterReceiver() {
        this.unregisterReceiver(mDiscoveryReceiver);
    }

    @Override
    public void scannerStart() {
        // Called when a scan begins; lottiecount 1 makes the next image_search tap cancel instead
        // of restart.
        dismissProgressDialog();
        lottie.setVisibility(View.VISIBLE);
        textClick.setText(getResources().getText(R.string.looking_device));
        textClick.setTextColor(getResources().getColor(R.color.main_green));
        lottiecount = 1;
    }

    @Override
    public void scannerStop() {
        lottie.setVisibility(View.INVISIBLE);
        textClick.setText(getResources().getText(R.string.click_restart));
        textClick.setTextColor(getResources().getColor(R.color.white));
        // Back to 0, so the next image_search tap starts a new scan.
        lottiecount = 0;
    }

    public void skipMain() {
        if (insertType == 0) {
            showActivity(MainActivity.class);
        }
        finish();
    }

    /**
     * 判断是否ACL链接
     */
    public static boolean isConnectClassicBT(String address) {
        if (TextUtils.isEmpty(address)) return false;
        // 判断系统蓝牙 是否 已连接
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        try {
            Method method = BluetoothAdapter.class.getDeclaredMethod("getConnectionState", (Class[]) null);
            method.setAccessible(true);
            int state = (int) method.invoke(bt, (Object[]) null);
            if (state == BluetoothAdapter.STATE_CONNECTED) {
                Log.d("test", "BluetoothAdapter.STATE_CONNECTED");
                Set<BluetoothDevice> devices = bt.getBondedDevices();
                Log.d("test", "devices:" + devices.size());
                for (BluetoothDevice device : devices) {
                    Method isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected", (Class[]) null);
                    method.setAccessible(true);
                    boolean isConnected = (boolean) isConnectedMethod.invoke(device, (Object[]) null);
                    if (isConnected && address.contains(device.getAddress())) {
                        // Other connected bonded devices are passed over.
                        return true;
                    } else {
                        Log.d("test", device.getName() + " connect false(" + device.getAddress() + ")");
                    }
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


}
