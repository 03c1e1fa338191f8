/*
 * Stand-in for the Realtek bbpro SDK (com.realsil.sdk.bbpro.model.RwsInfo), which no registry serves: battery of the active bud.
 */
package com.realsil.sdk.bbpro.model;

public class RwsInfo {

    private final int activeBatteryValue;

    RwsInfo(int activeBatteryValue) {
        this.activeBatteryValue = activeBatteryValue;
    }

    public int getActiveBatteryValue() {
        return activeBatteryValue;
    }
}
