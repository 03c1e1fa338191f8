/*
 * Exchanges hearing-aid commands and events with a connected device. A caller runs initialize once
 * and then uses getInstance. The setter and getter methods each pack their arguments into
 * little-endian byte arrays and hand them to sendVendorData. Replies come back through two
 * overridden hooks: processAckPacket handles acknowledgements of the CMD_* opcodes in
 * HearingAidProfile, and processEventPacket decodes EVENT_* payloads. Both hooks fan results out
 * to every registered HearingAidModelCallback in mCallbacks. setEqualizationChannelEffect and
 * setSoundEffect build their larger payloads from generator proxies before wrapping them in a
 * framed command.
 */
package com.realsil.sdk.audioconnect.hearingaid;

import android.content.Context;

import com.realsil.sdk.audioconnect.hearingaid.algorithm.EqualizationEffect;
import com.realsil.sdk.audioconnect.hearingaid.algorithm.SoundEffect;
import com.realsil.sdk.audioconnect.hearingaid.algorithm.Type3PayloadGeneratorProxy;
import com.realsil.sdk.audioconnect.hearingaid.algorithm.WdrcPayloadGeneratorProxy;
import com.realsil.sdk.bbpro.core.BeeError;
import com.realsil.sdk.bbpro.core.protocol.CommandContract;
import com.realsil.sdk.bbpro.core.transportlayer.AckPacket;
import com.realsil.sdk.bbpro.core.transportlayer.Command;
import com.realsil.sdk.bbpro.core.transportlayer.TransportLayerPacket;
import com.realsil.sdk.bbpro.internal.ModelClient;
import com.realsil.sdk.core.logger.ZLogger;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class HearingAidModelClient extends ModelClient<HearingAidModelCallback> {

    /**
     * Process-wide singleton written only by initialize; volatile so the double-checked locking
     * there publishes a fully constructed object to other threads.
     */
    public volatile static HearingAidModelClient instance;

    /**
     * Returns null, after logging a warning, if initialize has not yet run; callers must check or
     * guarantee the order.
     */
    public static HearingAidModelClient getInstance() {
        if (instance == null) {
            ZLogger.w("please call setup(Context, BeeProManager) first");
        }
        return instance;
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two racing threads from both constructing one. Only the application
     * context is kept, so an Activity passed here is not retained.
     */
    public static void initialize(Context context) {
        if (instance == null) {
            synchronized (HearingAidModelClient.class) {
                if (instance == null) {
                    instance = new HearingAidModelClient(context.getApplicationContext());
                }
            }
        }
    }

    /**
     * Matches the acknowledged command id, not an event opcode, against the CMD_* constants. Every
     * handled case logs statuses 1 and 2 as unsupported and reports the status through
     * notifyOperationComplete with a per-command number. Some cases also notify callbacks when the
     * status is 0.
     */
    @Override
    public boolean processAckPacket(AckPacket ackPacket) {
        short opCode = ackPacket.getToAckId();
        byte status = ackPacket.getStatus();

        switch (opCode) {
            case HearingAidProfile.CMD_HA_SET_PARA:
                if (status == 2 || status == 1) {
                    ZLogger.w("CMD_HA_SET_PARA not supported");
                }
                // Reported before the success callbacks run and regardless of status, so anything
                // waiting on this operation is released even when the device rejects the command.
                notifyOperationComplete(1, status);
                // Only status 0 counts as success; any other value, including 1 and 2, skips the
                // callbacks.
                if (status == 0) {
                    if (mCallbacks != null && mCallbacks.size() > 0) {
                        for (HearingAidModelCallback callback : mCallbacks) {
                            callback.onSetEqChannelEffectSuccessReport();
                        }
                    } else {
                        ZLogger.v(VDBG, "no callback registered");
                    }
                }
                return true;
            case HearingAidProfile.CMD_HA_VER_REQ:
                if (status == 2 || status == 1) {
                    ZLogger.w("CMD_HA_VER_REQ not supported");
                }
                notifyOperationComplete(2, status);
                return true;
            case HearingAidProfile.CMD_HA_SET_EFFECT_INDEX:
                if (status == 2 || status == 1) {
                    ZLogger.w("CMD_HA_SET_EFFECT_INDEX not supported");
                }
                notifyOperationComplete(4, status);
                return true;
            case HearingAidProfile.CMD_HA_GET_EFFECT_INDEX:
                if (status == 2 || status == 1) {
                    ZLogger.w("CMD_HA_GET_EFFECT_INDEX not supported");
                }
                notifyOperationComplete(5, status);
                return true;
            case HearingAidProfile.CMD_HA_SET_ON_OFF:
                if (status == 2 || status == 1) {
                    ZLogger.w("CMD_HA_SET_ON_OFF not supported");
                }
                notifyOperationComplete(6, status);
                if (status == 0) {
                    if (mCallbacks != null && mCallbacks.size() > 0) {
                        for (HearingAidModelCallback callback : mCallbacks) {
                            callback.onSetHaFeatureInfoSuccessReport();
                        }
                    } else {
                        ZLogger.v(VDBG, "no callback registered");
                    }
                }
                return true;
            case HearingAidProfile.CMD_HA_GET_ON_OFF:
                if (status == 2 || status == 1) {
                    ZLogger.w("CMD_HA_GET_ON_OFF not supported");
                }
                notifyOperationComplete(7, status);
                return true;
            case HearingAidProfile.CMD_HA_GET_TOOL_EXTEND:
                if (status == 2 || status == 1) {
                    ZLogger.w("CMD_HA_GET_TOOL_EXTEND not supported");
                }
                notifyOperationComplete(8, status);
                return true;
            case HearingAidProfile.CMD_HA_GET_ANC_APT:
                if (status == 2 || status == 1) {
                    ZLogger.w("CMD_HA_GET_ANC_APT not supported");
                }
                notifyOperationComplete(9, status);
                return true;
            case HearingAidProfile.CMD_HA_SET_NR_ON_OFF:
                if (status == 2 || status == 1) {
                    ZLogger.w("CMD_HA_SET_NR_ON_OFF not supported");
                }
                notifyOperationComplete(10, status);
                if (status == 0) {
                    if (mCallbacks != null && mCallbacks.size() > 0) {
                        for (HearingAidModelCallback callback : mCallbacks) {
                            callback.onSetSoundEffectSuccessReport();
                        }
                    } else {
                        ZLogger.v(VDBG, "no callback registered");
                    }
                }
                return true;

            case HearingAidProfile.CMD_AUDIO_EQ_INDEX_SET:
                if (status == 2 || status == 1) {
                    ZLogger.w("CMD_AUDIO_EQ_INDEX_SET not supported");
                }
                notifyOperationComplete(10, status);
                if (status == 0) {
                    if (mCallbacks != null && mCallbacks.size() > 0) {
                        for (HearingAidModelCallback callback : mCallbacks) {
                            callback.onSetAudioEqualizationIndexSuccessReport( );
                        }
                    } else {
                        ZLogger.v(VDBG, "no callback registered");
                    }
                }
                return true;
            // Unknown ids return false to mark the ack as not handled by this client.
            default:
                return false;
        }
    }

    /**
     * Decodes device events by opcode and returns true for every EVENT_* case, even when the
     * payload is too short and nothing is reported. Any other opcode returns false.
     */
    @Override
    public boolean processEventPacket(TransportLayerPacket packet) {
        short opCode = packet.getOpcode();
        byte[] parameter = packet.getParameters();
        packet.getPayload();

        switch (opCode) {
            case HearingAidProfile.EVENT_INFO_RSP:
                // The length check guarantees only parameter[0]; both infoType branches also read
                // parameter[1].
                if (parameter != null && parameter.length >= 1) {
                    byte infoType = parameter[0];
                    if (infoType == 1) {
                        byte infoSubType = parameter[1];
                        if (infoSubType == 0) {
                            // 6 bytes of capability bits, read as a little-endian long
                            byte[] rawData = new byte[8];
                            // Copies the 6 capability bytes at offsets 2..7 into the low bytes of
                            // an 8-byte buffer, so the top two bytes stay zero and the
                            // little-endian read yields a non-negative 48-bit value.
                            System.arraycopy(parameter, 2, rawData, 0, 6);

                            ByteBuffer buffer = ByteBuffer.wrap(rawData);
                            buffer.order(ByteOrder.LITTLE_ENDIAN);
                            long capabilities = buffer.getLong();

                            boolean featureAptEnable = false;

                            // Bit 38 is bit 6 of capability byte 4, which is parameter[6]. For
                            // example, parameter[6] = 0x40 sets it, and onFeatureInfoReport
                            // receives true.
                            int capabilityBit = getBit(capabilities, 38);
                            if (capabilityBit == 0x01) {
                                featureAptEnable = true;
                            }

                            if (mCallbacks != null && mCallbacks.size() > 0) {
                                for (HearingAidModelCallback callback : mCallbacks) {
                                    callback.onFeatureInfoReport(featureAptEnable);
                                }
                            } else {
                                ZLogger.v(VDBG, "no callback registered");
                            }
                        } else {
                            ZLogger.e(VDBG, "INFO_TYPE_CAPABILITY_BIT_MASK error: " + infoSubType);
                        }
                    } else if (infoType == 0) {
                        // infoType 0 with sub-type 0 is reported as a successful version-info
                        // exchange and carries no data.
                        byte infoSubType = parameter[1];
                        if (infoSubType == 0) {

                            if (mCallbacks != null && mCallbacks.size() > 0) {
                                for (HearingAidModelCallback callback : mCallbacks) {
                                    callback.onVersionInfoSetSuccessReport();
                                }
                            } else {
                                ZLogger.v(VDBG, "no callback registered");
                            }
                        } else {
                            ZLogger.e(VDBG, "INFO_TYPE_VERSION error: " + infoSubType);
                        }
                    }
                } else {
                    ZLogger.e(VDBG, "invalid event id: 17");
                }
                return true;
            case HearingAidProfile.EVENT_AUDIO_EQ_INDEX_REPORT:
                if (parameter != null && parameter.length >= 1) {
                    // Masked to 0..255 and then narrowed back to a byte for the callback, so an
                    // index of 200 reaches the callback as the byte value -56.
                    int index = parameter[0] & 0xFF;
                    if (mCallbacks != null && mCallbacks.size() > 0) {
                        for (HearingAidModelCallback callback : mCallbacks) {
                            callback.onGetAudioEqualizationIndexReport((byte) index);
                        }
                    } else {
                        ZLogger.v(VDBG, "no callback registered");
                    }
                } else {
                    ZLogger.e(VDBG, "invalid event id: 514");
                }
                return true;
            case HearingAidProfile.EVENT_HA_VER_REQ:
                if (parameter != null && parameter.length >= 4) {
                    // Assembles a little-endian 32-bit value from bytes 0..3. For example, bytes
                    // 01 02 03 04 give 0x04030201. A payload shorter than 4 bytes is silently
                    // ignored.
                    int version = (parameter[2] & 0xFF) << 16 | (parameter[3] & 0xFF) << 24
                            | (parameter[1] & 0xFF) << 8 | parameter[0] & 0xFF;
                    if (mCallbacks != null && mCallbacks.size() > 0) {
                        for (HearingAidModelCallback callback : mCallbacks) {
                            callback.onVersionReport(version);
                        }
                    } else {
                        ZLogger.v(VDBG, "no callback registed");
                    }
                }
                return true;
            case HearingAidProfile.EVENT_HA_EFFECT_INDEX_INFO:
                if (parameter != null && parameter.length >= 1) {
                    // Treated as unsigned, so 0xFF yields 255 rather than -1.
                    int effectIndex = parameter[0] & 0xFF;
                    if (mCallbacks != null && mCallbacks.size() > 0) {
                        for (HearingAidModelCallback callback : mCallbacks) {
                            callback.onEffectIndexReport(effectIndex);
                        }
                    } else {
                        ZLogger.v(VDBG, "no callback registed");
                    }
                }
                return true;

            case HearingAidProfile.EVENT_HA_GET_ON_OFF:
                if (parameter != null && parameter.length >= 1) {
                    int onOff = parameter[0] & 0xFF;
                    if (mCallbacks != null && mCallbacks.size() > 0) {
                        for (HearingAidModelCallback callback : mCallbacks) {
                            // Only the value 1 means on; 0, 2 or any other value reports false.
                            callback.onGetHaFeatureInfoReport(onOff == 1);
                        }
                    } else {
                        ZLogger.v(VDBG, "no callback registered");
                    }
                } else {
                    ZLogger.e(VDBG, "invalid event id: 8194");
                }
                return true;
            case HearingAidProfile.EVENT_HA_GET_TOOL_EXTEND:
                // Passes the raw parameter array through without a length or null check, so
                // callbacks must handle null or empty data.
                if (mCallbacks != null && mCallbacks.size() > 0) {
                    for (HearingAidModelCallback callback : mCallbacks) {
                        callback.onToolExtendInfoReport(parameter);
                    }
                } else {
                    ZLogger.v(VDBG, "no callback registed");
                }
                return true;
            case HearingAidProfile.EVENT_HA_ANC_APT_INFO:
                if (parameter != null && parameter.length >= 1) {
                    // Kept as a signed byte; values above 0x7F arrive negative.
                    byte mode = parameter[0];
                    if (mCallbacks != null && mCallbacks.size() > 0) {
                        for (HearingAidModelCallback callback : mCallbacks) {
                            callback.onAncAptModeReport(mode);
                        }
                    } else {
                        ZLogger.v(VDBG, "no callback registed");
                    }
                }
                return true;
            default:
                return false;
        }
    }

    public HearingAidModelClient(Context context) {
        super(context);
    }

    @Override
    public int getVendorEvent() {
        return 0;
    }

    @Override
    public int getVendorCmd() {
        return 0;
    }

    /**
     * Requests tool-extend info with both selector and type set to 0.
     */
    public BeeError getToolExtendInfo() {
        return getToolExtendInfo((byte) 0, (byte) 0);
    }

    /**
     * infoSelect must be 0..15 and infoType 0..127 (non-negative as a byte); otherwise
     * BeeError(48) is returned and nothing is sent.
     */
    public BeeError getToolExtendInfo(byte infoSelect, byte infoType) {
        if (infoSelect < 0 || infoSelect > 0x0F) {
            ZLogger.e("effectIndex param error");
            return new BeeError(48);
        }
        if (infoType < 0) {
            ZLogger.e("scenarioId param error");
            return new BeeError(48);
        }
        // Two bytes in order: the selector, then the type. Single bytes need no byte order, so the
        // little-endian setting has no effect here.
        byte[] parameter = new byte[2];
        ByteBuffer buffer = ByteBuffer.wrap(parameter);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(infoSelect);
        buffer.put(infoType);

        return sendVendorData(CommandContract.buildPacket(
                HearingAidProfile.CMD_HA_GET_TOOL_EXTEND, parameter));
    }

    /**
     * Query the other support features of the device
     */
    public BeeError queryFeatureInfo() {
        // Selector byte 1 on CMD_INFO_REQ; the capability reply is decoded by the infoType 1
        // branch of processEventPacket.
        byte[] parameter = new byte[1];
        parameter[0] = 0x01;

        return sendVendorData(CommandContract.buildPacket(
                HearingAidProfile.CMD_INFO_REQ, parameter));
    }

    /**
     * set software version information and notify remote side.
     */
    public BeeError setVersionInfo() {
        // Selector byte 0 on the same CMD_INFO_REQ opcode, paired with the infoType 0 branch of
        // processEventPacket.
        byte[] parameter = new byte[1];
        parameter[0] = 0x00;

        return sendVendorData(CommandContract.buildPacket(
                HearingAidProfile.CMD_INFO_REQ, parameter));
    }

    /**
     * Sends the same CMD_HA_GET_ON_OFF request, with no parameters, as getHaFeatureOnOff.
     */
    public BeeError getStatus() {
        return sendVendorData(CommandContract.buildPacket(
                HearingAidProfile.CMD_HA_GET_ON_OFF));
    }

    public BeeError getHaFeatureOnOff() {
        return sendVendorData(CommandContract.buildPacket(
                HearingAidProfile.CMD_HA_GET_ON_OFF));
    }

    /**
     * The single argument byte is sent unchanged as the whole parameter.
     */
    public BeeError getAudioEqualizationIndex(byte index) {
        byte[] parameter = new byte[1];
        parameter[0] = index;
        return sendVendorData(CommandContract.buildPacket(
                HearingAidProfile.CMD_AUDIO_EQ_INDEX_GET, parameter));
    }
    /**
     * Two bytes: channel, then index. A status-0 ack for CMD_AUDIO_EQ_INDEX_SET triggers
     * onSetAudioEqualizationIndexSuccessReport.
     */
    public BeeError setAudioEqualizationIndex(byte channel, byte index) {
        byte[] parameter = new byte[2];
        parameter[0] = channel;
        parameter[1] = index;
        Command command = new Command.Builder()
                .writeType(1)
                .packet(HearingAidProfile.CMD_AUDIO_EQ_INDEX_SET, parameter)
                .build();

        return sendVendorData(command);
    }

    public BeeError getHearingAidVersion() {
        return sendVendorData(CommandContract.buildPacket(
                HearingAidProfile.CMD_HA_VER_REQ));
    }

    public BeeError getEffectIndex() {
        return sendVendorData(CommandContract.buildPacket(
                HearingAidProfile.CMD_HA_GET_EFFECT_INDEX));
    }

    public BeeError getAncAptInfo() {
        return sendVendorData(CommandContract.buildPacket(
                HearingAidProfile.CMD_HA_GET_ANC_APT));
    }

    /**
     * Only 0..15 is accepted, matching the range checked in getToolExtendInfo; anything else
     * returns BeeError(48) unsent.
     */
    public BeeError setEffectIndex(int effectIndex) {
        if (effectIndex < 0x00 || effectIndex > 0x0F) {
            return new BeeError(48);
        }
        byte[] parameter = new byte[1];
        parameter[0] = (byte) effectIndex;
        return sendVendorData(CommandContract.buildPacket(
                HearingAidProfile.CMD_HA_SET_EFFECT_INDEX, parameter));
    }

    /**
     * Encodes the flag as 1 or 0. A status-0 ack for CMD_HA_SET_ON_OFF triggers
     * onSetHaFeatureInfoSuccessReport.
     */
    public BeeError setEnabled(boolean enable) {
        byte[] parameter = new byte[1];
        if (enable) {
            parameter[0] = 0x01;
        } else {
            parameter[0] = 0x00;
        }
        return sendVendorData(CommandContract.buildPacket(
                HearingAidProfile.CMD_HA_SET_ON_OFF, parameter));
    }

    /**
     * Delegates with channelExtendIndex 0 and a null sample-rate array.
     */
    public BeeError setEqualizationChannelEffect(int channelIndex, EqualizationEffect effectLeft, EqualizationEffect effectRight) {
        return setEqualizationChannelEffect(0, channelIndex, effectLeft, effectRight, null);
    }

    public BeeError setEqualizationChannelEffect(int channelIndex, EqualizationEffect effectLeft, EqualizationEffect effectRight, double[] sampleRate) {
        return setEqualizationChannelEffect(0, channelIndex, effectLeft, effectRight, sampleRate);
    }

    /**
     * Three bytes: the type, then the length as a little-endian 16-bit value. For example, type 4
     * with length 300 gives 04 2C 01. Lengths above 65535 lose their high bits in the short cast.
     */
    public static byte[] buildHeader(byte dataType, int dataLength) {
        byte[] data = new byte[3];
        ByteBuffer buffer = ByteBuffer.wrap(data);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(0, dataType);
        buffer.putShort(1, (short) dataLength);
        return data;
    }
    /**
     * Delegates with a null sample-rate array.
     */
    public BeeError setEqualizationChannelEffect(int channelExtendIndex, int channelIndex, EqualizationEffect effectLeft, EqualizationEffect effectRight) {
        return setEqualizationChannelEffect( channelExtendIndex,  channelIndex,  effectLeft,  effectRight,null) ;
        }

    /**
     * Sync the equalization channel effect
     *
     * @param effectLeft         effect data for the left ear
     * @param effectRight        effect data for the right ear
     */
    public BeeError setEqualizationChannelEffect(int channelExtendIndex, int channelIndex, EqualizationEffect effectLeft, EqualizationEffect effectRight,double[] sampleRate) {
        // Both ears are required; a missing side returns BeeError(48) before any payload is
        // generated.
        if (effectLeft == null) {
            ZLogger.e(DBG, "left ear param can not be null");
            return new BeeError(48);
        }
        if (effectRight == null) {
            ZLogger.e(DBG, "right ear param can not be null");
            return new BeeError(48);
        }
        // Each ear's WDRC payload is generated separately from that ear's volume and EQ settings,
        // sharing the channel indices and sample rates. A null result aborts the whole call with
        // BeeError(48).
        byte[] rawDataAptLeft = WdrcPayloadGeneratorProxy.generate_wdrc_payload(
               channelExtendIndex,
                channelIndex,
                effectLeft.getVolume() ,
                effectLeft.getVolumeGainUbDb(),
                effectLeft.getVolumeGainLbDb(),
                effectLeft.getEqChGainLevel(),
                effectLeft.getEqChCenterFreqHz(),
                effectLeft.getEqChGainUbDb(),
                effectLeft.getEqChGainLbDb(),sampleRate);
        if (rawDataAptLeft == null) {
            ZLogger.e(DBG, "raw_data_apt_left param error");
            return new BeeError(48);
        }
        byte[] rawDataAptRight = WdrcPayloadGeneratorProxy.generate_wdrc_payload(
                channelExtendIndex,
                channelIndex,
                effectRight.getVolume() ,
                effectRight.getVolumeGainUbDb(),
                effectRight.getVolumeGainLbDb(),
                effectRight.getEqChGainLevel(),
                effectRight.getEqChCenterFreqHz(),
                effectRight.getEqChGainUbDb(),
                effectRight.getEqChGainLbDb(),sampleRate);
        if (rawDataAptRight == null) {
            ZLogger.e(DBG, "raw_data_apt_right param error");
            return new BeeError(48);
        }

        // Each payload gets a 3-byte header of type and length, with type 0 for the left ear and
        // type 4 for the right.
        byte[] rawDataAptLeftLen = buildHeader((byte) 0, rawDataAptLeft.length);// DATA1 len
        byte[] rawDataAptRightLen = buildHeader((byte) 4, rawDataAptRight.length);// DATA1 len

        // Adds the 4-byte prefix, the two 3-byte headers, both payloads and a 32-byte trailer, so
        // length = L + R + 42. The framed size adds 13 more. For example, L = R = 100 gives length
        // 242, packetLength 243 and sppLength 255.
        int length = rawDataAptLeftLen.length + 4 + rawDataAptRightLen.length + rawDataAptLeft.length + rawDataAptRight.length + 32;
        int packetLength = length + 1;
        int sppLength = packetLength + 12;
        ZLogger.i(DBG, "The length of the Spp command currently to be sent is: " + sppLength);
        // The combined payloads must keep sppLength at or below 500, so L + R may be at most 445.
        // Above that, nothing is sent and null is returned instead of a BeeError.
        if (sppLength > 500) {
            ZLogger.e(DBG, "Not yet implemented");
            return null;
        }

        // Layout: 4-byte prefix, left header, right header, left payload, right payload, then the
        // trailer. pivot tracks the next free offset.
        byte[] cmdParams = new byte[length];
        ByteBuffer buffer = ByteBuffer.wrap(cmdParams);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort(0, (short) 0xFFFF);
        buffer.put(2, (byte) 0xE9);
        buffer.put(3, (byte) 0x02);

        int pivot = 4;
        System.arraycopy(rawDataAptLeftLen, 0, cmdParams, pivot, rawDataAptLeftLen.length);
        pivot += rawDataAptLeftLen.length;
        System.arraycopy(rawDataAptRightLen, 0, cmdParams, pivot, rawDataAptRightLen.length);
        pivot += rawDataAptRightLen.length;
        System.arraycopy(rawDataAptLeft, 0, cmdParams, pivot, rawDataAptLeft.length);
        pivot += rawDataAptLeft.length;
        System.arraycopy(rawDataAptRight, 0, cmdParams, pivot, rawDataAptRight.length);
        pivot += rawDataAptRight.length;

        // The first 4 trailer bytes hold both channel indices and both volumes, each truncated to
        // 8 bits.
        buffer.put(pivot, (byte) channelExtendIndex);
        pivot = pivot + 1;
        buffer.put(pivot, (byte) channelIndex);
        pivot = pivot + 1;
        buffer.put(pivot, (byte) effectLeft.getVolume());
        pivot = pivot + 1;
        buffer.put(pivot, (byte) effectRight.getVolume());
        pivot = pivot + 1;

        // Each gain is cut to its low 8 bits. The two gain arrays share the 28 trailer bytes left
        // after the volumes, so longer arrays make arraycopy throw. Unused bytes stay zero.
        byte[] eqGainsL = toByteArray(effectLeft.getEqChGainLevel());
        System.arraycopy(eqGainsL, 0, cmdParams, pivot, eqGainsL.length);
        pivot = pivot + eqGainsL.length;
        byte[] eqGainsR = toByteArray(effectRight.getEqChGainLevel());
        System.arraycopy(eqGainsR, 0, cmdParams, pivot, eqGainsR.length);

        // Prepends a 7-byte frame header: a zero byte, packetLength as a little-endian short, a
        // zero short, then 0x01 and 0x11. The command parameters follow at offset 7.
        byte[] btPacket = new byte[length + 7];
        ByteBuffer packet_buffer = ByteBuffer.wrap(btPacket);
        packet_buffer.order(ByteOrder.LITTLE_ENDIAN);
        packet_buffer.put(0, (byte) 0x00);
        packet_buffer.putShort(1, (short) packetLength);
        packet_buffer.putShort(3, (short) 0);
        packet_buffer.put(5, (byte) 0x01);
        packet_buffer.put(6, (byte) 0x11);
        System.arraycopy(cmdParams, 0, btPacket, 7, length);

        return sendVendorData(new Command.Builder()
                .writeType(1)
                .packet(HearingAidProfile.CMD_HA_SET_PARA, btPacket)
                .build());
    }

    /**
     * Sends the caller's byte as given, with no range check, unlike setEnabled, which sends only 0
     * or 1.
     */
    public BeeError setHaFeatureOnOff(byte onOff) {
        byte[] parameter = new byte[1];
        parameter[0] = onOff;

        Command command = new Command.Builder()
                .writeType(1)
                .packet(HearingAidProfile.CMD_HA_SET_ON_OFF, parameter)
                .build();

        return sendVendorData(command);
    }


    /**
     * sound effect of hearing aid.
     *
     * @param effect SoundEffect object
     */
    public BeeError setSoundEffect(SoundEffect effect) {
        // Defaults isWdrcReset to true, which passes false as the last generator argument.
        return setSoundEffect(effect, true);
    }
    /**
     * Both gains must be 0..15; either out of range returns BeeError(48) and nothing is sent.
     */
    public BeeError setAptVolumeGain(byte leftEarGain, byte rightEarGain) {
        if (leftEarGain < 0x00 || leftEarGain > 0x0F) {
            ZLogger.e("left ear gain param error");
            return new BeeError(48);
        }
        if (rightEarGain < 0x00 || rightEarGain > 0x0F) {
            ZLogger.e("right ear gain param error");
            return new BeeError(48);
        }
        // Five bytes with each gain in an odd slot and zeros between them. For example, left 5 and
        // right 10 give 00 05 00 0A 00.
        final byte[] parameter = new byte[5];
        ByteBuffer buffer = ByteBuffer.wrap(parameter);
        // set little-endian
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        buffer.put(0, (byte) 0x00);
        buffer.put(1, leftEarGain);
        buffer.put(2, (byte) 0x00);
        buffer.put(3, rightEarGain);
        buffer.put(4, (byte) 0x00);

        Command command = new Command.Builder()
                .writeType(1)
                .packet(HearingAidProfile.CMD_APT_VOLUME_SET, parameter)
                .build();

        return sendVendorData(command);
    }

    /**
     * Keeps only the low 8 bits of each int. For example, -3 becomes 0xFD and 300 becomes 0x2C.
     * The output has the same length as the input.
     */
    public static byte[] toByteArray(int[] arr) {
        byte[] data = new byte[arr.length];
        for (int i = 0; i < arr.length; i++) {
            data[i] = (byte) arr[i];
        }
        return data;
    }

    /**
     * @param effect      sound effect object
     */
    public BeeError setSoundEffect(SoundEffect effect,boolean isWdrcReset) {
        // A null effect returns BeeError(48) before any mask or payload is built.
        if (effect == null) {
            ZLogger.e(DBG, "effect param can not be null");
            return new BeeError(48);
        }

        boolean normalNrOnOff = effect.isNormalNrOnOff();
        boolean windNrOnOff = effect.isWindNrOnOff();
        boolean impulseNrOnOff = effect.isImpulseNrOnOff();
        boolean deHowlingOnOff = effect.isDeHowlingOnOff();
        boolean fbcOnOff = effect.isFbcOnOff();
        // Bits 0..4 enable normal NR, wind NR, impulse NR, de-howling and FBC in that order. For
        // example, only normal NR and FBC on gives 0x11. The mask starts at 0, so each else-branch
        // leaves an already clear bit clear.
        byte func_enable_mask = 0x00;

        if (normalNrOnOff) {
            func_enable_mask = (byte) (func_enable_mask | (0x01 << 0));
        } else {
            func_enable_mask = (byte) (func_enable_mask & ~(0x01 << 0));
        }

        if (windNrOnOff) {
            func_enable_mask = (byte) (func_enable_mask | (0x01 << 1));
        } else {
            func_enable_mask = (byte) (func_enable_mask & ~(0x01 << 1));
        }

        if (impulseNrOnOff) {
            func_enable_mask = (byte) (func_enable_mask | (0x01 << 2));
        } else {
            func_enable_mask = (byte) (func_enable_mask & ~(0x01 << 2));
        }

        if (deHowlingOnOff) {
            func_enable_mask = (byte) (func_enable_mask | (0x01 << 3));
        } else {
            func_enable_mask = (byte) (func_enable_mask & ~(0x01 << 3));
        }

        if (fbcOnOff) {
            func_enable_mask = (byte) (func_enable_mask | (0x01 << 4));
        } else {
            func_enable_mask = (byte) (func_enable_mask & ~(0x01 << 4));
        }

        // The last argument is the inverse of isWdrcReset. A null payload returns BeeError(48).
        byte[] type3_payload = Type3PayloadGeneratorProxy.generate_type3_payload(func_enable_mask,
                effect.getNormalNrLevel(),
                effect.getWindNrLevel(),
                effect.getImpulseNrLevel(),
                effect.getDeHowlingLevel(),
                !isWdrcReset);
        if (type3_payload == null) {
            ZLogger.e(DBG, "type3_payload generate error");
            return new BeeError(48);
        }

        // Sixteen bytes: the 4-byte prefix 0xB3 00 00 00, then the payload from offset 4. The
        // payload must fit in 12 bytes or arraycopy throws; a shorter one leaves trailing zeros.
        byte[] parameter = new byte[16];
        parameter[0] = (byte) 0xB3;
        parameter[1] = 0x00;
        parameter[2] = 0x00;
        parameter[3] = 0x00;
        System.arraycopy(type3_payload, 0, parameter, 4, type3_payload.length);

        return sendVendorData(new Command.Builder()
                .writeType(1)
                .packet(HearingAidProfile.CMD_HA_SET_NR_ON_OFF, parameter)
                .build());
    }

    /**
     * Returns the bit of value at position, 0 or 1, counted from the least significant bit.
     */
    public static int getBit(long value, int position) {
        // Uses an arithmetic shift with positions 0..63. For example, getBit(0x40, 6) is 1 and
        // getBit(0x40, 5) is 0.
        return (int) ((value >> position) & 0x01);
    }

}
