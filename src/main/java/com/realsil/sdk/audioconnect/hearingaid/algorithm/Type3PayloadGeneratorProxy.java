/*
 * Range-checks the four level arguments against the inclusive SoundConstants bounds, then forwards
 * all six arguments unchanged to Type3PayloadGenerator's native method. Any out-of-range level is
 * logged with ZLogger and yields null instead of a payload, so callers must handle a null result.
 */
package com.realsil.sdk.audioconnect.hearingaid.algorithm;

import com.realsil.sdk.core.logger.ZLogger;

public final class Type3PayloadGeneratorProxy {
    public static byte[] generate_type3_payload(byte nrFlag,
                                                int normalNrLevel,
                                                int windNrLevel,
                                                int impulseNrLevel,
                                                int deHowlingLevel,
                                                boolean fbcEnable) {
        // Levels are tested in the order normal, wind, impulse, de-howling, and the first failure
        // ends the call; for example windNrLevel 8 exceeds the maximum of 7 and returns null.
        if (normalNrLevel < SoundConstants.NORMAL_NOISE_REDUCTION_MIN_LEVEL ||
        normalNrLevel > SoundConstants.NORMAL_NOISE_REDUCTION_MAX_LEVEL) {
            ZLogger.e("invalid normal nr level: " + normalNrLevel);
            return null;
        }

        if (windNrLevel < SoundConstants.WIND_NOISE_REDUCTION_MIN_LEVEL ||
        windNrLevel > SoundConstants.WIND_NOISE_REDUCTION_MAX_LEVEL) {
            ZLogger.e("invalid wind nr level: " + windNrLevel);
            return null;
        }

        if (impulseNrLevel < SoundConstants.IMPULSE_NOISE_REDUCTION_MIN_LEVEL ||
                impulseNrLevel > SoundConstants.IMPULSE_NOISE_REDUCTION_MAX_LEVEL) {
            ZLogger.e("invalid impulse nr level: " + impulseNrLevel);
            return null;
        }

        if (deHowlingLevel < SoundConstants.DE_HOWLING_REDUCTION_MIN_LEVEL ||
                deHowlingLevel > SoundConstants.DE_HOWLING_REDUCTION_MAX_LEVEL) {
            ZLogger.e("invalid de howling level: " + deHowlingLevel);
            return null;
        }

        // nrFlag and fbcEnable are not checked here.
        return Type3PayloadGenerator.native_generate_type3_payload(nrFlag, normalNrLevel, windNrLevel, impulseNrLevel, deHowlingLevel, fbcEnable);

    }
}
