/*
 * Stand-in for the Realtek bbpro SDK (com.realsil.sdk.bbpro.equalizer.EqModelCallback), which no registry serves: reports of the EQ model.
 */
package com.realsil.sdk.bbpro.equalizer;

public abstract class EqModelCallback {

    public void onAudioEqBasicInfoReport(byte statusCode, int index, EqInfo info) {
    }

    public void onAudioEqEntryIndexReport(byte statusCode, EqEntryIndex eqEntryIndex) {
    }

    public void onAudioEqIndexParamsReport(byte statusCode, EqIndex audioEqIndex) {
    }

    public void onSetAudioEqIndexResponse(byte statusCode, int eqType) {
    }

    public void onSetAudioEqIndexParamsResponse(byte status, int eqType, int channel, int index) {
    }
}
