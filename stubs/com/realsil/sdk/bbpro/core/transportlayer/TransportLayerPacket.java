/*
 * Stand-in for the Realtek bbpro SDK (com.realsil.sdk.bbpro.core.transportlayer.TransportLayerPacket), which no registry serves: an event from the headset: an opcode with its parameters; the payload is the opcode (little-endian) then the parameters.
 */
package com.realsil.sdk.bbpro.core.transportlayer;

public class TransportLayerPacket {

    private final short opcode;
    private final byte[] parameters;

    public TransportLayerPacket(short opcode, byte[] parameters) {
        this.opcode = opcode;
        this.parameters = parameters;
    }

    public short getOpcode() {
        return opcode;
    }

    public byte[] getParameters() {
        return parameters;
    }

    public byte[] getPayload() {
        byte[] payload = new byte[2 + parameters.length];
        payload[0] = (byte) opcode;
        payload[1] = (byte) (opcode >> 8);
        System.arraycopy(parameters, 0, payload, 2, parameters.length);
        return payload;
    }
}
