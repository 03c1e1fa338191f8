/*
 * Builds the outgoing FF-headed command frames for each headset action by passing a command number
 * and a one-byte payload to XintongIssuedUtil.getSendByte. Read and action commands send a
 * placeholder 0 byte, while setting commands send the given int narrowed to a byte.
 */
package com.selviro.klipxtreme.spp.util;

public class XintongIssuedData {

    public static byte [] restart(){
        return XintongIssuedUtil.getSendByte((byte) 7,new byte[]{0});
    }//发送

    public static byte [] restoreProductionSetting(){
        return XintongIssuedUtil.getSendByte((byte) 8,new byte[]{0});
    }//发送

    public static byte [] EqSetting(int data){
        // The cast keeps only the low eight bits, so 256 would be sent as 0.
        return XintongIssuedUtil.getSendByte((byte) 17,new byte[]{(byte)data});
    }

    public static byte [] ANCSetting(int data){
        return XintongIssuedUtil.getSendByte((byte) 18,new byte[]{(byte)data});
    }

    public static byte [] EQRead(){
        return XintongIssuedUtil.getSendByte((byte) 19,new byte[]{0});
    }

    public static byte [] AncRead(){
        return XintongIssuedUtil.getSendByte((byte) 20,new byte[]{0});
    }

    public static byte [] oneAndMoreSetting(int data){
        return XintongIssuedUtil.getSendByte((byte) 21,new byte[]{(byte)data});
    }

    public static byte [] volumeSetting(int data){
        return XintongIssuedUtil.getSendByte((byte) 22,new byte[]{(byte)data});
    }

    public static byte [] volumeRead(){
        return XintongIssuedUtil.getSendByte((byte) 23,new byte[]{0});
    }

    public static byte [] disconnectVolumeBt(){
        return XintongIssuedUtil.getSendByte((byte) 24,new byte[]{0});
    }
}
