/*
 * Stand-in for the Realtek bbpro SDK (com.realsil.sdk.bbpro.model.DeviceInfo), which no registry serves: what the headset reports of itself: its features, listening mode (0 off, 2 ANC, 3 APT/monitor), ANC group and battery. The simulated headset keeps it; it has no gaming mode.
 */
package com.realsil.sdk.bbpro.model;

public class DeviceInfo {

    public boolean ancSupported = true;
    public boolean aptSupported = true;
    public byte listeningModeState;
    public final AncGroup ancGroup = new AncGroup();
    public int battery = 100;

    public boolean isAncSupported() {
        return ancSupported;
    }

    public boolean isAptSupported() {
        return aptSupported;
    }

    public boolean isGamingModeEqSupported() {
        return false;
    }

    public boolean isGamingModeSupported() {
        return false;
    }

    public boolean isGamingModeEnabled() {
        return false;
    }

    public boolean isAncEqConfigureSupported() {
        return false;
    }

    public boolean isAncEnabled() {
        return listeningModeState == 2;
    }

    public boolean isAptEnabled() {
        return listeningModeState == 1 || listeningModeState == 3;
    }

    public byte getListeningModeState() {
        return listeningModeState;
    }

    public AncGroup getAncGroup() {
        return ancGroup;
    }

    public RwsInfo wrapperRwsInfo() {
        return new RwsInfo(battery);
    }
}
