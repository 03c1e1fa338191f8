package com.selviro.klipxtreme.bean;

import com.lzx.starrysky.SongInfo;

/**
 * A song row: the song, whether it is ticked, and whether it is playing.
 */
public class SongBean {
    private SongInfo songInfo;
    private boolean selected;
    private boolean play;

    public SongInfo getSongInfo() {
        return songInfo;
    }

    public void setSongInfo(SongInfo songInfo) {
        this.songInfo = songInfo;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }
}
