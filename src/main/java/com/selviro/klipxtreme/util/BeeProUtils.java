/*
 * Groups the view, presenter and model interfaces for the release screen, each extending its base
 * type with no members of its own.
 */
package com.selviro.klipxtreme.util;

import android.bluetooth.BluetoothDevice;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.realsil.sdk.bbpro.BeeProManager;
import com.realsil.sdk.bbpro.BumblebeeCallback;
import com.realsil.sdk.bbpro.equalizer.AudioEq;
import com.realsil.sdk.bbpro.equalizer.EqEntryIndex;
import com.realsil.sdk.bbpro.equalizer.EqIndex;
import com.realsil.sdk.bbpro.equalizer.EqInfo;
import com.realsil.sdk.bbpro.equalizer.EqModelCallback;
import com.realsil.sdk.bbpro.equalizer.EqParameterInfo;
import com.realsil.sdk.bbpro.equalizer.EqWrapper;
import com.realsil.sdk.bbpro.equalizer.GetEqIndexParameterReq;
import com.realsil.sdk.bbpro.equalizer.SetEqIndexParameterReq;
import com.realsil.sdk.bbpro.model.AncGroup;
import com.realsil.sdk.bbpro.model.DeviceInfo;
import com.realsil.sdk.bbpro.model.RwsInfo;
import com.realsil.sdk.bbpro.vendor.VendorModelCallback;
import com.selviro.klipxtreme.SppApp;
import com.selviro.klipxtreme.event.BeeProEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc BEEPRO相关
 */
public class BeeProUtils {
    /**
     * Created lazily by getBeeProManager; every method in this class reaches the SDK through that
     * getter, so the callbacks are in place before any request is sent.
     */
    private BeeProManager mBeeProManager;
    /**
     * Eight preset tables of ten band gains each, filled in the constructor; entries 0 and 3 are
     * all zero, and closeEQ sends entry 0.
     */
    public ArrayList<double[]> eqList = new ArrayList<>();
    private static BeeProUtils instance;
    /**
     * Battery value of the active bud from the last manager device-info callback with flag 39; -1
     * until one arrives.
     */
    public int mBattery = -1;

