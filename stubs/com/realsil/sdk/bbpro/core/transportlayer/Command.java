/*
 * Stand-in for the Realtek bbpro SDK (com.realsil.sdk.bbpro.core.transportlayer.Command), which no registry serves: one request to the headset, an opcode with its parameters.
 */
package com.realsil.sdk.bbpro.core.transportlayer;

public class Command {

    private final short opcode;
    private final byte[] parameters;

    private Command(short opcode, byte[] parameters) {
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
        private short opcode;
        private byte[] parameters;

        public Builder writeType(int writeType) {
            return this;
        }

        public Builder packet(short opcode, byte[] parameters) {
            this.opcode = opcode;
            this.parameters = parameters;
            return this;
        }

        public Command build() {
            return new Command(opcode, parameters);
        }
    }
}
