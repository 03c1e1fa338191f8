/*
 * Stand-in for the Realtek bbpro SDK (com.realsil.sdk.bbpro.equalizer.EqModelClient), which no registry serves: reads and writes the (simulated) headset's EQ, answering through EqModelCallback on the main thread; writes with no data or a gain outside ±12 dB are refused with status 1.
 */
package com.realsil.sdk.bbpro.equalizer;

import com.realsil.sdk.bbpro.BeeProManager;
import com.realsil.sdk.bbpro.SimulatedHeadset;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EqModelClient {

    private static final double MAX_GAIN_DB = 12;
    private final BeeProManager manager;
    private final List<EqModelCallback> callbacks = new CopyOnWriteArrayList<>();

    public EqModelClient(BeeProManager manager) {
        this.manager = manager;
    }

    public void registerCallback(EqModelCallback callback) {
        callbacks.add(callback);
    }

    public void getEqIndexParameter(GetEqIndexParameterReq req) {
        manager.answer(() -> {
            SimulatedHeadset headset = SimulatedHeadset.getInstance();
            AudioEq eq = headset.audioEq;
            EqIndex eqIndex = new EqIndex(new AudioEq(eq.getGlobalGain(), eq.getStageNum(), eq.getGains().clone(),
                    eq.getFreq(), eq.getQ(), eq.getBiquadType()), req.mode, req.eqType, req.index, headset.sampleRate);
            for (EqModelCallback callback : callbacks) {
                callback.onAudioEqIndexParamsReport((byte) 0, eqIndex);
            }
        });
    }

    public void setEqIndexParameter(SetEqIndexParameterReq req) {
        manager.answer(() -> {
            AudioEq eq = SimulatedHeadset.getInstance().audioEq;
            boolean valid = req.eqData != null && req.parameterInfo != null && req.parameterInfo.gains.length == eq.getStageNum();
            for (int i = 0; valid && i < req.parameterInfo.gains.length; i++) {
                valid = Math.abs(req.parameterInfo.gains[i]) <= MAX_GAIN_DB;
            }
            if (valid) {
                eq.setGains(req.parameterInfo.gains.clone());
            }
            for (EqModelCallback callback : callbacks) {
                callback.onSetAudioEqIndexParamsResponse((byte) (valid ? 0 : 1), req.eqType, req.mode, req.index);
            }
        });
    }

    /**
     * Packs a curve as the headset's EQ data: stage count, global gain, then per stage its biquad
     * type, frequency, gain and Q (hundredths, 16-bit little-endian).
     */
    public List<EqWrapper> calculateEqWrapper(double globalGain, int stageNum, double[] gains, double[] freq, double[] q, int[] biquadType) {
        ByteBuffer buffer = ByteBuffer.allocate(3 + stageNum * 7).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put((byte) stageNum).putShort((short) Math.round(globalGain * 100));
        for (int i = 0; i < stageNum; i++) {
            buffer.put((byte) biquadType[i]).putShort((short) Math.round(freq[i]))
                    .putShort((short) Math.round(gains[i] * 100)).putShort((short) Math.round(q[i] * 100));
        }
        return Collections.singletonList(new EqWrapper(buffer.array()));
    }
}
