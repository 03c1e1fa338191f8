/*
 * Stand-in for the Realtek bbpro SDK (com.realsil.sdk.bbpro.model.AncGroup), which no registry serves: the headset's ANC scenarios and which one is active.
 */
package com.realsil.sdk.bbpro.model;

public class AncGroup {

    public int activeGroupIndex;

    public int getActiveGroupIndex() {
        return activeGroupIndex;
    }
}
