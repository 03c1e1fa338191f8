/*
 * Holds the last known headset settings in static fields and fans each parsed incoming frame out
 * to registered listeners. Both entry points update the cache for the command byte first and only
 * then call every listener, so a listener reading these fields already sees the new value. notify
 * and requestCall map different command numbers onto the same volume, ANC and EQ fields; only
 * notify also sets the multi-device flag and battery level. Unknown commands change nothing but
 * are still passed to listeners.
 */
package com.selviro.klipxtreme.spp.util;

import com.selviro.klipxtreme.spp.listener.XintongDataListener;

import java.util.HashSet;
import java.util.Set;

public class DataUtil {

    /**
     * A HashSet ignores a listener added twice, so one removeListener call is enough to drop it.
     */
    public static Set<XintongDataListener> listenerSet = new HashSet<>();

    public static int battery = 100;
    public static int eqValue = 1;
    public static boolean eqSwitch;
    public static int ancValue = 1;
    public static boolean ancSwitch;
    public static boolean isOneOrMore;
    public static int volume = 15;

    public static void addListener(XintongDataListener xintongDataListener) {
        listenerSet.add(xintongDataListener);
    }

    public static void removeListener(XintongDataListener xintongDataListener) {
        listenerSet.remove(xintongDataListener);
    }

    public static void requestCall(byte cmd, byte[] data) {
        request(cmd,data);
        for (XintongDataListener xintongDataListener : listenerSet) {
            xintongDataListener.requestCall(cmd,data);
        }
    }

    private static void request(byte cmd, byte[] data) {
        switch (cmd) {
            case 23:
                // Masking with 0xff reads the byte as unsigned, e.g. 0xC8 gives 200 rather than
                // -56.
                volume = data[0] & 0xff;
                break;
            case 20:
                // Zero only switches ANC off and leaves ancValue alone, so the last non-zero mode
                // is kept; e.g. 2 then 0 leaves ancValue at 2 with ancSwitch false.
                int ancInt = data[0] & 0xff;
                if (ancInt == 0) {
                    ancSwitch = false;
                } else {
                    ancSwitch = true;
                    ancValue = ancInt;
                }
                break;
            case 19:
                int eqInt = data[0] & 0xff;
                if (eqInt == 0) {
                    eqSwitch = false;
                } else {
                    eqSwitch = true;
                    eqValue = eqInt;
                }
                break;
        }
    }

    public static void notify(byte cmd, byte[] data) {
        notifyValue(cmd,data);
        for (XintongDataListener xintongDataListener : listenerSet) {
            xintongDataListener.notify(cmd,data);
        }
    }

    private static void notifyValue(byte cmd, byte[] data) {
        switch (cmd) {
            case 17:
                volume = data[0] & 0xff;
                break;
            case 15:
                int ancInt = data[0] & 0xff;
                if (ancInt == 0) {
                    ancSwitch = false;
                } else {
                    ancSwitch = true;
                    ancValue = ancInt;
                }
                break;
            case 14:
                int eqInt = data[0] & 0xff;
                if (eqInt == 0) {
                    eqSwitch = false;
                } else {
                    eqSwitch = true;
                    eqValue = eqInt;
                }
                break;
            case 16:
                isOneOrMore = (data[0] & 0xff) == 1;
                break;
            case 11:
                battery = data[0] & 0xff;
                break;
        }
    }
}
