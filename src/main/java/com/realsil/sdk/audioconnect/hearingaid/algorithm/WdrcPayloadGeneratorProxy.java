/*
 * Validates gain settings and forwards them to WdrcPayloadGenerator's native method. Three shorter
 * overloads fill in defaults and delegate to the ten-argument version. That version runs every
 * check in a fixed order and, on the first failure, logs with tag "ha" and returns null. Only when
 * all checks pass does it return the native result, so callers must handle null.
 */
package com.realsil.sdk.audioconnect.hearingaid.algorithm;

import android.util.Log;

public class WdrcPayloadGeneratorProxy {
    public static final String TAG = "ha";

    /**
     * Uses the EqualizationConstants defaults: 4 channels, overall bounds of 12 and 0 dB, center
     * frequencies 400, 1200, 1800 and 4200 Hz, and per-channel bounds of 12 and -12 dB, with
     * extraIn null. eqChGainLevel must therefore have exactly 4 entries or the call returns null.
     */
    public static byte[] generate_wdrc_payload(int mode, int gainLevel, int[] eqChGainLevel) {
        return generate_wdrc_payload(mode, EqualizationConstants.DEFAULT_EQUALIZATION_CHANNEL_NUM, gainLevel, EqualizationConstants.DEFAULT_VOLUME_GAIN_UB, EqualizationConstants.DEFAULT_VOLUME_GAIN_LB,
                eqChGainLevel, EqualizationConstants.DEFAULT_EQUALIZATION_CENTRAL_FREQUENCY_ARRAY,
                EqualizationConstants.DEFAULT_EQUALIZATION_GAIN_UB_ARRAY,
                EqualizationConstants.DEFAULT_EQUALIZATION_GAIN_LB_ARRAY, null);
    }

    /**
     * Fixes mode to MODE_NORMAL and extraIn to null.
     */
    public static byte[] generate_wdrc_payload(int eqChNum, int gainLevel, double volUbDb, double volLbDb, int[] eqChGainLevel, double[] centFreqHz, double[] eqChUbDb, double[] eqChLbDb) {
        return generate_wdrc_payload(EqualizationConstants.MODE_NORMAL, eqChNum, gainLevel, volUbDb, volLbDb, eqChGainLevel, centFreqHz, eqChUbDb, eqChLbDb, null);
    }

    /**
     * Same as the full version with extraIn null.
     */
    public static byte[] generate_wdrc_payload(int mode, int eqChNum, int gainLevel, double volUbDb, double volLbDb, int[] eqChGainLevel, double[] centFreqHz, double[] eqChUbDb, double[] eqChLbDb) {
        return generate_wdrc_payload(mode, eqChNum, gainLevel, volUbDb, volLbDb, eqChGainLevel, centFreqHz, eqChUbDb, eqChLbDb, null);
    }

