/*
 * Keeps at most one RFCOMM socket in the volatile field socket. open and close change it under the
 * object lock, while sendData and the reader thread read it without the lock. Connect and
 * disconnect events arrive on an EventBus background thread, so the blocking connect never runs on
 * the main thread. Each socket gets its own daemon reader thread. That thread resyncs on a header
 * byte, reads the length byte and then the rest of the frame, and posts the complete frame to the
 * main looper.
 */
package com.selviro.blue;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;

import com.selviro.blue.utils.LogBlueUtils;
import com.selviro.klipxtreme.event.BeeProEvent;
import com.selviro.klipxtreme.spp.util.XintongNotifyOrWriteUtil;
import com.selviro.klipxtreme.util.BeeProUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The SPP link to the headset. It opens an RFCOMM socket once BeeProUtils reports the headset
 * connected (BeeProEvent 1) and closes it on disconnect (2). Frames are written by sendData; each
 * frame read (FF or EE header, 0x00/0x01, total length) goes to XintongNotifyOrWriteUtil.notify
 * on the main thread.
 */
public class SppProvider {

    /**
     * Serial Port Profile service UUID, used to create the socket.
     */
    static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Bound to the main looper, so notify runs there and not on the reader thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile BluetoothSocket socket;

    public SppProvider() {
        // Registering here means each instance receives BeeProEvents from construction on; SppApp
        // creates one.
        EventBus.getDefault().register(this);
    }

    /**
     * ASYNC delivery runs this off the main thread, so open may block in connect.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onMessageEvent(BeeProEvent event) {
        if (event.eventType == 1) {
            open(BeeProUtils.getInstance().getConnectedDevice());
        } else if (event.eventType == 2) {
            close();
        }
    }

    private synchronized void open(BluetoothDevice device) {
        // A connect event while a socket is held is ignored, so only one reader runs per link.
        if (device == null || socket != null) {
            return;
        }
        try {
            BluetoothSocket s = device.createRfcommSocketToServiceRecord(SPP_UUID);
            s.connect();
            // Published only after connect succeeds. A failed connect leaves socket null, so a
            // later connect event can try again.
            socket = s;
            // The reader keeps its own reference s and compares it with socket, so it stops once
            // the field is replaced or nulled.
            Thread reader = new Thread(() -> read(s), "spp-read");
            reader.setDaemon(true);
            reader.start();
        } catch (IOException e) {
            LogBlueUtils.e("SPP connect failed: " + e);
        }
    }

    private synchronized void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                LogBlueUtils.e("SPP close failed: " + e);
            }
            // Nulled even when close throws, so the next connect event can open again and the old
            // reader's loop test fails.
            socket = null;
        }
    }

    /**
     * Returns whether the frame went out; false while there is no link.
     */
    public boolean sendData(byte[] data) {
        // Reads the volatile field once, so a concurrent close cannot turn it null between the
        // check and the write. A socket closed meanwhile fails with IOException instead, and the
        // method returns false.
        BluetoothSocket s = socket;
        if (s == null) {
            return false;
        }
        try {
            s.getOutputStream().write(data);
            s.getOutputStream().flush();
            return true;
        } catch (IOException e) {
            LogBlueUtils.e("SPP write failed: " + e);
            return false;
        }
    }

    private void read(BluetoothSocket s) {
        try {
            InputStream in = s.getInputStream();
            byte[] head = new byte[3];
            // Runs until close or a new open changes socket. A blocked read on a closed socket
            // throws and ends the thread too.
            while (socket == s) {
                readFully(in, head, 0, 1);
                // Bytes that are not FF or EE are dropped one at a time until a header is found
                // again.
                if (head[0] != (byte) 0xFF && head[0] != (byte) 0xEE) {
                    continue;
                }
                readFully(in, head, 1, 2);
                // The third byte is the total frame length including the 3 header bytes, read
                // unsigned; 0x08 means 5 more bytes follow.
                int length = head[2] & 0xff;
                // Lengths 0 to 2 cannot hold the header, so the search for a header restarts.
                if (length < 3) {
                    continue;
                }
                // copyOf keeps the 3 header bytes and zero-pads up to length. The new array per
                // frame lets the posted lambda keep its own frame while the next one is read.
                byte[] frame = Arrays.copyOf(head, length);
                readFully(in, frame, 3, length - 3);
                mainHandler.post(() -> XintongNotifyOrWriteUtil.notify(frame));
            }
        } catch (IOException e) {
            LogBlueUtils.e("SPP read ended: " + e);
        }
    }

    /**
     * Loops because InputStream.read may return fewer bytes than asked. End of stream becomes an
     * IOException, which ends the reader.
     */
    private static void readFully(InputStream in, byte[] buffer, int offset, int count) throws IOException {
        while (count > 0) {
            int n = in.read(buffer, offset, count);
            if (n < 0) {
                throw new IOException("end of stream");
            }
            offset += n;
            count -= n;
        }
    }
}