    /**
     * Calling the getter here registers the SDK callbacks as soon as an instance is built.
     */
    public BeeProUtils() {
        getBeeProManager();
        eqList.clear();
        eqList.add(new double[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        eqList.add(new double[]{4.8, 3.8, 3, 2.5, -1.5, -1.5, 0, 2.2, 3.2, 3.8});
        eqList.add(new double[]{5.5, 4.2, 3.5, 2.5, 1.2, 0, 0, 0, 0, 0});
        eqList.add(new double[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        eqList.add(new double[]{5, 4.9, 4, 1, 2.2, 1.8, 3.5, 4.1, 3.5, 2.2});
        eqList.add(new double[]{5, 4, 3, 1.5, -0.5, -1, 0.5, 2.5, 3.5, 4.5});
        eqList.add(new double[]{5, 4.2, 1.5, 3, -1, -1, 1.5, 0.5, 2, 3});
        eqList.add(new double[]{4, 3, 1.5, 2.2, -1.5, -1.5, 0, 1.5, 3, 3.8});
    }

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static BeeProUtils getInstance() {
        if (instance == null) {
            instance = new BeeProUtils();
        }
        return instance;
    }

    public void connect(BluetoothDevice bluetoothDevice) {
        getBeeProManager().connect(bluetoothDevice);
    }

    public void disconnect() {
        getBeeProManager().disconnect();
    }

    public boolean isConnected() {
        return getBeeProManager().isConnected();
    }

    public BluetoothDevice getCurDevice() {
        return getBeeProManager().getCurDevice();
    }

    public BluetoothDevice getConnectedDevice() {
        return getBeeProManager().getConnectedDevice();
    }

    public String getDeviceName() {
        BluetoothDevice connectedDevice = getBeeProManager().getConnectedDevice();
        // Yields an empty string instead of null when no device is connected.
        return connectedDevice == null ? "" : connectedDevice.getName();
    }

    //查询ANC
    public void queryANC() {
        // Only sends the request; any answer comes back asynchronously through the callbacks, not
        // as a return value.
        getBeeProManager().getVendorClient().queryListeningModeInfo();
    }

    public boolean isAncSupported() {
        return getBeeProManager().getDeviceInfo().isAncSupported();
    }

    public boolean isAptSupported() {
        return getBeeProManager().getDeviceInfo().isAptSupported();
    }

    //关闭ANC
    public void closeANC() {
        LogUtils.e("dev", "关闭ANC");
        // getANCValue reads listening-mode state 2 as a low or high ANC level and 1 or 3 as
        // Monitor, so the values sent by these setters map back onto mAncValue.
        getBeeProManager().getVendorClient().setListeningMode((byte) 0);
    }

    //开启ANC
    public void openANC() {
        LogUtils.e("dev", "开启ANC");
        getBeeProManager().getVendorClient().setListeningMode((byte) 2);
    }

    //设置ANC：scenarioIndex=2时切换到监听模式3，其余按场景索引开启ANC
    public void setANC(int scenarioIndex) {
        LogUtils.e("dev", "设置ANC", scenarioIndex);
        // Because index 2 sets listening mode 3, getANCValue then reports 3 (Monitor); any other
        // index, such as 0 or 1, is passed on as an ANC scenario.
        if (scenarioIndex == 2) {
            getBeeProManager().getVendorClient().setListeningMode((byte) 3);
        } else {
            getBeeProManager().getVendorClient().enableAncScenario(scenarioIndex);
        }
    }

    public boolean isAncEnable() {
        // Reads the value cached by the last listening-mode callback without asking the device, so
        // it stays false until such a callback has arrived.
        return mAncValue != 0;
    }

    private void refreshEQ() {
        // Requests the EQ parameters for the current mode from getEqMode; the reply is stored in
        // mEqIndex by onAudioEqIndexParamsReport.
        GetEqIndexParameterReq eqIndexParameterReq = new GetEqIndexParameterReq.Builder(0,
                getEqMode(),
                3).build();

        getInstance().getBeeProManager().getEqModelClient().getEqIndexParameter(eqIndexParameterReq);
    }

    //音效模式
    private int getEqMode() {
        DeviceInfo deviceInfo = getBeeProManager().getDeviceInfo();
        if (deviceInfo != null) {
            // Gaming mode is checked first, so it wins when both it and ANC qualify; with no
            // device info, or neither case met, mode 0 is returned.
            if (deviceInfo.isGamingModeEqSupported() && deviceInfo.isGamingModeSupported() && deviceInfo.isGamingModeEnabled()) {
                //游戏模式
                return 1;
            } else if (deviceInfo.isAncEqConfigureSupported() && deviceInfo.isAncEnabled()) {
                //ANC模式
                return 2;
            }
        }
        //普通模式
        return 0;
    }

    /**
     * 保存EQ增益
     *
     * @param bandGain 各频段增益
     */
    public void saveEQ(double[] bandGain) {
        // Keeps the current gains so onSetAudioEqIndexParamsResponse can put them back if the
        // device rejects the change; mEqIndex must already be set or this line throws.
        mOldGains = mEqIndex.audioEq.getGains();
        LogUtils.d("保存EQ", bandGain, "Mode:" + mEqIndex.mode);
        // eqData comes from the existing filter settings combined with the new gains and is null
        // if the SDK calculation throws or returns no entries.
        byte[] eqData = calculateEq(mEqIndex.audioEq, bandGain);//更新EqData
        // The gains change locally before the device answers, so the parameter info built below
        // already carries the new values.
        mEqIndex.audioEq.setGains(bandGain);
        SetEqIndexParameterReq eqIndexParameterReq = new SetEqIndexParameterReq.Builder(
                mEqIndex.eqType,
                mEqIndex.index,
                mEqIndex.sampleRate)
                .mode(getEqMode())
                .eqData(eqData)
                .parameterInfo(EqParameterInfo.parse(mEqIndex.audioEq))
                .build();
        // The outcome arrives in onSetAudioEqIndexParamsResponse, which either keeps or reverts
        // the gains set above.
        getBeeProManager().getEqModelClient().setEqIndexParameter(eqIndexParameterReq);
    }

    //关闭EQ
    public void closeEQ() {
        // Sends the all-zero preset, so once the gains are stored isEqEnable returns false.
        saveEQ(eqList.get(0));
    }

    //判断EQ是否启用
    public boolean isEqEnable() {
        // False when no EQ parameters have been received; for example gains of all 0 give false,
        // while a single 1.5 among zeros gives true.
        if (mEqIndex == null || mEqIndex.audioEq == null || mEqIndex.audioEq.getGains() == null)
            return false;
        boolean allZero = true;
        for (double gain : mEqIndex.audioEq.getGains()) {
            if (gain != 0) {
                allZero = false;
                break;
            }
        }
        return !allZero;
    }

    private void refreshBatteryValue() {
        // Only requests bud info while connected; nothing is returned here, and mBattery is
        // updated in the manager callback.
        if (getBeeProManager().isConnected()) {
            getBeeProManager().getVendorClient().getBudInfo();
        }
    }


    public BeeProManager getBeeProManager() {
        // The listeners are added only while the field is still null, so each instance registers
        // them once.
        if (mBeeProManager == null) {
            mBeeProManager = BeeProManager.getInstance(SppApp.getInstance());
            mBeeProManager.addManagerCallback(new BumblebeeCallback() {
                @Override
                public void onStateChanged(int state) {
                    super.onStateChanged(state);
                    LogUtils.e("onStateChanged", state);
                    // Both state callbacks ignore the value passed in and let checkConnectState
                    // read the manager's current state.
                    checkConnectState();
                }

                @Override
                public void onServiceConnectionStateChanged(boolean connected) {
                    super.onServiceConnectionStateChanged(connected);
                    LogUtils.e("onServiceConnectionStateChanged", connected);
                    checkConnectState();
                }

                @Override
                public void onConnectionStateChanged(BluetoothDevice cur, int profile, int state) {
                    super.onConnectionStateChanged(cur, profile, state);
                    LogUtils.e("connectType=" + profile, "state=" + state);
                }

                @Override
                public void onDeviceInfoChanged(DeviceInfo info, int flag) {
                    super.onDeviceInfoChanged(info, flag);
                    // Only flag 39 is handled; if reading the RWS info throws, the exception is
                    // swallowed, mBattery keeps its old value and no event is posted.
                    switch (flag) {
                        case 39:
                            try {
                                RwsInfo rwsInfo = info.wrapperRwsInfo();
                                mBattery = rwsInfo.getActiveBatteryValue();
                                EventBus.getDefault().post(new BeeProEvent(6, mBattery));
                            } catch (Exception e) {

                            }
                    }
                }
            });

            mBeeProManager.registerVendorModelCallback(new VendorModelCallback() {
                @Override
                public void onDeviceInfoChanged(int maskDeviceInfo, DeviceInfo deviceInfo) {
                    super.onDeviceInfoChanged(maskDeviceInfo, deviceInfo);
                    // Masks 5, 7, 8, 10 and 39 only trigger a new bud-info request, while 17, 25,
                    // 40 and 48 recompute mAncValue and post it as event 4.
                    switch (maskDeviceInfo) {
                        //电量相关
                        case 5:
                        case 7:
                        case 8:
                        case 10:
                        case 39:
                            refreshBatteryValue();
                            break;
                        //监听模式相关
                        case 17:
                        case 25:
                        case 40:
                        case 48:
                            LogUtils.d("onDeviceInfoChanged", maskDeviceInfo);
                            mAncValue = getANCValue(deviceInfo);
                            EventBus.getDefault().post(new BeeProEvent(4, mAncValue));
                            // Resends the last accepted gains because saveEQ takes its mode from
                            // getEqMode, which can change with the listening mode; for example,
                            // enabling ANC on a device with ANC EQ support moves it from mode 0 to
                            // 2.
                            if (mNewGains != null) {
                                saveEQ(mNewGains);
                            }
                            break;
                    }
                }

                @Override
                public void onOperationComplete(int operation, byte status) {
                    super.onOperationComplete(operation, status);
                    switch (operation) {
                        case 14:
                        case 33:
                        case 38:
                            // A non-zero status for operations 14, 33 or 38 shows a toast; a zero
                            // status does nothing.
                            if (status != 0) {
                                ToastUtils.showShort("set ANC failed.");
                            }
                            break;
                    }
                }
            });

            mBeeProManager.getEqModelClient().registerCallback(new EqModelCallback() {
                @Override
                public void onAudioEqBasicInfoReport(byte statusCode, int index, EqInfo info) {
                    super.onAudioEqBasicInfoReport(statusCode, index, info);
                    // Only the report for index 0 is logged; no state is kept from it.
                    if (index == 0) {
                        LogUtils.d("onAudioEqBasicInfoReport eqInfo.toString()", info.toString());
                    }
                }

                @Override
                public void onAudioEqEntryIndexReport(byte statusCode, EqEntryIndex eqEntryIndex) {
                    super.onAudioEqEntryIndexReport(statusCode, eqEntryIndex);
                    if (statusCode == 0) {
                        LogUtils.d("onAudioEqEntryIndexReport", "成功");
                    } else {
                        LogUtils.d("onAudioEqEntryIndexReport", "失败");
                    }
                }

                @Override
                public void onAudioEqIndexParamsReport(byte statusCode, EqIndex audioEqIndex) {
                    super.onAudioEqIndexParamsReport(statusCode, audioEqIndex);
                    // A null report leaves mEqIndex unchanged; event 5 is still posted and carries
                    // the report only when the status is 0, otherwise null.
                    if (audioEqIndex != null) {
                        LogUtils.d("MyEQ 查询EQ onAudioEqIndexParamsReport", audioEqIndex.audioEq, "mode:" + audioEqIndex.mode);
                        mEqIndex = audioEqIndex;
                    }
                    EventBus.getDefault().post(new BeeProEvent(5, statusCode == 0 ? audioEqIndex : null));
                }

                @Override
                public void onSetAudioEqIndexResponse(byte statusCode, int eqType) {
                    super.onSetAudioEqIndexResponse(statusCode, eqType);
                    LogUtils.d("onSetAudioEqIndexResponse.eqType", eqType);
                }

                @Override
                public void onSetAudioEqIndexParamsResponse(byte status, int eqType, int channel, int index) {
                    super.onSetAudioEqIndexParamsResponse(status, eqType, channel, index);
                    LogUtils.d("MyEQ EQ改变 onSetAudioEqIndexParamsResponse.status", status, "mode:" + channel);
                    // On failure the gains saved by saveEQ are restored; on success they become
                    // mNewGains for resending after a listening-mode change. In both cases the
                    // current mEqIndex is posted, which requires it to be non-null.
                    if (status != 0) {
                        mEqIndex.audioEq.setGains(mOldGains);
                    } else {
                        mNewGains = mEqIndex.audioEq.getGains();
                    }
                    EventBus.getDefault().post(new BeeProEvent(5, mEqIndex));
                }
            });

        }
        return mBeeProManager;
    }

    /**
     * Last EQ parameters reported by the device; saveEQ changes its gains in place and isEqEnable
     * reads them.
     */
    public EqIndex mEqIndex;
    /**
     * Gains last accepted by the device; null until the first successful set, then resent by the
     * listening-mode callback.
     */
    double[] mNewGains;
    /**
     * Gains from before the latest saveEQ, restored when the device reports failure.
     */
    double[] mOldGains;

    private void checkConnectState() {
        try {
            BluetoothDevice curDevice = getBeeProManager().getCurDevice();
            // With no current device both event 3 and event 2 are posted, whereas state 260 below
            // posts only event 2.
            if (curDevice == null) {
                LogUtils.d("checkConnectState：设备为空");
                EventBus.getDefault().post(new BeeProEvent(3));
                EventBus.getDefault().post(new BeeProEvent(2));
            } else {
                int state = getBeeProManager().getState();
                switch (state) {
                    case 257://初始化
                        LogUtils.d("checkConnectState：初始化");
                        break;
                    case 264://数据准备、连接成功
                        LogUtils.d("checkConnectState：数据准备、连接成功");
                        initConnected();
                        break;
                    case 265://设备界面
                        int connectState = getBeeProManager().getConnState();
                        // For state 265, initConnected runs only when getConnState returns 0; any
                        // other value does nothing.
                        if (connectState == 0) {
                            LogUtils.d("checkConnectState：进入设备页面");
                            initConnected();
                        }
                        break;
                    case 260://断开连接
                        LogUtils.d("checkConnectState：断开连接");
                        EventBus.getDefault().post(new BeeProEvent(2));
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // Any exception from the manager is printed and otherwise ignored, so no event is
            // posted for that call.
            e.printStackTrace();
        }
    }

    private void initConnected() {
        // The three requests are only sent here, and event 1 is posted at once, so listeners get
        // it before any reply arrives.
        refreshEQ();
        queryANC();
        refreshBatteryValue();
        EventBus.getDefault().post(new BeeProEvent(1));
    }

    private byte[] calculateEq(AudioEq mAudioEq, double[] newGains) {
        // Returns null when there is no AudioEq, when the SDK call throws or when it returns an
        // empty list; otherwise only the first wrapper's data is used.
        if (mAudioEq == null) return null;
        try {
            List<EqWrapper> list;
            list = BeeProUtils.getInstance().getBeeProManager().getEqModelClient().calculateEqWrapper(
                    mAudioEq.getGlobalGain(),//gobalGain
                    mAudioEq.getStageNum(),
                    newGains,//gain
                    mAudioEq.getFreq(),//frequency
                    mAudioEq.getQ(),
                    mAudioEq.getBiquadType());//biquadType
            if (list != null && list.size() > 0) {
                return list.get(0).eqData;
            }
        } catch (Exception e) {
        }
        return null;
    }

    //0=关闭 1=低 2=高 3=Monitor
    int mAncValue = 0;

    /**
     * Returns 0 unless ANC or APT is enabled. Then listening-mode state 1 or 3 gives 3, and state
     * 2 gives 1 when the active ANC group index is 0 or 2 for any other index, such as 1. Any
     * other state, or a null group, leaves 0.
     */
    private int getANCValue(DeviceInfo deviceInfo) {
        if (deviceInfo == null) {
            return 0;
        }
        LogUtils.d(String.format("ANC刷新：isAptSupported=%b,isAptEnabled=%b,isAncSupported=%b,isAncEnabled=%b", deviceInfo.isAptSupported(), deviceInfo.isAptEnabled(), deviceInfo.isAncSupported(), deviceInfo.isAncEnabled()));
        int ancValue = 0;
        if (deviceInfo.isAncEnabled() || deviceInfo.isAptEnabled()) {
            byte listeningModeState = deviceInfo.getListeningModeState();
            switch (listeningModeState) {
                case 1:
                case 3:
                    ancValue = 3;//Monitor
                    break;
                case 2:
                    AncGroup ancGroup = deviceInfo.getAncGroup();
                    if (ancGroup != null) {
                        ancValue = ancGroup.getActiveGroupIndex() == 0 ?
                                1//轻
                                :
                                2;//重
                    }
                    break;
            }
        }
        LogUtils.e("ANC", ancValue, "0=关闭 1=低 2=高 3=Monitor");
        return ancValue;
    }
}
