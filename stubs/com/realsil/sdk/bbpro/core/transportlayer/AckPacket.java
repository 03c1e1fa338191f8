/*
 * Stand-in for the Realtek bbpro SDK (com.realsil.sdk.bbpro.core.transportlayer.AckPacket), which no registry serves: the headset's acknowledgement of a request (status 0 done, 1 or 2 not supported).
 */
package com.realsil.sdk.bbpro.core.transportlayer;

public class AckPacket {

    private final short toAckId;
    private final byte status;

    public AckPacket(short toAckId, byte status) {
        this.toAckId = toAckId;
        this.status = status;
    }

    public short getToAckId() {
        return toAckId;
    }

    public byte getStatus() {
        return status;
    }
}
