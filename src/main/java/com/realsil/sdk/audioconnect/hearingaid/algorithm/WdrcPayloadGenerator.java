/*
 * Declares the native routine that turns a mode, channel count, gain level and per-channel arrays
 * into a payload byte array.
 */
package com.realsil.sdk.audioconnect.hearingaid.algorithm;

public final class WdrcPayloadGenerator {
    static {
        // Same library as Type3PayloadGenerator; System.loadLibrary ignores repeat calls with the
        // same name, so initializing both classes loads it once.
        System.loadLibrary("rtkha");
    }

    public static native byte[] native_generate_wdrc_payload(int mode,
                                                             int eqChNum,
                                                             int gainLevel,
                                                             double volUbDb,
                                                             double volLbDb,
                                                             int[] eqChGainLevel,
                                                             double[] centFreqHz,
                                                             double[] eqChUbDb,
                                                             double[] eqChLbDb,
                                                             double[] extraIn);

}
