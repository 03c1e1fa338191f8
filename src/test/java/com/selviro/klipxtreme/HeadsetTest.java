/*
 * Drives the app's Bluetooth headset screens end to end against a simulated headset: the search
 * list, bonding and connecting, the main tabs, the ANC and EQ screens, and volume and battery
 * traffic over an SPP socket. Each test builds its devices and adapter state, starts an activity,
 * pushes broadcasts or taps, then runs the looper with idle() before asserting on views, on the
 * simulated headset's state, or on the frames read from the socket. The tests share the state of
 * the `BeeProUtils` and `SimulatedHeadset` instances from getInstance, so setup puts them back to
 * fixed values before each test. The final test checks the frame builders and the notify parser
 * directly, without any screen.
 */
package com.selviro.klipxtreme;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.realsil.sdk.bbpro.SimulatedHeadset;
import com.selviro.klipxtreme.helper.AudioHelper;
import com.selviro.klipxtreme.spp.util.DataUtil;
import com.selviro.klipxtreme.spp.util.XintongIssuedData;
import com.selviro.klipxtreme.spp.util.XintongIssuedUtil;
import com.selviro.klipxtreme.spp.util.XintongNotifyOrWriteUtil;
import com.selviro.klipxtreme.ui.home.view.MainActivity;
import com.selviro.klipxtreme.ui.home.view.SearchDeviceActivity;
import com.selviro.klipxtreme.ui.more.view.ANCActivity;
import com.selviro.klipxtreme.ui.more.view.EQActivity;
import com.selviro.klipxtreme.util.BeeProUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;

public class HeadsetTest extends AppTestCase {

    private final SimulatedHeadset headset = SimulatedHeadset.getInstance();

    /**
     * Every test starts from the same headset: listening mode 0, ANC group 0, ANC and monitor both
     * supported, battery 100, a flat ten-band EQ, and `SppApp.lowBattery` at 100. `mNewGains` is
     * private, so reflection is the only way to clear the gains left behind by an earlier test.
     */
    @Before
    public void freshHeadset() throws Exception {
        java.lang.reflect.Field lastGains = BeeProUtils.class.getDeclaredField("mNewGains");
        lastGains.setAccessible(true);
        lastGains.set(BeeProUtils.getInstance(), null);
        headset.deviceInfo.listeningModeState = 0;
        headset.deviceInfo.ancGroup.activeGroupIndex = 0;
        headset.deviceInfo.ancSupported = true;
        headset.deviceInfo.aptSupported = true;
        headset.deviceInfo.battery = 100;
        headset.audioEq.setGains(new double[10]);
        SppApp.lowBattery = 100;
    }

