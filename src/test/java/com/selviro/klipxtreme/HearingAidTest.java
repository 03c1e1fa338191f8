/*
 * Calls the hearing-aid model client through its public methods against the simulated headset,
 * checking the acknowledgement codes it returns, the reports its callback receives, and the exact
 * bytes that reach the headset. Setup records each callback report as a short string, and
 * answers() runs the looper and then hands over and clears those strings, so each assertion sees
 * only what the calls since the previous one produced. A code of 0 means the request was sent. A
 * code of 48 means the input was rejected, and no report or headset change follows. The last tests
 * decode acknowledgements directly and check the byte helpers.
 */
package com.selviro.klipxtreme;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.realsil.sdk.audioconnect.hearingaid.HearingAidModelCallback;
import com.realsil.sdk.audioconnect.hearingaid.HearingAidModelClient;
import com.realsil.sdk.audioconnect.hearingaid.HearingAidProfile;
import com.realsil.sdk.audioconnect.hearingaid.algorithm.EqualizationConstants;
import com.realsil.sdk.audioconnect.hearingaid.algorithm.EqualizationEffect;
import com.realsil.sdk.audioconnect.hearingaid.algorithm.SoundEffect;
import com.realsil.sdk.bbpro.SimulatedHeadset;
import com.realsil.sdk.bbpro.core.BeeError;
import com.realsil.sdk.bbpro.core.transportlayer.AckPacket;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The hearing-aid client as a library's caller uses it, against the simulated headset.
 */
public class HearingAidTest extends AppTestCase {

    private final SimulatedHeadset headset = SimulatedHeadset.getInstance();
    private final List<String> reports = new ArrayList<>();
    private HearingAidModelClient client;

    @Before
    public void client() {
        // The client has to be initialized before use, and getInstance returns the same object
        // each time.
        HearingAidModelClient.initialize(RuntimeEnvironment.getApplication());
        client = HearingAidModelClient.getInstance();
        assertSame(client, HearingAidModelClient.getInstance());
        client.registerCallback(new HearingAidModelCallback() {
            @Override
            public void onOperationComplete(int operation, byte status) {
                reports.add("complete " + operation + " " + status);
            }

            @Override
            public void onSetEqChannelEffectSuccessReport() {
                reports.add("eq set");
            }

            @Override
            public void onSetSoundEffectSuccessReport() {
                reports.add("sound set");
            }

            @Override
            public void onSetHaFeatureInfoSuccessReport() {
                reports.add("on/off set");
            }

            @Override
            public void onSetAudioEqualizationIndexSuccessReport() {
                reports.add("eq index set");
            }

            @Override
            public void onVersionReport(int version) {
                reports.add("version " + Integer.toHexString(version));
            }

            @Override
            public void onEffectIndexReport(int effectIndex) {
                reports.add("effect " + effectIndex);
            }

            @Override
            public void onGetHaFeatureInfoReport(boolean isOn) {
                reports.add("on " + isOn);
            }

            @Override
            public void onAncAptModeReport(byte ancAptMode) {
                reports.add("anc/apt " + ancAptMode);
            }

            @Override
            public void onToolExtendInfoReport(byte[] maskExtend) {
                reports.add("tool " + maskExtend.length);
            }

            @Override
            public void onFeatureInfoReport(boolean isHaOn) {
                reports.add("feature " + isHaOn);
            }

            @Override
            public void onVersionInfoSetSuccessReport() {
                reports.add("version info set");
            }

            @Override
            public void onGetAudioEqualizationIndexReport(byte index) {
                reports.add("eq index " + index);
            }
        });
        // Cleared so a test can tell whether a parameter or sound-effect packet actually reached
        // the headset.
        headset.haParameters = null;
        headset.soundEffect = null;
    }

    private List<String> answers() {
        idle();
        List<String> copy = new ArrayList<>(reports);
        reports.clear();
        return copy;
    }

    /**
     * One ear with four band gains of 10, 20, 30 and 40 and the library's default bounds and
     * frequencies. Only the volume varies between calls.
     */
    private static EqualizationEffect ear(int volume) {
        return new EqualizationEffect(volume, EqualizationConstants.DEFAULT_VOLUME_GAIN_UB, EqualizationConstants.DEFAULT_VOLUME_GAIN_LB,
                new int[]{10, 20, 30, 40}, EqualizationConstants.DEFAULT_EQUALIZATION_CENTRAL_FREQUENCY_ARRAY,
                EqualizationConstants.DEFAULT_EQUALIZATION_GAIN_UB_ARRAY, EqualizationConstants.DEFAULT_EQUALIZATION_GAIN_LB_ARRAY);
    }

