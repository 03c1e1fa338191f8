/*
 * Stand-in for the headset itself (the device behind the Realtek bbpro SDK): one simulated
 * headset that keeps its state (listening mode, ANC group, battery, EQ stages and gains, and the
 * hearing-aid settings) and answers each request as the device would. A run may change what a
 * real headset would change by itself (its battery, its features) through the public fields.
 */
package com.realsil.sdk.bbpro;

import android.os.Handler;
import android.os.Looper;

import com.realsil.sdk.bbpro.core.transportlayer.AckPacket;
import com.realsil.sdk.bbpro.core.transportlayer.Command;
import com.realsil.sdk.bbpro.core.transportlayer.TransportLayerPacket;
import com.realsil.sdk.bbpro.equalizer.AudioEq;
import com.realsil.sdk.bbpro.internal.ModelClient;
import com.realsil.sdk.bbpro.model.DeviceInfo;

public final class SimulatedHeadset {

    private static final SimulatedHeadset instance = new SimulatedHeadset();

    public final DeviceInfo deviceInfo = new DeviceInfo();
    public final AudioEq audioEq = new AudioEq(0, 10, new double[10],
            new double[]{32, 64, 125, 250, 500, 1000, 2000, 4000, 8000, 16000},
            new double[]{1.41, 1.41, 1.41, 1.41, 1.41, 1.41, 1.41, 1.41, 1.41, 1.41},
            new int[]{2, 2, 2, 2, 2, 2, 2, 2, 2, 2});
    public final int sampleRate = 48000;

    /**
     * Hearing-aid state: firmware version, capability bits (bit 38: APT), effect index, on/off,
     * audio EQ index, APT gains, and the last parameter and sound-effect frames written.
     */
    public int haVersion = 0x00010203;
    public long capabilities = 1L << 38;
    public int effectIndex;
    public boolean haOn;
    public byte audioEqIndex = 5;
    public byte aptGainLeft;
    public byte aptGainRight;
    public byte[] haParameters;
    public byte[] soundEffect;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static SimulatedHeadset getInstance() {
        return instance;
    }

    /**
     * Takes a vendor request: acknowledges it (status 1 for an opcode the headset does not
     * know) and, for a query, answers with an event; both arrive later on the main thread.
     */
    public void receive(ModelClient<?> client, Command command) {
        byte[] p = command.getParameters();
        short opcode = command.getOpcode();
        byte status = 0;
        short event = 0;
        byte[] answer = null;
        switch (opcode) {
            case 0x2000: // CMD_HA_SET_PARA
                haParameters = p;
                break;
            case 0x2001: // CMD_HA_VER_REQ
                event = 0x2000;
                answer = new byte[]{(byte) haVersion, (byte) (haVersion >> 8), (byte) (haVersion >> 16), (byte) (haVersion >> 24)};
                break;
            case 0x2002: // CMD_HA_SET_EFFECT_INDEX
                effectIndex = p[0];
                break;
            case 0x2003: // CMD_HA_GET_EFFECT_INDEX
                event = 0x2001;
                answer = new byte[]{(byte) effectIndex};
                break;
            case 0x2004: // CMD_HA_SET_ON_OFF
                haOn = p[0] == 1;
                break;
            case 0x2005: // CMD_HA_GET_ON_OFF
                event = 0x2002;
                answer = new byte[]{(byte) (haOn ? 1 : 0)};
                break;
            case 0x2006: // CMD_HA_GET_TOOL_EXTEND
                event = 0x2003;
                answer = capabilityBytes(0);
                break;
            case 0x2007: // CMD_HA_GET_ANC_APT
                event = 0x2004;
                answer = new byte[]{deviceInfo.listeningModeState};
                break;
            case 0x2008: // CMD_HA_SET_NR_ON_OFF
                soundEffect = p;
                break;
            case 0x000C: // CMD_INFO_REQ: 1 capability bits, 0 version set
                event = 0x0011;
                answer = p[0] == 1 ? capabilityBytes(2) : new byte[]{0, 0};
                if (p[0] == 1) {
                    answer[0] = 1;
                }
                break;
            case 0x0205: // CMD_AUDIO_EQ_INDEX_SET (channel, index)
                audioEqIndex = p[1];
                break;
            case 0x0206: // CMD_AUDIO_EQ_INDEX_GET
                event = 0x0202;
                answer = new byte[]{audioEqIndex};
                break;
            case 0x0c2f: // CMD_APT_VOLUME_SET
                aptGainLeft = p[1];
                aptGainRight = p[3];
                break;
            default:
                status = 1;
                break;
        }
        AckPacket ack = new AckPacket(opcode, status);
        TransportLayerPacket packet = event == 0 ? null : new TransportLayerPacket(event, answer);
        handler.post(() -> {
            client.processAckPacket(ack);
            if (packet != null) {
                client.processEventPacket(packet);
            }
        });
    }

    /**
     * The six low capability bytes, little-endian, after offset bytes of room.
     */
    private byte[] capabilityBytes(int offset) {
        byte[] bytes = new byte[offset + 6];
        for (int i = 0; i < 6; i++) {
            bytes[offset + i] = (byte) (capabilities >> (8 * i));
        }
        return bytes;
    }
}
