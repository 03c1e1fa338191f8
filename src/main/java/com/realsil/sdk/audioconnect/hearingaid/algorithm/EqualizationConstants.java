package com.realsil.sdk.audioconnect.hearingaid.algorithm;

public final class EqualizationConstants {
    // Constants for equalization setting mode
    public static final int MODE_NORMAL = 0x00;
    /**
     * Modes must stay contiguous from MODE_NORMAL to MODE_RTG, because WdrcPayloadGeneratorProxy
     * accepts a mode by checking only those two endpoints.
     */
    public static final int MODE_FOG    = 0x01;
    public static final int MODE_RTG    = 0x02;

    // default mode
    public static final int DEFAULT_MODE = MODE_NORMAL;

    // Constants for volume level
    public static final int VOLUME_MAX_LEVEL = 100;
    public static final int VOLUME_MIN_LEVEL = 0;

    // Constants for equalization channel level
    public static final int EQUALIZATION_CHANNEL_LEVEL_MAX = 100;
    public static final int EQUALIZATION_CHANNEL_LEVEL_MIN = 0;

    // Constants for volume gain value
    public static final double VOLUME_GAIN_MAX_VALUE = 30.0;
    public static final double VOLUME_GAIN_MIN_VALUE = -20.0;

    // Constants for equalization channel gain value
    public static final double EQUALIZATION_CHANNEL_GAIN_MAX_VALUE = 60.0;
    /**
     * Both the per-channel upper and lower bounds are checked against this inclusive range, so the
     * default ±12 dB bounds fit.
     */
    public static final double EQUALIZATION_CHANNEL_GAIN_MIN_VALUE = -20.0;

    // Constants for equalization channel central frequency value
    public static final double EQUALIZATION_CHANNEL_CENTRAL_FREQUENCY_MAX = 12000.0;
    public static final double EQUALIZATION_CHANNEL_CENTRAL_FREQUENCY_MIN = 0.0;

    // equalization channel num range and default
    public static final int EQUALIZATION_CHANNEL_MAX_NUM = 16;
    public static final int EQUALIZATION_CHANNEL_MIN_NUM = 1;
    /**
     * Each DEFAULT_..._ARRAY below must hold exactly this many entries, or the three-argument
     * generate_wdrc_payload overload rejects its own defaults and returns null.
     */
    public static final int DEFAULT_EQUALIZATION_CHANNEL_NUM = 4;

    // default equalization channel central frequency
    public static final double[] DEFAULT_EQUALIZATION_CENTRAL_FREQUENCY_ARRAY = {
            400.0D,           1200.0D,          1800.0D,          4200.0D
    };

    // default overall gain
    public static final double DEFAULT_VOLUME_GAIN_UB = 12.0D;
    public static final double DEFAULT_VOLUME_GAIN_LB = 0.0D;

    // default equalization channel upper bound gain
    public static final double[] DEFAULT_EQUALIZATION_GAIN_UB_ARRAY = {
            12.0D, 12.0D, 12.0D, 12.0D
    };

    // default equalization channel lower bound gain
    public static final double[] DEFAULT_EQUALIZATION_GAIN_LB_ARRAY = {
            -12.0D, -12.0D, -12.0D, -12.0D
    };
}
