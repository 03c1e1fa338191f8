/*
 * Stand-in for the Realtek bbpro SDK (com.realsil.sdk.bbpro.equalizer.EqWrapper), which no registry serves: EQ data computed for the headset.
 */
package com.realsil.sdk.bbpro.equalizer;

public class EqWrapper {

    public final byte[] eqData;

    EqWrapper(byte[] eqData) {
        this.eqData = eqData;
    }
}
