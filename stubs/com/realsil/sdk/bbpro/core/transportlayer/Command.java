/*
 * Stand-in for the Realtek bbpro SDK (com.realsil.sdk.bbpro.core.transportlayer.Command), which no registry serves: one request to the headset, an opcode with its parameters.
 */
package com.realsil.sdk.bbpro.core.transportlayer;

public class Command {

    private final int writeType;
    private final short opcode;
    private final byte[] parameters;

    private Command(int writeType, short opcode, byte[] parameters) {
        this.writeType = writeType;
        this.opcode = opcode;
        this.parameters = parameters == null ? new byte[0] : parameters;
    }

    public short getOpcode() {
        return opcode;
    }

    public byte[] getParameters() {
        return parameters;
    }

    public static class Builder {
        private int writeType;
        private short opcode;
        private byte[] parameters;

        public Builder writeType(int writeType) {
            this.writeType = writeType;
            return this;
        }

        public Builder packet(short opcode, byte[] parameters) {
            this.opcode = opcode;
            this.parameters = parameters;
            return this;
        }

        public Command build() {
            return new Command(writeType, opcode, parameters);
        }
    }
}
