/*
 * Stand-in for the Realtek bbpro SDK (com.realsil.sdk.bbpro.VendorModelClient), which no registry serves: listening mode, ANC scenarios and battery of the (simulated) headset, answered through VendorModelCallback (17) and BumblebeeCallback (39) on the main thread; a mode the headset does not support completes with status 1.
 */
package com.realsil.sdk.bbpro;

import com.realsil.sdk.bbpro.model.DeviceInfo;
import com.realsil.sdk.bbpro.vendor.VendorModelCallback;

public class VendorModelClient {

    private static final int LISTENING_MODE_INFO = 17;
    private static final int BUD_INFO = 39;
    private static final int OPERATION_SET_LISTENING_MODE = 14;
    private final BeeProManager manager;

    VendorModelClient(BeeProManager manager) {
        this.manager = manager;
    }

    public void queryListeningModeInfo() {
        manager.answer(this::reportListeningMode);
    }

    /**
     * 0 turns ANC and APT off, 2 turns ANC on, 3 turns APT (monitor) on.
     */
    public void setListeningMode(byte mode) {
        manager.answer(() -> {
            DeviceInfo info = manager.getDeviceInfo();
            if ((mode == 2 && !info.ancSupported) || (mode == 3 && !info.aptSupported)) {
                fail();
                return;
            }
            info.listeningModeState = mode;
            reportListeningMode();
        });
    }

    public void enableAncScenario(int scenarioIndex) {
        manager.answer(() -> {
            DeviceInfo info = manager.getDeviceInfo();
            if (!info.ancSupported) {
                fail();
                return;
            }
            info.ancGroup.activeGroupIndex = scenarioIndex;
            info.listeningModeState = 2;
            reportListeningMode();
        });
    }

    public void getBudInfo() {
        manager.answer(() -> {
            for (BumblebeeCallback callback : manager.managerCallbacks) {
                callback.onDeviceInfoChanged(manager.getDeviceInfo(), BUD_INFO);
            }
        });
    }

    private void reportListeningMode() {
        for (VendorModelCallback callback : manager.vendorCallbacks) {
            callback.onDeviceInfoChanged(LISTENING_MODE_INFO, manager.getDeviceInfo());
        }
    }

    private void fail() {
        for (VendorModelCallback callback : manager.vendorCallbacks) {
            callback.onOperationComplete(OPERATION_SET_LISTENING_MODE, (byte) 1);
        }
    }
}
