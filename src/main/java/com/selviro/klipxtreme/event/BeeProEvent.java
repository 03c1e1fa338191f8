package com.selviro.klipxtreme.event;

/**
 * Headset event posted on EventBus by BeeProUtils: 1 connected, 2 disconnected, 3 connect failed,
 * 4 ANC mode (Integer), 5 EQ (EqIndex), 6 battery (Integer).
 */
public class BeeProEvent {
    public int eventType;
    public Object value;

    public BeeProEvent(int eventType) {
        this.eventType = eventType;
    }

    public BeeProEvent(int eventType, Object value) {
        this.eventType = eventType;
        this.value = value;
    }
}
