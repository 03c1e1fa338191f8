/*
 * Stand-in for the Realtek bbpro SDK (com.realsil.sdk.bbpro.equalizer.AudioEq), which no registry serves: an EQ curve: global gain, number of stages, and per stage its gain (dB), centre frequency (Hz), Q and biquad type.
 */
package com.realsil.sdk.bbpro.equalizer;

public class AudioEq {

    public static final double[] GAIN_FLAT = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    private final double globalGain;
    private final int stageNum;
    private double[] gains;
    private final double[] freq;
    private final double[] q;
    private final int[] biquadType;

    public AudioEq(double globalGain, int stageNum, double[] gains, double[] freq, double[] q, int[] biquadType) {
        this.globalGain = globalGain;
        this.stageNum = stageNum;
        this.gains = gains;
        this.freq = freq;
        this.q = q;
        this.biquadType = biquadType;
    }

    public double getGlobalGain() {
        return globalGain;
    }

    public int getStageNum() {
        return stageNum;
    }

    public double[] getGains() {
        return gains;
    }

    public void setGains(double[] gains) {
        this.gains = gains;
    }

    public double[] getFreq() {
        return freq;
    }

    public double[] getQ() {
        return q;
    }

    public int[] getBiquadType() {
        return biquadType;
    }
}