    /**
     * Returns the message of the latest dialog only while it is still showing. A dismissed dialog
     * gives null, which lets a test assert that no alert is left on screen.
     */
    private static String alert() {
        Dialog dialog = latestDialog();
        return dialog == null || !dialog.isShowing() ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static RecyclerView list(Activity search) {
        return search.findViewById(R.id.recycler_view);
    }

    /**
     * Sends the same broadcast a discovery scan would, with an RSSI of -40, then runs idle() so
     * the screen's receiver has handled it before the caller asserts.
     */
    private static void found(BluetoothDevice device) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothDevice.EXTRA_RSSI, (short) -40));
        idle();
    }

    /**
     * Clicks the list row at `position`. Positions follow the adapter's order, so the first device
     * added is row 0.
     */
    private static void tap(Activity search, int position) {
        row(search, R.id.recycler_view, position).performClick();
        idle();
    }

    @Test
    public void searchListsMatchingHeadsetsAndScans() {
        // Of the three bonded devices only one is expected in the list at start. Both "HI-FI - K…"
        // names are candidates, so the LE headset and the speaker are both left out.
        BluetoothDevice kwh = device("00:00:00:00:00:01", "HI-FI - KWH 7", BluetoothDevice.BOND_BONDED);
        BluetoothDevice le = device("00:00:00:00:00:02", "HI-FI - KNH LE", BluetoothDevice.BOND_BONDED);
        BluetoothDevice other = device("00:00:00:00:00:03", "Speaker", BluetoothDevice.BOND_BONDED);
        shadowOf(adapter()).setBondedDevices(new HashSet<>(Arrays.asList(kwh, le, other)));

        SearchDeviceActivity search = start(SearchDeviceActivity.class);
        assertEquals(1, list(search).getAdapter().getItemCount());
        assertTrue(adapter().isDiscovering());
        assertEquals(View.VISIBLE, search.findViewById(R.id.lottie).getVisibility());
        assertEquals("Looking for devices…", text(search, R.id.text_click));

        // knh is reported twice, kwh is already listed as bonded, and the phone does not match.
        // The count goes from 1 to only 2, so duplicates and non-headsets are never added.
        BluetoothDevice knh = device("00:00:00:00:00:04", "HI-FI - KNH 2", BluetoothDevice.BOND_NONE);
        found(knh);
        found(knh);
        found(kwh);
        found(device("00:00:00:00:00:05", "Phone", BluetoothDevice.BOND_NONE));
        assertEquals(2, list(search).getAdapter().getItemCount());

        // The search image toggles discovery: the first click stops the scan and hides the
        // animation, and the second starts the scan again.
        click(search, R.id.image_search);
        assertFalse(adapter().isDiscovering());
        assertEquals(View.INVISIBLE, search.findViewById(R.id.lottie).getVisibility());
        assertEquals("Tap to search again", text(search, R.id.text_click));
        click(search, R.id.image_search);
        assertTrue(adapter().isDiscovering());

        // Skip opens `MainActivity` and finishes the search screen.
        click(search, R.id.skip);
        assertEquals(MainActivity.class.getName(), started(search).getComponent().getClassName());
        assertTrue(search.isFinishing());
    }

    @Test
    public void bluetoothOffAsksToTurnItOn() {
        // With the adapter off, starting the screen asks to enable Bluetooth. A STATE_OFF
        // broadcast afterwards asks once more.
        shadowOf(adapter()).setEnabled(false);
        SearchDeviceActivity search = start(SearchDeviceActivity.class);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(search).getNextStartedActivityForResult().intent.getAction());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        idle();
        Intent ask = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());

        // Declined: the screen comes back without asking again, until it is left and reopened.
        shadowOf(search).receiveResult(ask, Activity.RESULT_CANCELED, null);
        returnTo(search);
        assertFalse(BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(shadowOf(search).getNextStartedActivityForResult().intent.getAction()));
        assertEquals("Tap to search again", text(search, R.id.text_click));
        returnTo(search);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(search).getNextStartedActivityForResult().intent.getAction());

        // A phone with no Bluetooth at all.
        org.robolectric.shadows.ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        SearchDeviceActivity bare = start(SearchDeviceActivity.class);
        shadowOf(bare).receiveResult(ask, Activity.RESULT_CANCELED, null);
        click(bare, R.id.image_search);
        assertEquals("Tap to search again", text(bare, R.id.text_click));
    }

    @Test
    public void tapBondsThenConnectsAndOpensMain() {
        adapter();
        SearchDeviceActivity search = start(SearchDeviceActivity.class);
        BluetoothDevice knh = device("00:00:00:00:00:04", "HI-FI - KNH 2", BluetoothDevice.BOND_NONE);
        found(knh);
        // Tapping an unbonded headset starts bonding only. The connection waits for the bond
        // broadcast.
        tap(search, 0);
        assertFalse(BeeProUtils.getInstance().isConnected());

        // The device's own bond state is set to BONDED before the broadcast. Only then does the
        // connection succeed, after which `MainActivity` opens and the search screen finishes.
        shadowOf(knh).setBondState(BluetoothDevice.BOND_BONDED);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, knh).putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED));
        idle();
        assertTrue(BeeProUtils.getInstance().isConnected());
        assertEquals("HI-FI - KNH 2", BeeProUtils.getInstance().getDeviceName());
        assertEquals(MainActivity.class.getName(), started(search).getComponent().getClassName());
        assertTrue(search.isFinishing());
    }

    @Test
    public void tapFromATabConnectsABondedHeadsetAndOnlyCloses() {
        BluetoothDevice kwh = device("00:00:00:00:00:01", "HI-FI - KWH 7", BluetoothDevice.BOND_BONDED);
        shadowOf(adapter()).setBondedDevices(new HashSet<>(Arrays.asList(kwh)));
        // The "value" extra of 1 opens the search screen as it is opened from a tab. A bonded
        // headset then connects on tap, and the screen just finishes without starting another
        // activity.
        SearchDeviceActivity search = start(SearchDeviceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchDeviceActivity.class).putExtra("value", 1));
        tap(search, 0);
        assertTrue(BeeProUtils.getInstance().isConnected());
        assertNull(started(search));
        assertTrue(search.isFinishing());
    }

    @Test
    public void connectFailureAfterATapIsShown() {
        adapter();
        SearchDeviceActivity search = start(SearchDeviceActivity.class);
        BluetoothDevice knh = device("00:00:00:00:00:04", "HI-FI - KNH 2", BluetoothDevice.BOND_NONE);
        found(knh);
        tap(search, 0);
        // Unlike the successful bonding test, the device itself still reports BOND_NONE and only
        // the broadcast says BONDED. The connection attempt fails and the failure alert is shown.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, knh).putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED));
        idle();
        assertFalse(BeeProUtils.getInstance().isConnected());
        assertEquals("Connection failed.", alert());

        // kwh lands in row 1, below knh. A BOND_NONE broadcast while it is connecting closes the
        // progress dialog and shows the same failure alert.
        BluetoothDevice kwh = device("00:00:00:00:00:06", "HI-FI - KWH 9", BluetoothDevice.BOND_NONE);
        found(kwh);
        tap(search, 1);
        Dialog connecting = latestDialog();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, kwh).putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE));
        idle();
        assertFalse(connecting.isShowing());
        assertEquals("Connection failed.", alert());
    }

    @Test
    public void whileConnectedOnlyTheCurrentHeadsetCanBeTappedToDisconnect() throws Exception {
        BluetoothDevice current = connectHeadset();
        BluetoothDevice other = device("00:00:00:00:00:01", "HI-FI - KWH 7", BluetoothDevice.BOND_BONDED);
        shadowOf(adapter()).setBondedDevices(new HashSet<>(Arrays.asList(current, other)));
        SearchDeviceActivity search = start(SearchDeviceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchDeviceActivity.class).putExtra("value", 1));
        RecyclerView list = list(search);
        // The bonded devices come from a HashSet, whose order is not fixed. The row of the
        // connected headset is therefore worked out from the adapter's list rather than assumed.
        int currentRow = ((com.selviro.blue.bean.BlueDevice) ((com.selviro.klipxtreme.ui.home.adapter.SppScannerAdapter) list.getAdapter())
                .getList().get(0)).getDevice().getAddress().equals(current.getAddress()) ? 0 : 1;

        // Tapping the other headset while one is connected is refused with an alert. The rows keep
        // their Connected and Unconnected labels.
        tap(search, 1 - currentRow);
        assertEquals("Please disconnect the current headphone device first.", alert());
        assertEquals("Connected", text(row(search, R.id.recycler_view, currentRow), R.id.tv_right_state));
        assertEquals("Unconnected", text(row(search, R.id.recycler_view, 1 - currentRow), R.id.tv_right_state));

        // Clears the dialogs seen so far, so that alert() afterwards only looks at dialogs raised
        // by the disconnect tap.
        ShadowDialog.reset();
        tap(search, currentRow);
        // Confirming the dialog disconnects the headset, and no alert is left showing.
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse(BeeProUtils.getInstance().isConnected());
        assertNull(alert());
    }

    @Test
    public void tabsShowTheHeadsetNameAndBattery() throws Exception {
        MainActivity main = start(MainActivity.class);
        assertEquals("Unconnected", text(main, R.id.title_text));
        // The battery is set before connecting, so the level the app reads on connect is 15. At
        // that level the label is drawn in red.
        headset.deviceInfo.battery = 15;
        connectHeadset();
        assertEquals("HI-FI - KWH", text(main, R.id.title_text));
        TextView battery = main.findViewById(R.id.tv_battery);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_battery).getVisibility());
        assertEquals("15%", battery.getText().toString());
        assertEquals(main.getColor(R.color.red), battery.getCurrentTextColor());

        ((RadioGroup) main.findViewById(R.id.rg)).check(R.id.socialcircle);
        idle();
        View anc = main.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("HI-FI - KWH", text(anc, R.id.title_text));
        assertEquals("15%", text(anc, R.id.tv_battery));

        // After a disconnect both headers hide the battery and the second one falls back to
        // "Unconnected".
        BeeProUtils.getInstance().disconnect();
        idle();
        assertEquals(View.GONE, main.findViewById(R.id.ll_battery).getVisibility());
        assertEquals(View.GONE, anc.findViewById(R.id.ll_battery).getVisibility());
        assertEquals("Unconnected", text(anc, R.id.title_text));
    }

    @Test
    public void ancSwitchAndModesReachTheHeadsetAndFollowItsReport() throws Exception {
        ANCActivity screen = start(ANCActivity.class);
        // Without a connection the switch only raises the connect alert and sends nothing.
        click(screen, R.id.switch_onoff);
        assertEquals("Please connect the headphone device.", alert());

        connectHeadset();
        ImageView onOff = screen.findViewById(R.id.switch_onoff);
        assertFalse(onOff.isSelected());
        // Switching on sets listening mode 2 in the headset. It also selects the low level and
        // sets the level image to 1.
        click(screen, R.id.switch_onoff);
        assertEquals(2, headset.deviceInfo.listeningModeState);
        assertTrue(onOff.isSelected());
        assertTrue(screen.findViewById(R.id.tv_low).isSelected());
        assertEquals(1, ((ImageView) screen.findViewById(R.id.img_onetwothree)).getDrawable().getLevel());

        // The high level writes ANC group index 1 and moves the selection from low to high.
        click(screen, R.id.view_height_level);
        assertEquals(1, headset.deviceInfo.ancGroup.activeGroupIndex);
        assertTrue(screen.findViewById(R.id.tv_height_level).isSelected());
        assertFalse(screen.findViewById(R.id.tv_low).isSelected());

        // Monitor sets listening mode 3 and image level 3, while `isAncEnable` still reports true.
        click(screen, R.id.tv_monitor);
        assertEquals(3, headset.deviceInfo.listeningModeState);
        assertTrue(screen.findViewById(R.id.tv_monitor).isSelected());
        assertEquals(3, ((ImageView) screen.findViewById(R.id.img_onetwothree)).getDrawable().getLevel());
        assertTrue(BeeProUtils.getInstance().isAncEnable());

        // Switching off writes mode 0 and hides the level image. A level tapped while the switch
        // is off leaves the mode at 0.
        click(screen, R.id.switch_onoff);
        assertEquals(0, headset.deviceInfo.listeningModeState);
        assertFalse(onOff.isSelected());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.img_onetwothree).getVisibility());
        click(screen, R.id.tv_low);
        assertEquals(0, headset.deviceInfo.listeningModeState);

        click(screen, R.id.switch_onoff);
        // Support flags are read from the headset at the time of the tap. Clearing one makes the
        // matching option raise its "not supported" alert instead of writing a mode.
        headset.deviceInfo.aptSupported = false;
        click(screen, R.id.view_monitor);
        assertEquals("Monitor is not supported by this headset.", alert());
        headset.deviceInfo.ancSupported = false;
        click(screen, R.id.view_low);
        assertEquals("ANC is not supported by this headset.", alert());
    }

    @Test
    public void eqPresetIsWrittenAndTheBarsFollow() throws Exception {
        EQActivity eq = start(EQActivity.class);
        click(eq, R.id.ll_cb_eq_status);
        assertEquals("Please connect the headphone device.", alert());

        connectHeadset();
        CheckBox status = eq.findViewById(R.id.cb_eq_status);
        assertFalse(status.isChecked());
        // Turning EQ on writes the classical preset, whose first band is 4.8 dB. The bars map gain
        // to progress as 1200 + 100 × gain, so 4.8 dB gives 1680 and 0 dB gives 1200.
        click(eq, R.id.ll_cb_eq_status);
        assertEquals(4.8, headset.audioEq.getGains()[0], 0.001);
        assertTrue(status.isChecked());
        assertEquals(1680, ((SeekBar) eq.findViewById(R.id.sb1)).getProgress());
        assertTrue(eq.findViewById(R.id.classical).isSelected());

        // A 20 dB gain saved through `BeeProUtils` while the preset is on changes neither the
        // headset's first band nor its bar. Both stay at 4.8 dB and 1680.
        BeeProUtils.getInstance().saveEQ(new double[]{20, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        idle();
        assertEquals(4.8, headset.audioEq.getGains()[0], 0.001);
        assertEquals(1680, ((SeekBar) eq.findViewById(R.id.sb1)).getProgress());

        // Turning EQ off writes 0 dB back to the headset and returns the bar to 1200.
        click(eq, R.id.ll_cb_eq_status);
        assertEquals(0, headset.audioEq.getGains()[0], 0.001);
        assertFalse(status.isChecked());
        assertEquals(1200, ((SeekBar) eq.findViewById(R.id.sb1)).getProgress());
    }

    @Test
    public void indexEqPanelWritesADraggedBandOrRestoresItWhenNotConnected() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.eq);
        assertEquals(View.VISIBLE, main.findViewById(R.id.pop_total).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.include_eq).getVisibility());
        SeekBar band = main.findViewById(R.id.sb3);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(band).getOnSeekBarChangeListener();

        // The drag is replayed through the bar's own listener: start, move to 1500, stop.
        // Unconnected, the bar springs back to 1200.
        drag.onStartTrackingTouch(band);
        band.setProgress(1500);
        drag.onStopTrackingTouch(band);
        idle();
        assertEquals(1200, band.getProgress());

        connectHeadset();
        drag.onStartTrackingTouch(band);
        band.setProgress(1500);
        drag.onStopTrackingTouch(band);
        idle();
        // sb3 is the third band, index 2. Progress 1500 gives (1500 − 1200) / 100 = 3.0 dB.
        assertEquals(3.0, headset.audioEq.getGains()[2], 0.001);
        assertEquals(1500, band.getProgress());

        ((RadioGroup) main.findViewById(R.id.rg)).check(R.id.more);
        idle();
        // With a band written, the "more" tab shows EQ as On. ANC stays Off until `openANC` is
        // called.
        assertEquals("On", text(main, R.id.eq_text));
        assertEquals("Off", text(main, R.id.anc_text));
        BeeProUtils.getInstance().openANC();
        idle();
        assertEquals("On", text(main, R.id.anc_text));
    }

    /**
     * A finger drags the upright bar from its middle (its wrapper is the bar as the user sees it).
     */
    private static void dragBar(Activity activity, int id, float up) {
        touch(activity, (View) activity.findViewById(id).getParent(), up);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void eqBarsStandUprightAndOtherBandsKeepTheirGainOverDrags() throws Exception {
        MainActivity main = start(MainActivity.class);
        connectHeadset();
        click(main, R.id.eq);
        // A drag of 0.2 upward from the bar's middle lifts band 3 above 3 dB. The same drag
        // downward takes it below −3 dB.
        dragBar(main, R.id.sb3, 0.2f);
        assertTrue(headset.audioEq.getGains()[2] > 3);
        dragBar(main, R.id.sb3, -0.2f);
        assertTrue(headset.audioEq.getGains()[2] < -3);

        EQActivity eq = start(EQActivity.class);
        // After the jazz preset, three small drags on band 1 raise only that band. Band 10 keeps
        // its preset 3.8 dB, which is progress 1200 + 380 = 1580.
        click(eq, R.id.jazz);
        for (int i = 0; i < 3; i++) {
            dragBar(eq, R.id.sb1, 0.1f);
        }
        assertTrue(headset.audioEq.getGains()[0] > 1);
        assertEquals(3.8, headset.audioEq.getGains()[9], 0.001);
        assertEquals(1580, ((SeekBar) eq.findViewById(R.id.sb10)).getProgress());
    }

    @Test
    public void volumeGoesToTheHeadsetOverSpp() throws Exception {
        MainActivity main = start(MainActivity.class);
        BluetoothDevice device = connectHeadset();
        // The app's SPP writes to the connected device are read back from this socket's output
        // sink.
        ShadowBluetoothSocket spp = sppSocket(device);
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        SeekBar volume = main.findViewById(R.id.voice_seekbar);
        int start = volume.getProgress();

        click(main, R.id.voice_on);
        // Frame layout as asserted: a lead byte, 0, the total length (5 here), a command byte,
        // then the value. Volume up sends the new level, start + 1, and the same frame is written
        // twice.
        byte[] up = {(byte) 0xFF, 0, 5, 0x16, (byte) (start + 1)};
        assertArrayEquals(up, readFrame(spp));
        assertArrayEquals(up, readFrame(spp));
        assertEquals(start + 1, AudioHelper.getInstance().getCurrentVolume(AudioManager.STREAM_MUSIC));
        // Volume down writes the level back to `start`. The second copy is read and dropped so the
        // next read lines up.
        click(main, R.id.voice_off);
        assertArrayEquals(new byte[]{(byte) 0xFF, 0, 5, 0x16, (byte) start}, readFrame(spp));
        readFrame(spp);

        AudioHelper.getInstance().setVolume(AudioManager.STREAM_MUSIC, 3);
        // Headset frames carry 1 as their second byte. The app answers this one with a five-byte
        // frame led by 0xEE and copies the system volume, 3, to the bar and to `DataUtil.volume`.
        headsetSends(spp, 0xFF, 0x01, 5, 0x11, 3);
        assertArrayEquals(new byte[]{(byte) 0xEE, 0, 5, 0x11, 0}, readFrame(spp));
        assertEquals(3, volume.getProgress());
        assertEquals(3, DataUtil.volume);
        readFrame(spp);

        AudioHelper.getInstance().setVolume(AudioManager.STREAM_MUSIC, 5);
        headsetSends(spp, 0xEE, 0x01, 5, 0x17, 5);
        assertEquals(5, volume.getProgress());
        readFrame(spp);
        // An empty sink proves no frames beyond those already read were written.
        assertEquals(0, spp.getOutputStreamSink().available());

        // A battery report of 15 updates the label, the icon level and `DataUtil.battery`, and a
        // dialog is showing afterwards.
        headsetSends(spp, 0xFF, 0x01, 5, 0x0B, 15);
        readFrame(spp);
        assertEquals("15%", text(main, R.id.tv_battery));
        assertEquals(15, ((ImageView) main.findViewById(R.id.iv_battery)).getDrawable().getLevel());
        assertEquals(15, DataUtil.battery);
        assertTrue(latestDialog().isShowing());
        assertTrue(audio != null);
    }

    @Test
    public void framesAreBuiltAndShortOnesIgnored() {
        // The length byte always equals the frame size: 5, 4 and 6 here. 300 is 0x12C, so only its
        // low byte 0x2C = 44 fits the value byte.
        assertArrayEquals(new byte[]{(byte) 0xFF, 0, 5, 22, 44}, XintongIssuedData.volumeSetting(300));
        assertArrayEquals(new byte[]{(byte) 0xFF, 0, 4, 9}, XintongIssuedUtil.getSendByte((byte) 9, null));
        assertArrayEquals(new byte[]{(byte) 0xEE, 0, 6, 3, 1, 2}, XintongIssuedUtil.sendNotify((byte) 3, new byte[]{1, 2}));
        DataUtil.volume = 4;
        // Neither frame changes the volume: the first has no value byte after the command, and the
        // second starts with 0xAA instead of one of the two lead bytes used elsewhere.
        XintongNotifyOrWriteUtil.notify(new byte[]{(byte) 0xFF, 1, 4, 0x11});
        XintongNotifyOrWriteUtil.notify(new byte[]{(byte) 0xAA, 1, 5, 0x11, 9});
        assertEquals(4, DataUtil.volume);
        XintongNotifyOrWriteUtil.notify(new byte[]{(byte) 0xEE, 1, 5, 20, 0});
        assertFalse(DataUtil.ancSwitch);
        // This report turns `ancSwitch` on and stores its value byte, 2, in `ancValue`.
        XintongNotifyOrWriteUtil.notify(new byte[]{(byte) 0xFF, 1, 5, 15, 2});
        assertTrue(DataUtil.ancSwitch);
        assertEquals(2, DataUtil.ancValue);
        // This test never connects a headset, and `writeData` reports false.
        assertFalse(XintongNotifyOrWriteUtil.writeData(XintongIssuedData.restart()));
    }
}
