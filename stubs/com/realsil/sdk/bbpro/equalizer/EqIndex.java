/*
 * Stand-in for the Realtek bbpro SDK (com.realsil.sdk.bbpro.equalizer.EqIndex), which no registry serves: one EQ entry of the headset: its curve, EQ mode, type, index and sample rate.
 */
package com.realsil.sdk.bbpro.equalizer;

public class EqIndex {

    public AudioEq audioEq;
    public int mode;
    public int eqType;
    public int index;
    public int sampleRate;

    public EqIndex(AudioEq audioEq, int mode, int eqType, int index, int sampleRate) {
        this.audioEq = audioEq;
        this.mode = mode;
        this.eqType = eqType;
        this.index = index;
        this.sampleRate = sampleRate;
    }
}