    @Test
    public void equalizationEffectGoesOutAsOneParameterPacket() {
        // Success reports operation 1 with status 0, followed by the EQ-set callback.
        assertEquals(0, client.setEqualizationChannelEffect(0, 4, ear(50), ear(60)).code);
        assertEquals(List.of("complete 1 0", "eq set"), answers());
        byte[] p = headset.haParameters;
        // Each ear takes 7 + 4 × 7 + 1 = 36 bytes. The length field is 3 + 4 + 3 + 72 + 32 = 114,
        // and the packet adds 7 bytes to reach 121 in total, with 115 stored in its second byte.
        int payload = 7 + 4 * 7 + 1;
        int length = 3 + 4 + 3 + 2 * payload + 32;
        assertEquals(length + 7, p.length);
        assertArrayEquals(new byte[]{0, (byte) (length + 1), 0, 0, 0, 1, 0x11, (byte) 0xFF, (byte) 0xFF, (byte) 0xE9, 2,
                0, (byte) payload, 0, 4, (byte) payload, 0}, java.util.Arrays.copyOf(p, 17));
        // Within each ear's block, the byte at offset 1 is the band count, 4, and offset 2 is the
        // volume: 50 for the first ear and 60 for the second.
        assertEquals(4, p[17 + 1]);
        assertEquals(50, p[17 + 2]);
        assertEquals(60, p[17 + payload + 2]);
        // The tail starts right after both ear blocks, at byte 17 + 72 = 89. It repeats the band
        // count, both volumes and both ears' gains, then a 0.
        int tail = 17 + 2 * payload;
        assertArrayEquals(new byte[]{0, 4, 50, 60, 10, 20, 30, 40, 10, 20, 30, 40, 0}, java.util.Arrays.copyOfRange(p, tail, tail + 13));
    }

    @Test
    public void equalizationEffectErrorsSendNothing() {
        // A null ear, a volume of 101 and a gain array of the wrong length (three gains for four
        // bands) are all rejected with 48. The longer overload returns null when given 150 extra
        // values.
        assertEquals(48, client.setEqualizationChannelEffect(4, null, ear(50)).code);
        assertEquals(48, client.setEqualizationChannelEffect(4, ear(50), null).code);
        assertEquals(48, client.setEqualizationChannelEffect(4, ear(101), ear(50)).code);
        EqualizationEffect wrongCount = ear(50);
        wrongCount.setEqChGainLevel(new int[]{1, 2, 3});
        assertEquals(48, client.setEqualizationChannelEffect(4, ear(50), wrongCount).code);
        assertNull(client.setEqualizationChannelEffect(0, 4, ear(50), ear(50), new double[150]));
        assertEquals(List.of(), answers());
        assertNull(headset.haParameters);
    }

    @Test
    public void soundEffectSendsTheMaskAndTheType3Payload() {
        // The mask byte 0x15 is built from the five flags true, false, true, false, true, which
        // set bits 0, 2 and 4: 1 + 4 + 16 = 21. The four numbers follow it unchanged.
        SoundEffect effect = new SoundEffect(true, false, true, false, true, 15, 7, 3, 0);
        assertEquals(0, client.setSoundEffect(effect).code);
        assertEquals(List.of("complete 10 0", "sound set"), answers());
        assertArrayEquals(new byte[]{(byte) 0xB3, 0, 0, 0, 0x15, 15, 7, 3, 0, 0, 0, 0, 0, 0, 0, 0}, headset.soundEffect);
        // Passing false for the second argument sets byte 9 of the stored effect to 1.
        client.setSoundEffect(effect, false);
        idle();
        assertEquals(1, headset.soundEffect[9]);

        assertEquals(48, client.setSoundEffect(null).code);
        // Each of the four numbers is checked on its own: 16, 8 and 4 are past the highest
        // accepted values 15, 7 and 3, and −1 is below 0. None of these calls sends or reports
        // anything.
        assertEquals(48, client.setSoundEffect(new SoundEffect(true, true, true, true, true, 16, 0, 0, 0)).code);
        assertEquals(48, client.setSoundEffect(new SoundEffect(true, true, true, true, true, 0, 8, 0, 0)).code);
        assertEquals(48, client.setSoundEffect(new SoundEffect(true, true, true, true, true, 0, 0, 4, 0)).code);
        assertEquals(48, client.setSoundEffect(new SoundEffect(true, true, true, true, true, 0, 0, 0, -1)).code);
        assertEquals(List.of("complete 10 0", "sound set"), answers());
    }

