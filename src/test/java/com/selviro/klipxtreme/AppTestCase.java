/*
 * Base class for the app's Robolectric tests: its helpers start activities through tracked
 * controllers, drive the main looper, touch views, and play the part of the phone's Bluetooth
 * headset and its songs. cleanState wipes the three tables and installs SongProvider before each
 * test; stopApp disconnects the headset, destroys any tracked activity still alive and waits for
 * the SPP socket to close. Activities must be started through start for stopApp to destroy them.
 * Songs added by addSong live in a static list that SongProvider reads back, and headset traffic
 * goes through the shadow SPP socket's streams.
 */
package com.selviro.klipxtreme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selviro.blue.SppProvider;
import com.selviro.klipxtreme.liteOrm.util.FileInfoEntityServiceImp;
import com.selviro.klipxtreme.liteOrm.util.SongInfoEntityServiceImp;
import com.selviro.klipxtreme.liteOrm.util.UserInfoEntityServiceImp;
import com.selviro.klipxtreme.util.BeeProUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Runs each test in the started app (Robolectric as the phone): empty tables, the headset
 * disconnected, and the activities it starts destroyed afterwards.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestCase {

    /**
     * Used only by sppSocket, to get the shadow of the headset's SPP socket.
     */
    protected static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Every controller made by start, so that stopApp and returnTo can reach its activity.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Static because SongProvider, a fresh instance each test, reads its rows from here;
     * cleanState empties it.
     */
    private static final List<Object[]> songs = new ArrayList<>();

    @Before
    public void cleanState() throws Exception {
        // ButterKnife re-enables clicks from a posted task, which a previous test's end may drop.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        // The three tables are wiped so that no user, file or song records carry over between
        // tests.
        UserInfoEntityServiceImp.getInstance().deleteAll();
        FileInfoEntityServiceImp.getInstance().deleteAll();
        SongInfoEntityServiceImp.getInstance().deleteAll();
        songs.clear();
        // Registering under MediaStore.AUTHORITY makes SongProvider answer every MediaStore query,
        // such as the one in AudioUtils.getAllSongs.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new SongProvider());
    }

    @After
    public void stopApp() throws Exception {
        // Disconnects only when connected; idle then runs what the disconnect posted before the
        // screens are torn down.
        if (BeeProUtils.getInstance().isConnected()) {
            BeeProUtils.getInstance().disconnect();
        }
        idle();
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // Waits up to about 3 s for SppProvider's socket to be cleared, so the next test starts
        // with no link.
        waitFor(() -> readSocketField() == null);
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup runs create, start, post-create and resume, and makes the window visible.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /**
     * Lays out the activity's list and gives the view of one of its rows.
     */
    protected static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // measure(0, 0) passes unspecified specs; the fixed 1080 x 4000 layout then binds the rows
        // that fit, and a position outside that area has no holder, so itemView throws
        // NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Takes a started activity to the background and back, as returning to it from another screen
     * does.
     */
    protected void returnTo(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                // Pause and stop, then restart, start and resume: the order Android uses when a
                // screen comes back.
                controller.pause().stop().restart().start().resume();
            }
        }
        idle();
    }

    /**
     * Starts the activity the given one asked for last, as Android would.
     */
    protected Activity startNext(Activity from) {
        // getNextStartedActivity takes the intent off the queue, so each call starts the next one
        // requested; with none queued it returns null and this throws NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The last activity the given one started, past the permission requests; null for none.
     */
    protected static Intent started(Activity from) {
        Intent last = null;
        // Drains the whole queue, so a later call sees only activities started afterwards; intents
        // with no component are skipped too.
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && !next.getComponent().getPackageName().startsWith("org.robolectric")) {
                last = next;
            }
        }
        return last;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long ms) {
        // Moves the looper's clock forward and runs delayed tasks as they fall due: idleFor(500)
        // fires a 500 ms postDelayed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds of a 10 ms sleep and an idle, about 3 s; it returns without failing
        // when the condition never holds, leaving the check to the caller.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        idle();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling lets work the click posted run before the test checks.
        idle();
    }

    /**
     * Moves a finger over the activity's window as a user would: down at (x, fromY), ten moves,
     * up at (x, toY); window pixels.
     */
    protected static void drag(Activity activity, float x, float fromY, float toY) {
        View window = activity.getWindow().getDecorView();
        long t = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // The moves are evenly spaced: from y 500 to 300 the fifth move sits at y 400, 50 ms
            // after the down.
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, toY, 0));
        idle();
    }

    /**
     * A finger down on the middle of the view, moved up by the given share of its height (down
     * when negative), through the window.
     */
    protected static void touch(Activity activity, View view, float up) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float middle = at[1] + view.getHeight() / 2f;
        // At (0, 1000) with height 200 and up 0.5, the drag runs from y 1100 to 1000; up 0 gives a
        // tap, with the moves in place.
        drag(activity, at[0] + view.getWidth() / 2f, middle, middle - up * view.getHeight());
    }

    protected static void touch(Activity activity, View view) {
        touch(activity, view, 0);
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Presses a button of the latest (appcompat) AlertDialog.
     */
    protected static void pressDialogButton(int which) {
        ((androidx.appcompat.app.AlertDialog) latestDialog()).getButton(which).performClick();
        idle();
    }

    /**
     * The EditTexts of a dialog, in order.
     */
    protected static List<android.widget.EditText> editTexts(View root) {
        List<android.widget.EditText> found = new ArrayList<>();
        // Depth-first, parent before children, so the EditTexts come in layout order.
        if (root instanceof android.widget.EditText) {
            found.add((android.widget.EditText) root);
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                found.addAll(editTexts(((android.view.ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    // ---- the phone's Bluetooth and the headset

    protected static BluetoothAdapter adapter() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        return adapter;
    }

    protected static BluetoothDevice device(String address, String name, int bondState) {
        BluetoothDevice device = adapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(bondState);
        return device;
    }

    /**
     * Connects the headset through the app's own BeeProUtils and waits for the SPP link.
     */
    protected static BluetoothDevice connectHeadset() throws Exception {
        BluetoothDevice headset = device("00:11:22:33:44:55", "HI-FI - KWH", BluetoothDevice.BOND_BONDED);
        BeeProUtils.getInstance().connect(headset);
        idle();
        // The link counts as up once SppProvider's private socket is set, as read through
        // readSocketField.
        waitFor(() -> readSocketField() != null);
        return headset;
    }

    protected static ShadowBluetoothSocket sppSocket(BluetoothDevice headset) throws Exception {
        // The shadow's streams let a test read what the app wrote and feed in what the headset
        // says.
        return shadowOf(headset.createRfcommSocketToServiceRecord(SPP_UUID));
    }

    /**
     * Reads one frame the app wrote to the headset over SPP.
     */
    protected static byte[] readFrame(ShadowBluetoothSocket socket) throws Exception {
        InputStream sink = socket.getOutputStreamSink();
        byte[] head = new byte[3];
        readFully(sink, head, 0, 3);
        // The third byte is the whole frame's length, head included: a head ending in 6 reads
        // three more bytes. The byte is signed, so only lengths up to 127 work.
        byte[] frame = java.util.Arrays.copyOf(head, head[2]);
        readFully(sink, frame, 3, frame.length - 3);
        return frame;
    }

    private static void readFully(InputStream in, byte[] b, int off, int len) throws Exception {
        while (len > 0) {
            // read may return fewer bytes than asked for, so this loops until len is met.
            int n = in.read(b, off, len);
            off += n;
            len -= n;
        }
    }

    /**
     * Sends a frame from the headset to the app and waits until the app handled it.
     */
    protected static void headsetSends(ShadowBluetoothSocket socket, int... frame) throws Exception {
        // Idling first keeps earlier posted work from being mistaken for this frame's handling.
        idle();
        for (int b : frame) {
            // Each int is written as its low 8 bits, so 0xAA and -86 send the same byte.
            socket.getInputStreamFeeder().write(b);
        }
        socket.getInputStreamFeeder().flush();
        // The app's reader thread posts the frame to the main thread.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            // Waits up to 5 s for a task to appear on the main looper.
            Thread.sleep(10);
        }
        idle();
    }

    private static Object readSocketField() {
        try {
            java.lang.reflect.Field f = SppProvider.class.getDeclaredField("socket");
            f.setAccessible(true);
            // Reflection on a private field: if the field is renamed in SppProvider, every caller
            // fails with AssertionError.
            return f.get(SppApp.myProvider);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // ---- the phone's songs

    /**
     * Puts a song in the MediaStore and lets the media player play it.
     */
    protected static void addSong(String id, String title, String artist, int durationMs) {
        // The file path comes from the title: Rain gives /sdcard/Music/Rain.mp3, so two songs with
        // the same title share one path.
        String path = "/sdcard/Music/" + title + ".mp3";
        // The row values follow SongProvider's column order: id, title, artist, duration, path.
        songs.add(new Object[]{id, title, artist, durationMs, path});
        // The media player learns this path's duration and prepares it with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    public static class SongProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Ignores the projection, selection and sort order: rows come back in the order
            // addSong added them, always with these five columns.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATA});
            for (Object[] song : songs) {
                cursor.addRow(song);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
