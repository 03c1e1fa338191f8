/*
 * Robolectric tests that drive the app's screens and helpers from outside, using the start, click,
 * idle and started helpers inherited from AppTestCase. The screen tests start activities, tap rows
 * or buttons, and check the class name in each resulting intent, the titles shown, and whether the
 * screen finishes with the right animations. The remaining tests exercise several pieces
 * separately: a Retrofit client on a local HttpServer through RxJavaHelper2CallAdapterFactory and
 * an activity's manager, JsonUtils, ViewHelper's tagging, checking and input dialog,
 * GlideImageLoader, and BtUtil against Robolectric's Bluetooth shadows.
 */
package com.selviro.klipxtreme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.selviro.klipxtreme.base.dto.BaseDTO;
import com.selviro.klipxtreme.helper.OnCheckTextViewListener;
import com.selviro.klipxtreme.helper.ViewHelper;
import com.selviro.klipxtreme.net.adapter.RxJavaHelper2CallAdapterFactory;
import com.selviro.klipxtreme.rxjava.RxJavaHelper;
import com.selviro.klipxtreme.ui.account.view.AccountManageActivity;
import com.selviro.klipxtreme.ui.home.view.MainActivity;
import com.selviro.klipxtreme.ui.home.view.PlayerActivity;
import com.selviro.klipxtreme.ui.home.view.SocialCircleFragment;
import com.selviro.klipxtreme.ui.login.view.LoginActivity;
import com.selviro.klipxtreme.ui.more.view.ANCActivity;
import com.selviro.klipxtreme.ui.more.view.AboutUsActivity;
import com.selviro.klipxtreme.ui.more.view.AccountActivity;
import com.selviro.klipxtreme.ui.more.view.AccountNameActivity;
import com.selviro.klipxtreme.ui.more.view.AccountPasswordActivity;
import com.selviro.klipxtreme.ui.more.view.AccountPhoneActivity;
import com.selviro.klipxtreme.ui.more.view.BurnInActivity;
import com.selviro.klipxtreme.ui.more.view.EQActivity;
import com.selviro.klipxtreme.ui.more.view.FeedbackActivity;
import com.selviro.klipxtreme.ui.more.view.GuideForUseActivity;
import com.selviro.klipxtreme.ui.more.view.KlipxtremeActivity;
import com.selviro.klipxtreme.ui.more.view.UpdateActivity;
import com.selviro.klipxtreme.ui.more.view.UpdatingActivity;
import com.selviro.klipxtreme.ui.socialcircle.view.ReleaseActivity;
import com.selviro.klipxtreme.util.BtUtil;
import com.selviro.klipxtreme.util.GlideImageLoader;
import com.selviro.klipxtreme.util.JsonUtils;
import com.selviro.klipxtreme.widget.RoundImageView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class ScreensTest extends AppTestCase {

    @Test
    public void moreTabRowsOpenTheirScreens() {
        MainActivity main = start(MainActivity.class);
        ((android.widget.RadioGroup) main.findViewById(R.id.rg)).check(R.id.more);
        idle();
        int[] rows = {R.id.burnin, R.id.burnin_text, R.id.eq, R.id.anc, R.id.account_manage, R.id.update, R.id.guide,
                R.id.aboutus, R.id.website, R.id.feedback};
        Class<?>[] screens = {BurnInActivity.class, BurnInActivity.class, EQActivity.class, ANCActivity.class, AccountManageActivity.class,
                UpdateActivity.class, GuideForUseActivity.class, AboutUsActivity.class, KlipxtremeActivity.class, FeedbackActivity.class};
        // Index 1 relies on the more tab's fragment being second in the manager's list; if the
        // order of MainActivity's fragments changes, the rows are searched in the wrong view.
        View more = main.getSupportFragmentManager().getFragments().get(1).getView();
        for (int i = 0; i < rows.length; i++) {
            more.findViewById(rows[i]).performClick();
            idle();
            if (rows[i] == R.id.burnin_text) {
                // For this row, started(main) must give null; continue skips startNext, since
                // there is no intent to follow.
                assertNull(started(main));
                continue;
            }
            Intent next = started(main);
            assertNotNull(screens[i].getName(), next);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Each target screen is also started from its intent, so a screen that fails while
            // being created fails this test too, not only a wrong class name.
            startNext(main, next);
        }
        // Logout is tapped last, after every row has been visited, and must lead to LoginActivity.
        click(main, R.id.logout);
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onAPhoneTheMoreTabScrollsAndLabelledImagesTakeTaps() {
        MainActivity main = start(MainActivity.class);
        ImageView repeat = main.findViewById(R.id.iv_play_type);
        // touch goes through touch dispatch rather than performClick, so the icon must take real
        // taps; one tap must leave its drawable at level 2.
        touch(main, repeat);
        assertEquals(2, repeat.getDrawable().getLevel());

        ((android.widget.RadioGroup) main.findViewById(R.id.rg)).check(R.id.more);
        idle();
        // The drag scrolls the more tab, and idleFor(1000) lets the scroll finish before anything
        // is measured.
        drag(main, 180, 500, 100);
        idleFor(1000);
        Rect seen = new Rect();
        for (View row : new View[]{main.findViewById(R.id.tv_version), main.findViewById(R.id.logout)}) {
            // A row passes only if its visible rectangle is as tall as the row itself, so a row
            // cut off at the screen edge fails; the height > 0 check stops a collapsed row from
            // passing as 0 == 0.
            assertTrue(row.getHeight() > 0 && row.getGlobalVisibleRect(seen) && seen.height() == row.getHeight());
        }
        // Tapping the website row after scrolling shows that the scrolled rows still receive
        // touches and open the site screen.
        touch(main, main.findViewById(R.id.website));
        assertEquals(KlipxtremeActivity.class.getName(), started(main).getComponent().getClassName());
    }

    private void startNext(MainActivity main, Intent next) {
        // Starts the activity class named in the intent, passing the same intent so any extras
        // reach it. asSubclass throws if the class is not an Activity, and a missing class is
        // rethrown as an AssertionError so it reports as a test failure.
        try {
            start(Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void screensShowTheirTitlesAndViews() {
        assertEquals("Burn-in", text(start(BurnInActivity.class), R.id.title_text));
        assertEquals("Update", text(start(UpdateActivity.class), R.id.title_text));
        // UpdatingActivity shares the title "Update" with UpdateActivity, so both assertions
        // expect the same text.
        assertEquals("Update", text(start(UpdatingActivity.class), R.id.title_text));
        assertEquals("The guidance is being sorted out.", text(start(GuideForUseActivity.class), R.id.text));
        assertEquals("Log in", text(start(LoginActivity.class), R.id.title_text));
        AboutUsActivity about = start(AboutUsActivity.class);
        assertEquals("About us", text(about, R.id.title_text));
        assertEquals("Klipxtreme", text(about, R.id.tv_app_name));
        assertEquals("1.0", text(about, R.id.tv_version));

        ReleaseActivity release = start(ReleaseActivity.class);
        assertEquals("New circle", text(release, R.id.title_text));
        assertNotNull(release.findViewById(R.id.edittext));

        FeedbackActivity host = start(FeedbackActivity.class);
        // FeedbackActivity only hosts the fragment here. commitNow attaches it synchronously, so
        // its view exists on the next line, where get(0) assumes it is the first fragment the
        // manager lists.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SocialCircleFragment()).commitNow();
        View circle = host.getSupportFragmentManager().getFragments().get(0).getView();
        // The fragment hides its title bar text but keeps the right-hand image clickable; that
        // image opens ReleaseActivity.
        assertEquals(View.GONE, circle.findViewById(R.id.title).getVisibility());
        circle.findViewById(R.id.title_right_image).performClick();
        assertEquals(ReleaseActivity.class.getName(), started(host).getComponent().getClassName());
    }

    @Test
    public void accountScreensOpenAndConfirmCloses() {
        AccountActivity account = start(AccountActivity.class);
        int[] rows = {R.id.username, R.id.phone, R.id.password};
        // The three arrays line up by index; each account screen uses its own id for its confirm
        // button.
        int[] confirms = {R.id.confirm, R.id.btn_confirm, R.id.btn_cofirm};
        Class<?>[] screens = {AccountNameActivity.class, AccountPhoneActivity.class, AccountPasswordActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(account, rows[i]);
            Intent next = started(account);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        for (int i = 0; i < rows.length; i++) {
            // The second loop starts each screen directly by class, without the intent captured
            // above, so the screens are checked without extras.
            android.app.Activity screen = start(screens[i].asSubclass(android.app.Activity.class));
            click(screen, confirms[i]);
            // isFinishing() being true right after the click shows that confirm closes the screen
            // synchronously.
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void playerClosesWithItsAnimation() {
        PlayerActivity player = start(PlayerActivity.class);
        click(player, R.id.img_song);
        // A tap on the song image must not close the player; only arrowdown and text_player do.
        assertFalse(player.isFinishing());
        click(player, R.id.arrowdown);
        assertTrue(player.isFinishing());
        // The shadow keeps the transition passed on finishing: the player leaves with
        // anim_activity_up as enter and anim_activity_down as exit.
        assertEquals(R.anim.anim_activity_up, shadowOf(player).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.anim_activity_down, shadowOf(player).getPendingTransitionExitAnimationResourceId());
        // A fresh player is started because the first one is already finishing.
        PlayerActivity again = start(PlayerActivity.class);
        click(again, R.id.text_player);
        assertTrue(again.isFinishing());
    }

    @Test
    public void websiteRowsOpenTheirPage() {
        KlipxtremeActivity site = start(KlipxtremeActivity.class);
        click(site, R.id.rl_eng);
        Intent view = shadowOf(site).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The expected addresses are read from the activity's own eng_URL and es_URL fields, so
        // the test does not pin the URLs themselves.
        assertEquals(site.eng_URL, view.getDataString());
        click(site, R.id.rl_spanish);
        assertEquals(site.es_URL, shadowOf(site).getNextStartedActivity().getDataString());

        // With checkActivities(true), Robolectric's startActivity throws ActivityNotFoundException
        // when nothing resolves the intent, and here no browser is installed. The test passing
        // shows that the click path handles that failure: nothing starts and the screen stays
        // open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(site, R.id.rl_eng);
        assertNull(shadowOf(site).getNextStartedActivity());
        assertFalse(site.isFinishing());
    }

    interface Api {
        /**
         * Each method returns an RxJavaHelper, which Retrofit can produce only through the
         * RxJavaHelper2CallAdapterFactory added to the builder.
         */
        @GET("user")
        RxJavaHelper<User> user();

        @GET("missing")
        RxJavaHelper<User> missing();

        /**
         * The code in the path is echoed back by the test server as the code field of a BaseDTO.
         */
        @GET("answer/{code}")
        RxJavaHelper<BaseDTO<Object>> answer(@Path("code") String code);
    }

    static class User {
        String name;
    }

    @Test
    public void retrofitCallsRunThroughRxJavaHelperAndTheScreensManager() throws Exception {
        // Port 0 lets the system choose a free port, which is read back from getAddress() when the
        // base URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Only /user and paths under /answer/ are served; any other path, such as /missing,
            // gets a 404 with the body "no".
            boolean found = path.equals("/user") || path.startsWith("/answer/");
            // For /answer/11009 the text after the last slash becomes the code, so the body is
            // {"code":"11009","msg":"Token expired"}.
            String json = path.equals("/user") ? "{\"name\":\"Ann\"}"
                    : "{\"code\":\"" + path.substring(path.lastIndexOf('/') + 1) + "\",\"msg\":\"Token expired\"}";
            byte[] body = (found ? json : "no").getBytes(StandardCharsets.UTF_8);
            // The exact body length is sent as the content length before the body is written, and
            // close() ends the exchange.
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            Api api = new Retrofit.Builder()
                    .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaHelper2CallAdapterFactory.create())
                    .build().create(Api.class);
            assertEquals("Ann", api.user().blockingFirst().name);
            try {
                // The 404 from /missing surfaces through the adapter as a Retrofit HttpException
                // carrying code 404, so reaching fail() means no error was raised.
                api.missing().blockingFirst();
                fail();
            } catch (HttpException e) {
                assertEquals(404, e.code());
            }

            FeedbackActivity screen = start(FeedbackActivity.class);
            List<Object> answers = new ArrayList<>();
            // Code 11009 is treated as an expired login. The manager shows the message from msg as
            // a toast and, after time passes, starts LoginActivity. The answer itself is never
            // passed to answers, as the size check at the end confirms.
            screen.getManager().subscribe(api.answer("11009"), answers::add);
            // The toast appears only after the response arrives, so the test waits for it instead
            // of reading it at once.
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Token expired", ShadowToast.getTextOfLatestToast());
            // LoginActivity is started only after the clock moves on, which is why the clock is
            // advanced by a second before the intent is read.
            idleFor(1000);
            assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            screen.getManager().subscribe(api.answer("0"), answers::add);
            waitFor(() -> !answers.isEmpty());
            assertEquals("0", ((BaseDTO<?>) answers.get(0)).getCode());
            // A size of 1 shows that only the code 0 answer was delivered; the 11009 answer was
            // held back.
            assertEquals(1, answers.size());
        } finally {
            // Stopping the server in finally releases its port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void jsonRoundTripAndBadJson() {
        User ann = new User();
        ann.name = "Ann";
        assertEquals("Ann", JsonUtils.deserialize(JsonUtils.serialize(ann), User.class).name);
        try {
            // Truncated JSON must raise Gson's JsonSyntaxException through JsonUtils rather than
            // return null or a partly filled User.
            JsonUtils.deserialize("{name:", User.class);
            fail();
        } catch (JsonSyntaxException expected) {
        }
    }

    @Test
    public void viewHelperTagsChecksAndSetsViews() {
        FeedbackActivity activity = start(FeedbackActivity.class);
        LinearLayout row = new LinearLayout(activity);
        TextView a = new TextView(activity);
        Button b = new Button(activity);
        row.addView(a);
        row.addView(new Space(activity));
        row.addView(b);
        View.OnClickListener listener = v -> { };
        // clickItem numbers only the children of the given type: a gets 0, and b, a Button and so
        // also a TextView, gets 1 even though it is the third child. The Space in between gets no
        // tag.
        ViewHelper.clickItem(row, listener, TextView.class);
        assertEquals(0, a.getTag());
        assertEquals(1, b.getTag());
        assertNull(row.getChildAt(1).getTag());

        List<String> values = new ArrayList<>();
        // A one-element array lets the anonymous listener count its calls, because a captured
        // local variable must be effectively final.
        int[] empty = new int[1];
        OnCheckTextViewListener check = new OnCheckTextViewListener() {
            @Override
            public boolean onCheckEmpty(TextView tv) {
                empty[0]++;
                return tv == a;
            }

            @Override
            public void onNoEmpty(List<String> list) {
                values.addAll(list);
            }
        };
        b.setText(" x ");
        // Trace of the first run: a is blank, onCheckEmpty(a) returns true and checking goes on;
        // b's " x " is trimmed to "x", so onNoEmpty receives ["x"].
        ViewHelper.checkTextViewEmpty(check, a, b);
        assertEquals(List.of("x"), values);
        b.setText(" ");
        // Trace of the second run: b is now blank and checked first, onCheckEmpty(b) returns
        // false, so a is never checked and onNoEmpty is not called. That leaves two checks in all
        // and values still holding one entry.
        ViewHelper.checkTextViewEmpty(check, b, a);
        assertEquals(2, empty[0]);
        assertEquals(1, values.size());

        // A null value sets empty text rather than the text "null".
        ViewHelper.setTextViewNonVal(new TextView[]{a, b}, new String[]{null, "y"});
        assertEquals("", a.getText().toString());
        assertEquals("y", b.getText().toString());
        try {
            // One view with two values is a length mismatch and must throw.
            ViewHelper.setTextViewNonVal(new TextView[]{a}, new String[]{"1", "2"});
            fail();
        } catch (RuntimeException expected) {
        }

        View loose = new View(activity);
        // The view has no parent and no layout params, yet setMargins still leaves
        // MarginLayoutParams with a left margin of 4 and a bottom margin of 8.
        ViewHelper.setMargins(loose, 4, 8);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) loose.getLayoutParams();
        assertEquals(4, lp.leftMargin);
        assertEquals(8, lp.bottomMargin);
    }

    @Test
    public void inputTextAsksForTheValueUnderItsKey() {
        FeedbackActivity activity = start(FeedbackActivity.class);
        LinearLayout cell = new LinearLayout(activity);
        TextView key = new TextView(activity);
        key.setText("Name");
        TextView value = new TextView(activity);
        cell.addView(key);
        cell.addView(value);
        // The cell's tags carry the dialog settings: InputType.TYPE_CLASS_NUMBER and a maximum
        // length of 3. The first child is the key label and the second receives the value.
        cell.setTag(R.id.key_tag_input_type, InputType.TYPE_CLASS_NUMBER);
        cell.setTag(R.id.key_tag_input_max_length, 3);
        String[] got = new String[1];
        ViewHelper.inputTextAndSetVal(activity, cell, s -> got[0] = s);
        EditText input = editTexts(latestDialog().getWindow().getDecorView()).get(0);
        assertEquals(InputType.TYPE_CLASS_NUMBER, input.getInputType());
        // With a maximum length of 3, setting "12345" keeps only "123", which the positive button
        // then writes both to the value view and to the callback.
        input.setText("12345");
        assertEquals("123", input.getText().toString());
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("123", value.getText().toString());
        assertEquals("123", got[0]);

        // A bare TextView is not a cell, and a group with a single child has no value view, so
        // both must throw.
        for (View wrong : new View[]{new TextView(activity), single(activity)}) {
            try {
                ViewHelper.inputTextAndSetVal(activity, wrong, s -> { });
                fail();
            } catch (RuntimeException expected) {
            }
        }
    }

    private static LinearLayout single(FeedbackActivity activity) {
        LinearLayout cell = new LinearLayout(activity);
        cell.addView(new TextView(activity));
        return cell;
    }

    @Test
    public void glideLoaderFillsARoundImageView() throws Exception {
        FeedbackActivity activity = start(FeedbackActivity.class);
        GlideImageLoader loader = new GlideImageLoader();
        ImageView view = loader.createImageView(activity);
        assertTrue(view instanceof RoundImageView);
        // The view is laid out at 48 by 48 because Glide waits for a non-zero size before loading
        // into a view, and waitFor covers the load finishing asynchronously.
        view.layout(0, 0, 48, 48);
        loader.displayImage(activity, R.drawable.logo_solo_main, view);
        waitFor(() -> view.getDrawable() != null);
        assertNotNull(view.getDrawable());
    }

    @Test
    public void btUtilReachesTheBluetoothHost() throws Exception {
        // Granted at install, as the manifest asks; target SDK 30 checks it for a profile proxy.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.BLUETOOTH);
        BluetoothDevice device = device("00:00:00:00:00:09", "HI-FI - KWH 9", BluetoothDevice.BOND_NONE);
        // setCreatedBond(true) makes the shadow report a successful bond request, which createBond
        // must pass on as true.
        shadowOf(device).setCreatedBond(true);
        assertTrue(BtUtil.createBond(device));
        android.bluetooth.BluetoothHeadset[] proxy = new android.bluetooth.BluetoothHeadset[1];
        // The listener stores the headset proxy that Robolectric hands back once the looper runs;
        // idle() on the next line runs it.
        adapter().getProfileProxy(RuntimeEnvironment.getApplication(), new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile p) {
                proxy[0] = (android.bluetooth.BluetoothHeadset) p;
            }

            @Override
            public void onServiceDisconnected(int profile) {
            }
        }, BluetoothProfile.HEADSET);
        idle();
        // That same headset object is set on the shadow adapter for HEADSET, and the final
        // assertion reads the connected devices from it.
        shadowOf(adapter()).setProfileProxy(BluetoothProfile.HEADSET, proxy[0]);
        BtUtil.connectSysDevice(device, adapter(), RuntimeEnvironment.getApplication());
        idle();
        assertTrue(proxy[0].getConnectedDevices().contains(device));
    }
}
