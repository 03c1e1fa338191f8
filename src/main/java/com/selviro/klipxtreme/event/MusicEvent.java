package com.selviro.klipxtreme.event;

/**
 * Music event posted on EventBus: type 1 carries the FileInfoEntity picked in MusicListDialog.
 */
public class MusicEvent {
    public int eventType;
    public Object value;

    public MusicEvent(int eventType) {
        this.eventType = eventType;
    }

    public MusicEvent(int eventType, Object value) {
        this.eventType = eventType;
        this.value = value;
    }
}
