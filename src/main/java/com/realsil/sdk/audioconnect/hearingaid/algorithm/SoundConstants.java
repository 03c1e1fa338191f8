/*
 * Byte values and inclusive level ranges for the noise-reduction settings;
 * Type3PayloadGeneratorProxy checks its four level arguments against the MIN/MAX pairs here before
 * calling native code.
 */
package com.realsil.sdk.audioconnect.hearingaid.algorithm;

public final class SoundConstants {

    // 噪声消除开关
    public static final byte NOISE_REDUCTION_OFF = 0x00;
    public static final byte NOISE_REDUCTION_ON  = 0x01;

    /**
     * Each flag is a distinct bit in one byte, so flags combine with bitwise OR; for example
     * NORMAL plus WIND gives 0x03.
     */
    public static final byte NORMAL_NOISE_REDUCTION_FLAG = 1 << 0;
    public static final byte WIND_NOISE_REDUCTION_FLAG   = 1 << 1;
    public static final byte IMPULSE_NOISE_REDUCTION_FLAG = 1 << 2;
    public static final byte DE_HOWLING_FLAG = 1 << 3;
    public static final byte FBC_ENABLE_FLAG = 1 << 4;

    // 噪声消除level范围
    public static final int NORMAL_NOISE_REDUCTION_MAX_LEVEL = 15;
    public static final int NORMAL_NOISE_REDUCTION_MIN_LEVEL = 0;

    public static final int WIND_NOISE_REDUCTION_MAX_LEVEL = 7;
    public static final int WIND_NOISE_REDUCTION_MIN_LEVEL = 0;

    public static final int IMPULSE_NOISE_REDUCTION_MAX_LEVEL = 3;
    public static final int IMPULSE_NOISE_REDUCTION_MIN_LEVEL = 0;

    public static final int DE_HOWLING_REDUCTION_MAX_LEVEL = 3;
    public static final int DE_HOWLING_REDUCTION_MIN_LEVEL = 0;
}
