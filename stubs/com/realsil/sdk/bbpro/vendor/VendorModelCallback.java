/*
 * Stand-in for the Realtek bbpro SDK (com.realsil.sdk.bbpro.vendor.VendorModelCallback), which no registry serves: reports of the vendor model (listening mode, battery).
 */
package com.realsil.sdk.bbpro.vendor;

import com.realsil.sdk.bbpro.model.DeviceInfo;

public abstract class VendorModelCallback {

    public void onDeviceInfoChanged(int maskDeviceInfo, DeviceInfo deviceInfo) {
    }

    public void onOperationComplete(int operation, byte status) {
    }
}
