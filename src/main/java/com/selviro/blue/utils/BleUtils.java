package com.selviro.blue.utils;

public class BleUtils {

    /**
     * Upper-case hex without separators: {0xFF, 0x01} gives "FF01"; null gives "".
     */
    public static String toHexString(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}