    public static byte[] generate_wdrc_payload(int mode, int eqChNum, int gainLevel, double volUbDb, double volLbDb, int[] eqChGainLevel, double[] centFreqHz, double[] eqChUbDb, double[] eqChLbDb, double[] extraIn) {
        // Mode is checked as a numeric range, so only 0, 1 and 2 (MODE_NORMAL, MODE_FOG, MODE_RTG)
        // pass.
        if (mode < EqualizationConstants.MODE_NORMAL || mode > EqualizationConstants.MODE_RTG) {
            Log.e(TAG, "invalid gain settings mode: " + mode);
            return null;
        }

        // Channel count must be 1 to 16; it is the length that every array below must match.
        if (eqChNum < EqualizationConstants.EQUALIZATION_CHANNEL_MIN_NUM || eqChNum > EqualizationConstants.EQUALIZATION_CHANNEL_MAX_NUM) {
            Log.e(TAG, "invalid equalization channel num: " + eqChNum);
            return null;
        }

        if (gainLevel < EqualizationConstants.VOLUME_MIN_LEVEL || gainLevel > EqualizationConstants.VOLUME_MAX_LEVEL) {
            Log.e(TAG, "invalid volume level: " + gainLevel);
            return null;
        }

        // Both overall bounds use the same -20 to 30 dB range, and each is checked on its own.
        if (volUbDb < EqualizationConstants.VOLUME_GAIN_MIN_VALUE || volUbDb > EqualizationConstants.VOLUME_GAIN_MAX_VALUE) {
            Log.e(TAG, "invalid volumeGainUbDb: " + volUbDb);
            return null;
        }

        if (volLbDb < EqualizationConstants.VOLUME_GAIN_MIN_VALUE || volLbDb > EqualizationConstants.VOLUME_GAIN_MAX_VALUE) {
            Log.e(TAG, "invalid volumeGainLbDb: " + volLbDb);
            return null;
        }

        // Null is checked before length so a missing array is logged rather than throwing
        // NullPointerException.
        if (eqChGainLevel == null) {
            Log.e(TAG, "eqChGainLevel can not be null");
            return null;
        }

        // For example eqChNum 4 with a 3-entry eqChGainLevel stops here and returns null.
        if (eqChGainLevel.length != eqChNum) {
            Log.e(TAG, "eqChGainLevel length error: " + eqChGainLevel.length + ", must equal to <eqChNum>");
            return null;
        }

        // Each gain level must be 0 to 100; the loop returns on the first bad index.
        for (int i = 0; i < eqChGainLevel.length; i++) {
            if (eqChGainLevel[i] < EqualizationConstants.EQUALIZATION_CHANNEL_LEVEL_MIN || eqChGainLevel[i] > EqualizationConstants.EQUALIZATION_CHANNEL_LEVEL_MAX) {
                Log.e(TAG, "invalid eqChGainLevel[" + i + "] = " + eqChGainLevel[i]);
                return null;
            }
        }

        if (centFreqHz == null) {
            Log.e(TAG, "eqChCenterFreqHz can not be null");
            return null;
        }

        if (centFreqHz.length != eqChNum) {
            Log.e(TAG, "eqChCenterFreqHz length error: " + centFreqHz.length + ", must equal to <eqChNum>");
            return null;
        }

        // Center frequencies must lie from 0 to 12000 Hz inclusive.
        for (int i = 0; i < centFreqHz.length; i++) {
            if (centFreqHz[i] < EqualizationConstants.EQUALIZATION_CHANNEL_CENTRAL_FREQUENCY_MIN || centFreqHz[i] > EqualizationConstants.EQUALIZATION_CHANNEL_CENTRAL_FREQUENCY_MAX) {
                Log.e(TAG, "invalid eqChCenterFreqHz[" + i + "] = " + centFreqHz[i]);
                return null;
            }
        }

        if (eqChUbDb == null) {
            Log.e(TAG, "eqChGainUbDb can not be null");
            return null;
        }

        if (eqChUbDb.length != eqChNum) {
            Log.e(TAG, "eqChGainUbDb length error: " + eqChUbDb.length + ", must equal to <eqChNum>");
            return null;
        }

        // Per-channel bounds use -20 to 60 dB, a wider range than the overall bounds.
        for (int i = 0; i < eqChUbDb.length; i++) {
            if (eqChUbDb[i] < EqualizationConstants.EQUALIZATION_CHANNEL_GAIN_MIN_VALUE || eqChUbDb[i] > EqualizationConstants.EQUALIZATION_CHANNEL_GAIN_MAX_VALUE) {
                Log.e(TAG, "invalid eqChGainUbDb[" + i + "] = " + eqChUbDb[i]);
                return null;
            }
        }

        if (eqChLbDb == null) {
            Log.e(TAG, "eqChGainLbDb can not be null");
            return null;
        }

        if (eqChLbDb.length != eqChNum) {
            Log.e(TAG, "eqChGainLbDb length error: " + eqChLbDb.length + ", must equal to <eqChNum>");
            return null;
        }

        for (int i = 0; i < eqChLbDb.length; i++) {
            if (eqChLbDb[i] < EqualizationConstants.EQUALIZATION_CHANNEL_GAIN_MIN_VALUE || eqChLbDb[i] > EqualizationConstants.EQUALIZATION_CHANNEL_GAIN_MAX_VALUE) {
                Log.e(TAG, "invalid eqChGainLbDb[" + i + "] = " + eqChLbDb[i]);
                return null;
            }
        }

        // extraIn is the only argument passed through without any check, and it may be null.
        return WdrcPayloadGenerator.native_generate_wdrc_payload(mode, eqChNum, gainLevel, volUbDb, volLbDb, eqChGainLevel, centFreqHz, eqChUbDb, eqChLbDb, extraIn);
    }


}
