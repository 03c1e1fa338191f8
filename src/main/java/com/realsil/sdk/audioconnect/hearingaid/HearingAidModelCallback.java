/*
 * Gives every hearing-aid report an empty default body, so a subclass overrides only the reports
 * it handles and the rest do nothing. Reports either carry a value, such as a mode byte, an index,
 * a version or a raw byte array, or take no arguments, as the success reports do.
 */
package com.realsil.sdk.audioconnect.hearingaid;

import com.realsil.sdk.bbpro.internal.ModelClientCallback;

public abstract class HearingAidModelCallback extends ModelClientCallback {
    public void onAncAptModeReport(byte ancAptMode) {
    }

    public void onEffectIndexReport(int effectIndex) {
    }

    public void onFeatureInfoReport(boolean isHaOn) {
    }

    public void onGetAudioEqualizationIndexReport(byte index) {
    }

    public void onGetHaFeatureInfoReport(boolean isOn) {
    }

    public void onSetAudioEqualizationIndexSuccessReport() {
    }

    public void onSetEqChannelEffectSuccessReport() {
    }

    public void onSetHaFeatureInfoSuccessReport() {
    }

    public void onSetSoundEffectSuccessReport() {
    }

    public void onToolExtendInfoReport(byte[] maskExtend) {
    }

    public void onVersionInfoSetSuccessReport() {
    }

    public void onVersionReport(int version) {
    }
}
