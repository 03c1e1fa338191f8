/*
 * Plain record of one song of a playlist, holding its id, name, URL and duration and linked to the
 * playlist by fileId; unlike the two other entities it is not Serializable.
 */
package com.selviro.klipxtreme.liteOrm.entity;

/**
 * A song of a playlist (fileId).
 */
public class SongInfoEntity {

    /**
     * No accessor in this class reads or writes it.
     */
    private long id;
    /**
     * Only a setter exists for it.
     */
    private long fileId;
    /**
     * A String, unlike the numeric id and fileId.
     */
    private String songId;
    private String songName;
    private String songUrl;
    private long duration;

    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getSongUrl() {
        return songUrl;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
