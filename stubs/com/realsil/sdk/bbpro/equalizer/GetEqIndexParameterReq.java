/*
 * Stand-in for the Realtek bbpro SDK (com.realsil.sdk.bbpro.equalizer.GetEqIndexParameterReq), which no registry serves: asks for one EQ entry in an EQ mode.
 */
package com.realsil.sdk.bbpro.equalizer;

public class GetEqIndexParameterReq {

    final int eqType;
    final int mode;
    final int index;

    private GetEqIndexParameterReq(int eqType, int mode, int index) {
        this.eqType = eqType;
        this.mode = mode;
        this.index = index;
    }

    public static class Builder {
        private final int eqType;
        private final int mode;
        private final int index;

        public Builder(int eqType, int mode, int index) {
            this.eqType = eqType;
            this.mode = mode;
            this.index = index;
        }

        public GetEqIndexParameterReq build() {
            return new GetEqIndexParameterReq(eqType, mode, index);
        }
    }
}