    @Test
    public void settingsAreRangeCheckedAndAcknowledged() {
        // Left gain 16 and right gain −1 are refused. Left 15 with right 0 is accepted, and the
        // headset stores 15.
        assertEquals(48, client.setAptVolumeGain((byte) 16, (byte) 1).code);
        assertEquals(48, client.setAptVolumeGain((byte) 1, (byte) -1).code);
        assertEquals(0, client.setAptVolumeGain((byte) 15, (byte) 0).code);
        idle();
        assertEquals(15, headset.aptGainLeft);

        // The effect index must be in 0..15. Index 9 is acknowledged and then read back.
        assertEquals(48, client.setEffectIndex(16).code);
        assertEquals(48, client.setEffectIndex(-1).code);
        client.setEffectIndex(9);
        assertEquals(List.of("complete 4 0"), answers());
        client.getEffectIndex();
        assertEquals(List.of("complete 5 0", "effect 9"), answers());

        client.setEnabled(true);
        assertEquals(List.of("complete 6 0", "on/off set"), answers());
        client.getHaFeatureOnOff();
        assertEquals(List.of("complete 7 0", "on true"), answers());
        // Writing 2 as the on/off value is acknowledged, and the next status query reports the
        // feature as off.
        client.setHaFeatureOnOff((byte) 2);
        client.getStatus();
        assertEquals(List.of("complete 6 0", "on/off set", "complete 7 0", "on false"), answers());

        // Setting the EQ index reports operation 10, the same number the sound effect uses.
        // Reading it back produces only the index report, with no completion line.
        client.setAudioEqualizationIndex((byte) 0, (byte) 3);
        assertEquals(List.of("complete 10 0", "eq index set"), answers());
        client.getAudioEqualizationIndex((byte) 0);
        assertEquals(List.of("eq index 3"), answers());
    }

    @Test
    public void queriesAnswerWithTheHeadsetState() {
        // The version is reported as lowercase hex, so 0x0103A0B1 becomes "103a0b1" without its
        // leading zero.
        headset.haVersion = 0x0103A0B1;
        client.getHearingAidVersion();
        assertEquals(List.of("complete 2 0", "version 103a0b1"), answers());
        headset.deviceInfo.listeningModeState = 3;
        client.getAncAptInfo();
        assertEquals(List.of("complete 9 0", "anc/apt 3"), answers());
        client.getToolExtendInfo();
        assertEquals(List.of("complete 8 0", "tool 6"), answers());
        // Both arguments of the tool-info query are range-checked: 16 and −1 are rejected.
        assertEquals(48, client.getToolExtendInfo((byte) 16, (byte) 0).code);
        assertEquals(48, client.getToolExtendInfo((byte) 0, (byte) -1).code);

        client.queryFeatureInfo();
        assertEquals(List.of("feature true"), answers());
        // With only capability bit 37 set, the feature query reports false. With bit 38 set,
        // setting the version info is acknowledged.
        headset.capabilities = 1L << 37;
        client.queryFeatureInfo();
        assertEquals(List.of("feature false"), answers());
        headset.capabilities = 1L << 38;
        client.setVersionInfo();
        assertEquals(List.of("version info set"), answers());
    }

    @Test
    public void unsupportedAcksCompleteWithTheirStatus() {
        // Each acknowledgement is passed on with its own status: the parameter command completes
        // as operation 1 with status 2, and the noise-reduction switch as operation 10 with status
        // 1. An opcode the client does not handle returns false.
        client.processAckPacket(new AckPacket(HearingAidProfile.CMD_HA_SET_PARA, (byte) 2));
        client.processAckPacket(new AckPacket(HearingAidProfile.CMD_HA_SET_NR_ON_OFF, (byte) 1));
        assertEquals(List.of("complete 1 2", "complete 10 1"), answers());
        assertEquals(false, client.processAckPacket(new AckPacket((short) 0x0c2f, (byte) 0)));
    }

    @Test
    public void byteLayouts() {
        // 300 is 0x012C and is stored low byte first, giving 0x2C then 1. In the array, −3 keeps
        // only its low byte, 0xFD.
        assertArrayEquals(new byte[]{4, 0x2C, 1}, HearingAidModelClient.buildHeader((byte) 4, 300));
        assertArrayEquals(new byte[]{0x2C, (byte) 0xFD}, HearingAidModelClient.toByteArray(new int[]{300, -3}));
        // 0x40 is bit 6, so shifting it by 32 sets bit 38 and leaves bit 37 clear.
        assertEquals(1, HearingAidModelClient.getBit(0x40L << 32, 38));
        assertEquals(0, HearingAidModelClient.getBit(0x40L << 32, 37));
        BeeError ok = client.getEffectIndex();
        assertEquals(0, ok.code);
    }
}
