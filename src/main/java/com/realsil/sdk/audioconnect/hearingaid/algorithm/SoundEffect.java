/*
 * Holds one set of noise-reduction switches and levels in public fields, set together by the
 * constructor and read through getters. Because the fields are public, callers may also write them
 * directly, and a getter returns whatever was last written. Nothing here checks or clamps a level,
 * so a value outside its range is stored as given.
 */
package com.realsil.sdk.audioconnect.hearingaid.algorithm;

/**
 * Noise-reduction settings of the hearing aid: which functions are on (normal, wind and
 * impulse noise reduction, de-howling, feedback cancelling) and their levels, within the
 * SoundConstants ranges. Plain holder, like EqualizationEffect.
 */
public class SoundEffect {
    public boolean normalNrOnOff;
    public boolean windNrOnOff;
    public boolean impulseNrOnOff;
    public boolean deHowlingOnOff;
    public boolean fbcOnOff;
    public int normalNrLevel;
    public int windNrLevel;
    public int impulseNrLevel;
    public int deHowlingLevel;

    /**
     * Arguments follow the field order: five switches, then four levels. Feedback cancelling has a
     * switch but no level.
     */
    public SoundEffect(boolean normalNrOnOff, boolean windNrOnOff, boolean impulseNrOnOff, boolean deHowlingOnOff,
                       boolean fbcOnOff, int normalNrLevel, int windNrLevel, int impulseNrLevel, int deHowlingLevel) {
        this.normalNrOnOff = normalNrOnOff;
        this.windNrOnOff = windNrOnOff;
        this.impulseNrOnOff = impulseNrOnOff;
        this.deHowlingOnOff = deHowlingOnOff;
        this.fbcOnOff = fbcOnOff;
        this.normalNrLevel = normalNrLevel;
        this.windNrLevel = windNrLevel;
        this.impulseNrLevel = impulseNrLevel;
        this.deHowlingLevel = deHowlingLevel;
    }

    public boolean isNormalNrOnOff() {
        return normalNrOnOff;
    }

    public boolean isWindNrOnOff() {
        return windNrOnOff;
    }

    public boolean isImpulseNrOnOff() {
        return impulseNrOnOff;
    }

    public boolean isDeHowlingOnOff() {
        return deHowlingOnOff;
    }

    public boolean isFbcOnOff() {
        return fbcOnOff;
    }

    public int getNormalNrLevel() {
        return normalNrLevel;
    }

    public int getWindNrLevel() {
        return windNrLevel;
    }

    public int getImpulseNrLevel() {
        return impulseNrLevel;
    }

    public int getDeHowlingLevel() {
        return deHowlingLevel;
    }
}
