/*
 * Stand-in for StarrySky (com.lzx.starrysky), which no registry serves: a music player over
 * android.media.MediaPlayer with a play list, repeat modes 100 (in order), 200 (repeat the song)
 * and 300 (shuffle), and its stages sent to the listeners registered under a tag.
 */
package com.lzx.starrysky;

import android.media.MediaPlayer;

import com.lzx.starrysky.manager.PlaybackStage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class StarrySky {

    private static StarrySky instance;

    private final MediaPlayer player = new MediaPlayer();
    private final List<SongInfo> playList = new ArrayList<>();
    private final Map<String, OnPlayerEventListener> listeners = new LinkedHashMap<>();
    private final Random random = new Random();
    private RepeatMode repeatMode = new RepeatMode(100, false);
    private SongInfo current;
    private String stage = PlaybackStage.IDLE;
    private boolean prepared;
    private boolean playWhenPrepared;

    private StarrySky() {
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (playWhenPrepared) {
                player.start();
                notifyStage(PlaybackStage.PLAYING, null);
            }
        });
        player.setOnCompletionListener(mp -> {
            int next = repeatMode.getRepeatMode() == 200 ? getNowPlayingIndex() : nextIndex(1);
            if (next >= 0) {
                play(next);
            } else {
                notifyStage(PlaybackStage.PAUSE, null);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            notifyStage(PlaybackStage.ERROR, "error " + what + "/" + extra);
            return true;
        });
    }

    /**
     * Sets up the player; called once when the app starts.
     */
    public static void init() {
        instance = new StarrySky();
    }

    public static StarrySky with() {
        return instance;
    }

    public void addPlayerEventListener(OnPlayerEventListener listener, String tag) {
        listeners.put(tag, listener);
    }

    public void removePlayerEventListener(String tag) {
        listeners.remove(tag);
    }

    public void setRepeatMode(int repeatMode, boolean isLoop) {
        this.repeatMode = new RepeatMode(repeatMode, isLoop);
    }

    public RepeatMode getRepeatMode() {
        return repeatMode;
    }

    public List<SongInfo> getPlayList() {
        return playList;
    }

    public void addPlayList(List<SongInfo> songs) {
        playList.addAll(songs);
    }

    public void clearPlayList() {
        playList.clear();
    }

    public SongInfo getNowPlayingSongInfo() {
        return current;
    }

    /**
     * Index of the current song in the play list, -1 when it is not in it.
     */
    public int getNowPlayingIndex() {
        for (int i = 0; current != null && i < playList.size(); i++) {
            if (playList.get(i).getSongId().equals(current.getSongId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Loads the first song of the list, ready to play, when nothing is loaded yet.
     */
    public void prepare() {
        if (current == null && !playList.isEmpty()) {
            load(playList.get(0), false);
        }
    }

    public void playMusic(List<SongInfo> songs, int index) {
        List<SongInfo> copy = new ArrayList<>(songs);
        playList.clear();
        playList.addAll(copy);
        play(index);
    }

    public void playMusicByInfo(SongInfo songInfo) {
        current = songInfo;
        int index = getNowPlayingIndex();
        if (index < 0) {
            playList.add(songInfo);
            index = playList.size() - 1;
        }
        play(index);
    }

    public void skipToNext() {
        int next = nextIndex(1);
        if (next >= 0) {
            play(next);
        }
    }

    public void skipToPrevious() {
        int previous = nextIndex(-1);
        if (previous >= 0) {
            play(previous);
        }
    }

    public void pauseMusic() {
        if (prepared && player.isPlaying()) {
            player.pause();
            notifyStage(PlaybackStage.PAUSE, null);
        }
    }

    /**
     * Plays the loaded song on from where it stopped.
     */
    public void restoreMusic() {
        if (prepared) {
            player.start();
            notifyStage(PlaybackStage.PLAYING, null);
        } else if (current != null) {
            playWhenPrepared = true;
        }
    }

    public void seekTo(long position, boolean isPlayWhenPaused) {
        if (prepared) {
            player.seekTo((int) position);
            if (isPlayWhenPaused && !player.isPlaying()) {
                restoreMusic();
            }
        }
    }

    public long getPlayingPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    public boolean isPaused() {
        return PlaybackStage.PAUSE.equals(stage);
    }

    public boolean isIdle() {
        return current == null;
    }

    /**
     * The song step places away from the current one under the repeat mode: random in 300,
     * wrapping at the list's ends only when the mode loops; -1 when there is none.
     */
    private int nextIndex(int step) {
        int size = playList.size();
        if (size == 0) {
            return -1;
        }
        if (repeatMode.getRepeatMode() == 300) {
            return random.nextInt(size);
        }
        int index = getNowPlayingIndex() + step;
        if (index >= size) {
            return repeatMode.isLoop() ? 0 : -1;
        }
        if (index < 0) {
            return repeatMode.isLoop() ? size - 1 : -1;
        }
        return index;
    }

    private void play(int index) {
        if (index < 0 || index >= playList.size()) {
            return;
        }
        current = playList.get(index);
        notifyStage(PlaybackStage.SWITCH, null);
        load(current, true);
    }

    private void load(SongInfo song, boolean start) {
        current = song;
        prepared = false;
        playWhenPrepared = start;
        player.reset();
        try {
            player.setDataSource(song.getSongUrl());
            notifyStage(PlaybackStage.BUFFERING, null);
            player.prepareAsync();
        } catch (Exception e) {
            notifyStage(PlaybackStage.ERROR, e.getMessage());
        }
    }

    private void notifyStage(String stage, String errorMsg) {
        this.stage = stage;
        PlaybackStage playbackStage = new PlaybackStage(stage, current, errorMsg);
        for (OnPlayerEventListener listener : new ArrayList<>(listeners.values())) {
            listener.onPlaybackStageChange(playbackStage);
        }
    }
}
