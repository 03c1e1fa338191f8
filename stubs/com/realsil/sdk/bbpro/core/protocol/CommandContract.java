/*
 * Stand-in for the Realtek bbpro SDK (com.realsil.sdk.bbpro.core.protocol.CommandContract), which no registry serves: builds a request from an opcode and its parameters.
 */
package com.realsil.sdk.bbpro.core.protocol;

import com.realsil.sdk.bbpro.core.transportlayer.Command;

public class CommandContract {

    public static Command buildPacket(short opcode) {
        return buildPacket(opcode, null);
    }

    public static Command buildPacket(short opcode, byte[] parameters) {
        return new Command.Builder().packet(opcode, parameters).build();
    }
}
