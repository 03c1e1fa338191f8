/*
 * Sends raw frames through the app's provider and parses frames received from the device. An
 * incoming frame longer than four bytes is split into its command byte and payload; FF01 frames
 * are acknowledged with an EE-headed reply and then cached, while EE01 frames go straight to
 * DataUtil.requestCall.
 */
package com.selviro.klipxtreme.spp.util;

import com.selviro.blue.utils.BleUtils;
import com.selviro.blue.utils.LogBlueUtils;
import com.selviro.klipxtreme.SppApp;

public class XintongNotifyOrWriteUtil {
    /**
     * 下发指令
     */
    public static boolean writeData(byte[] sendData) {
        LogBlueUtils.e("下发指令是：" + BleUtils.toHexString(sendData));
        return SppApp.myProvider.sendData(sendData);
    }
    public static void notify(byte[] data){//这里是收到了蓝牙发来的数据的解析
        LogBlueUtils.e("接收到指令是："+BleUtils.toHexString(data));
        // Frames of four bytes or fewer carry no payload and are ignored.
        if (data.length>4){//大于指令长度
            String value = BleUtils.toHexString(data);
            byte cmd = data[3];//指令byte
            byte[] receiveByte = new byte[data.length-4];
            System.arraycopy(data,4,receiveByte,0,data.length-4);
            if (value.startsWith("FF01")){
                writeData(XintongIssuedUtil.sendNotify(cmd,new byte[]{0}));//强制返回一次接收成功
                DataUtil.notify(cmd,receiveByte);
            }
            if (value.startsWith("EE01")) {
                DataUtil.requestCall(cmd,receiveByte);
            }
        }
    }
}
