package com.selviro.klipxtreme.spp.listener;

/**
 * Callbacks fired by DataUtil after its cached values are updated; notify handles FF01 frames,
 * requestCall handles EE01 frames.
 */
public interface XintongDataListener {
    void notify(byte cmd,byte[] data);

    void requestCall(byte cmd,byte[] data);
}
