/*
 * Opcode constants shared by the hearing-aid client. EVENT_* values are matched against incoming
 * event opcodes, and CMD_* values build outgoing commands and match acknowledged ids. The two
 * groups reuse numbers, such as 0x2000 for both EVENT_HA_VER_REQ and CMD_HA_SET_PARA, without
 * clashing because each group is checked in its own switch.
 */
package com.realsil.sdk.audioconnect.hearingaid;

public class HearingAidProfile {
    public static final short EVENT_INFO_RSP = 0x0011;

    public static final short EVENT_AUDIO_EQ_INDEX_REPORT = 0x0202;
    public static final short EVENT_HA_VER_REQ = 0x2000;
    public static final short EVENT_HA_EFFECT_INDEX_INFO = 0x2001;
    public static final short EVENT_HA_GET_ON_OFF = 0x2002;
    public static final short EVENT_HA_GET_TOOL_EXTEND = 0x2003;
    public static final short EVENT_HA_ANC_APT_INFO = 0x2004;

    public static final short CMD_APT_VOLUME_SET = (short) 0x0c2f;

    public static final short CMD_AUDIO_EQ_INDEX_SET = 0x0205;
    public static final short CMD_AUDIO_EQ_INDEX_GET = 0x0206;

    public static final short CMD_HA_SET_PARA = 0x2000;
    public static final short CMD_HA_VER_REQ = 0x2001;
    public static final short CMD_HA_SET_EFFECT_INDEX = 0x2002;
    public static final short CMD_HA_GET_EFFECT_INDEX = 0x2003;
    public static final short CMD_HA_SET_ON_OFF = 0x2004;
    public static final short CMD_HA_GET_ON_OFF = 0x2005;
    public static final short CMD_HA_GET_TOOL_EXTEND = 0x2006;
    public static final short CMD_HA_GET_ANC_APT = 0x2007;
    public static final short CMD_HA_SET_NR_ON_OFF = 0x2008;

    public static final short CMD_INFO_REQ = 0x000C;
}
