/*
 * Stand-in for StarrySky's repeat mode (com.lzx.starrysky), which no registry serves: 100 plays
 * the list in order, 200 repeats the song, 300 shuffles; isLoop wraps the list at its ends.
 */
package com.lzx.starrysky;

public class RepeatMode {

    private final int repeatMode;
    private final boolean isLoop;

    RepeatMode(int repeatMode, boolean isLoop) {
        this.repeatMode = repeatMode;
        this.isLoop = isLoop;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    boolean isLoop() {
        return isLoop;
    }
}
