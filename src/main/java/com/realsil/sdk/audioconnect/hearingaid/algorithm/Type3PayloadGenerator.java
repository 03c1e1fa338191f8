/*
 * Binds the native routine that builds the type-3 payload byte array from noise-reduction
 * settings.
 */
package com.realsil.sdk.audioconnect.hearingaid.algorithm;

public final class Type3PayloadGenerator {
    static {
        // Runs once at class initialization; if the rtkha library cannot load, that initialization
        // fails.
        System.loadLibrary("rtkha");
    }

    public static native byte[] native_generate_type3_payload(byte nrFlag,
                                               int normalNrLevel,
                                               int windNrLevel,
                                               int impulseNrLevel,
                                               int deHowlingLevel,
                                               boolean fbcEnable);

}
