/*
 * Stand-in for the Realtek bbpro SDK (com.realsil.sdk.bbpro.equalizer.SetEqIndexParameterReq), which no registry serves: writes one EQ entry: its data and gains.
 */
package com.realsil.sdk.bbpro.equalizer;

/**
 * Builder fixes eqType, index and sampleRate at construction, while mode, eqData and parameterInfo
 * stay 0 or null unless set; build copies all six unchecked.
 */
public class SetEqIndexParameterReq {

    final int eqType;
    final int index;
    final int sampleRate;
    final int mode;
    final byte[] eqData;
    final EqParameterInfo parameterInfo;

    private SetEqIndexParameterReq(Builder b) {
        eqType = b.eqType;
        index = b.index;
        sampleRate = b.sampleRate;
        mode = b.mode;
        eqData = b.eqData;
        parameterInfo = b.parameterInfo;
    }

    public static class Builder {
        private final int eqType;
        private final int index;
        private final int sampleRate;
        private int mode;
        private byte[] eqData;
        private EqParameterInfo parameterInfo;

        public Builder(int eqType, int index, int sampleRate) {
            this.eqType = eqType;
            this.index = index;
            this.sampleRate = sampleRate;
        }

        public Builder mode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder eqData(byte[] eqData) {
            this.eqData = eqData;
            return this;
        }

        public Builder parameterInfo(EqParameterInfo parameterInfo) {
            this.parameterInfo = parameterInfo;
            return this;
        }

        public SetEqIndexParameterReq build() {
            return new SetEqIndexParameterReq(this);
        }
    }
}
