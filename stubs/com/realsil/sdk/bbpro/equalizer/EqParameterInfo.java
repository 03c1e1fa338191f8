/*
 * Stand-in for the Realtek bbpro SDK (com.realsil.sdk.bbpro.equalizer.EqParameterInfo), which no registry serves: the gains of a curve as sent with a write.
 */
package com.realsil.sdk.bbpro.equalizer;

public class EqParameterInfo {

    final double[] gains;

    private EqParameterInfo(double[] gains) {
        this.gains = gains;
    }

    public static EqParameterInfo parse(AudioEq audioEq) {
        return new EqParameterInfo(audioEq.getGains().clone());
    }
}
