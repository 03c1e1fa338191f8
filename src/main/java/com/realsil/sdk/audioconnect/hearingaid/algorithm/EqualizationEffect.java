/*
 * Holds one equalization setting as plain public fields: a volume level, overall gain bounds in
 * dB, and per-channel arrays of gain level, center frequency and gain bounds. Values are stored
 * exactly as given, with no range or length checks. The getters return the same array objects that
 * are stored, so changing an array after setting or reading it changes this object's state.
 * clone() gives a shallow copy.
 */
package com.realsil.sdk.audioconnect.hearingaid.algorithm;

public class EqualizationEffect implements Cloneable {

    /**
     * Volume level
     */
    public int volume;

    /**
     * Overall gain upper bound
     */
    public double volumeGainUbDb;

    /**
     * Overall gain lower bound
     */
    public double volumeGainLbDb;

    /**
     * Equalization channel gain level
     */
    public int[] eqChGainLevel;

    /**
     * Equalization channel central frequency
     */
    public double[] eqChCenterFreqHz;

    /**
     * Equalization channel gain upper bound
     */
    public double[] eqChGainUbDb;

    /**
     * Equalization channel gain lower bound
     */
    public double[] eqChGainLbDb;

    public EqualizationEffect() {
    }

    /**
     * Stores the caller's array references, not copies, so later writes to those arrays show up
     * here; the array lengths are never compared with each other.
     */
    public EqualizationEffect(int volume, double volumeGainUbDb, double volumeGainLbDb,
                              int[] eqChGainLevel, double[] eqChCenterFreqHz,
                              double[] eqChGainUbDb, double[] eqChGainLbDb) {
        this.volume = volume;
        this.volumeGainUbDb = volumeGainUbDb;
        this.volumeGainLbDb = volumeGainLbDb;
        this.eqChGainLevel = eqChGainLevel;
        this.eqChCenterFreqHz = eqChCenterFreqHz;
        this.eqChGainUbDb = eqChGainUbDb;
        this.eqChGainLbDb = eqChGainLbDb;
    }

    public int getVolume() {
        return volume;
    }

    public double getVolumeGainUbDb() {
        return volumeGainUbDb;
    }

    public double getVolumeGainLbDb() {
        return volumeGainLbDb;
    }

    public int[] getEqChGainLevel() {
        return eqChGainLevel;
    }

    public double[] getEqChCenterFreqHz() {
        return eqChCenterFreqHz;
    }

    public double[] getEqChGainUbDb() {
        return eqChGainUbDb;
    }

    public double[] getEqChGainLbDb() {
        return eqChGainLbDb;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setVolumeGainUbDb(double volumeGainUbDb) {
        this.volumeGainUbDb = volumeGainUbDb;
    }

    public void setVolumeGainLbDb(double volumeGainLbDb) {
        this.volumeGainLbDb = volumeGainLbDb;
    }

    public void setEqChGainLevel(int[] eqChGainLevel) {
        this.eqChGainLevel = eqChGainLevel;
    }

    public void setEqChCenterFreqHz(double[] eqChCenterFreqHz) {
        this.eqChCenterFreqHz = eqChCenterFreqHz;
    }

    public void setEqChGainUbDb(double[] eqChGainUbDb) {
        this.eqChGainUbDb = eqChGainUbDb;
    }

    public void setEqChGainLbDb(double[] eqChGainLbDb) {
        this.eqChGainLbDb = eqChGainLbDb;
    }

    /**
     * Object.clone copies each field, so the primitive values become independent but the clone
     * shares all four arrays with this object; editing an element through either one affects both.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();//Object 中的clone()识别出你要复制的是哪一个对象。
        } catch (CloneNotSupportedException e) {
            // Because the class implements Cloneable, Object.clone does not throw here; if it ever
            // did, the method would return null.
            e.printStackTrace();
        }
        return o;
    }
}
