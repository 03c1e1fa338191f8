/*
 * Frames a command byte and payload as header, zero byte, total length, command, then payload.
 * sendNotify uses header 0xEE and builds the acknowledgement for received frames; getSendByte uses
 * header 0xFF and logs the packet as hex.
 */
package com.selviro.klipxtreme.spp.util;

import com.selviro.blue.utils.BleUtils;
import com.selviro.blue.utils.LogBlueUtils;

public class XintongIssuedUtil {

    public static byte[] sendNotify(byte cmd,byte[] data){
        byte[] sendData;
        if (data == null) {
            sendData = new byte[4];
        } else {
            sendData = new byte[4 + data.length];
        }

        //数据包头固定为0xEE
        sendData[0] = (byte) 0xEE;
        sendData[1] = (byte) 0x00;
        //第三个字节放置整条指令的长度
        sendData[2] = (byte) sendData.length;
        //cmd
        sendData[3] = cmd;

        if (data != null) {
            System.arraycopy(data, 0, sendData, 4, data.length);
        }
        return sendData;
    }

    public static byte[] getSendByte(byte cmd, byte[] data) {
        byte[] sendData;
        if (data == null) {
            sendData = new byte[4];
        } else {
            sendData = new byte[4 + data.length];
        }

        //数据包头固定为0xFF
        sendData[0] = (byte) 0xFF;
        sendData[1] = (byte) 0x00;
        //第三个字节放置整条指令的长度
        sendData[2] = (byte) sendData.length;
        //cmd
        sendData[3] = cmd;

        if (data != null) {
            System.arraycopy(data, 0, sendData, 4, data.length);
        }

        LogBlueUtils.e("响应指令" + BleUtils.toHexString(sendData));

        return sendData;
    }

}
