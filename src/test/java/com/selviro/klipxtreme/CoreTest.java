/*
 * Tests the app's shared screen behaviour on top of AppTestCase: start-up wiring, the main tabs,
 * the title bar, the activity stack, common dialogs and toasts, low-battery alarms, error-code
 * handling, intent extras, permissions, the fast-click guard, the request manager and three custom
 * widgets. Each test starts its screens through start so the base class tears them down. The
 * low-battery tests set SppApp.lowBattery first and then drive the app through DataUtil.notify.
 * PermissionScreen subclasses FeedbackActivity to count the base callbacks that the permission and
 * manager tests check.
 */
package com.selviro.klipxtreme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lzx.starrysky.StarrySky;
import com.selviro.klipxtreme.base.dto.BaseDTO;
import com.selviro.klipxtreme.dialog.CommonDialog;
import com.selviro.klipxtreme.helper.DialogHelper;
import com.selviro.klipxtreme.helper.ToastHelper;
import com.selviro.klipxtreme.liteOrm.DbCfgUtil;
import com.selviro.klipxtreme.spp.util.DataUtil;
import com.selviro.klipxtreme.ui.home.view.AncFragment;
import com.selviro.klipxtreme.ui.home.view.IndexFragment;
import com.selviro.klipxtreme.ui.home.view.MainActivity;
import com.selviro.klipxtreme.ui.home.view.MoreFragment;
import com.selviro.klipxtreme.ui.home.view.SearchDeviceActivity;
import com.selviro.klipxtreme.ui.login.view.LoginActivity;
import com.selviro.klipxtreme.ui.more.view.FeedbackActivity;
import com.selviro.klipxtreme.util.ActivityStack;
import com.selviro.klipxtreme.util.DialogUtil;
import com.selviro.klipxtreme.util.ToastUtils;
import com.selviro.klipxtreme.widget.EqSlideView;
import com.selviro.klipxtreme.widget.MyFriendListView;
import com.selviro.klipxtreme.widget.OvalImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.Observable;

public class CoreTest extends AppTestCase {

    @Test
    public void appStartsWithDatabasePlayerAndLink() {
        // Everything SppApp sets up at launch is checked before any screen starts.
        assertTrue(RuntimeEnvironment.getApplication() instanceof SppApp);
        assertNotNull(DbCfgUtil.getDbCfgUtil().getLiteOrm());
        assertNotNull(StarrySky.with());
        assertNotNull(SppApp.myProvider);
        MainActivity main = start(MainActivity.class);
        assertNotNull(main.mPresenter);
        // A started MainActivity registers itself as a DataUtil listener and becomes
        // SppApp.mSelectActivity.
        assertTrue(DataUtil.listenerSet.contains(main));
        assertSame(main, SppApp.mSelectActivity);
    }

    @Test
    public void mainTabsSwitchAndKeepTheirFragments() {
        // Tabs show and hide fragments rather than replace them: returning to More gives the same
        // instance, and three fragments stay in the manager.
        MainActivity main = start(MainActivity.class);
        RadioGroup rg = main.findViewById(R.id.rg);
        assertTrue(fragment(main, IndexFragment.class).isVisible());

        rg.check(R.id.more);
        // idle lets the fragment transaction committed by the tab change run.
        idle();
        Fragment more = fragment(main, MoreFragment.class);
        assertTrue(more.isVisible());
        assertTrue(fragment(main, IndexFragment.class).isHidden());

        rg.check(R.id.socialcircle);
        idle();
        assertTrue(fragment(main, AncFragment.class).isVisible());
        assertTrue(more.isHidden());

        rg.check(R.id.more);
        idle();
        assertSame(more, fragment(main, MoreFragment.class));
        assertTrue(more.isVisible());
        assertEquals(3, main.getSupportFragmentManager().getFragments().size());
    }

    private static Fragment fragment(MainActivity main, Class<?> cls) {
        // Returns the first fragment of the class, or null if the manager holds none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f;
        }
        return null;
    }

    @Test
    public void titleBarLeftButtonClosesTheScreenUnlessACallbackIsSet() {
        FeedbackActivity feedback = start(FeedbackActivity.class);
        assertEquals("Feedback", text(feedback, R.id.title_text));
        // FeedbackActivity sets no callback, so its left button finishes it.
        click(feedback, R.id.title_left);
        assertTrue(feedback.isFinishing());

        MainActivity main = start(MainActivity.class);
        // MainActivity's callback instead opens SearchDeviceActivity with value 1 and keeps the
        // screen open.
        main.findViewById(R.id.title_left).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchDeviceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("value", 0));
        assertFalse(main.isFinishing());
    }

    @Test
    public void aScreenRecreatedOnRotationLeavesTheActivityStack() throws Exception {
        // Built directly rather than through start, so this test destroys it itself at the end.
        ActivityController<FeedbackActivity> feedback = Robolectric.buildActivity(FeedbackActivity.class).setup();
        Activity before = feedback.get();
        feedback.recreate();
        // The stack is private, so it is read by reflection; after recreate the old instance is
        // gone and the new one is in.
        java.lang.reflect.Field open = ActivityStack.class.getDeclaredField("activities");
        open.setAccessible(true);
        java.util.List<?> stack = (java.util.List<?>) open.get(ActivityStack.getInstance());
        assertFalse(stack.contains(before));
        assertTrue(stack.contains(feedback.get()));
        feedback.pause().stop().destroy();
    }

    @Test
    public void commonDialogsCloseAfterTheirTimeOrStayForAButton() {
        Activity activity = start(FeedbackActivity.class);
        DialogUtil.showSingleDialogResId(activity, R.string.connected, 500);
        Dialog single = latestDialog();
        assertTrue(single.isShowing());
        // The single dialog's 500 ms timer runs on the looper clock, so idleFor(500) closes it.
        idleFor(500);
        assertFalse(single.isShowing());

        boolean[] right = new boolean[1];
        DialogUtil.showDialogTwo(activity, "Delete?", (v, dialog) -> right[0] = true);
        Dialog two = latestDialog();
        // A two-button dialog has no timer: it is still up after 5 s of looper time.
        idleFor(5000);
        assertTrue(two.isShowing());
        // Index 1 is the right button, which runs the callback; index 0, the left one, closes the
        // dialog.
        buttons(two)[1].performClick();
        assertTrue(right[0]);
        buttons(two)[0].performClick();
        assertFalse(two.isShowing());

        DialogUtil.showLeftBlackCancel(activity, R.string.yes, R.string.sure_disconnect, (v, dialog) -> dialog.dismiss());
        Button[] black = buttons(latestDialog());
        // showLeftBlackCancel paints the left button black and labels the right one with the given
        // text.
        assertEquals(Color.BLACK, black[0].getCurrentTextColor());
        assertEquals("Yes", black[1].getText().toString());

        boolean[] one = new boolean[1];
        DialogUtil.showDialogOne(activity, R.string.connect_fail, R.string.ok_text, (v, dialog) -> one[0] = true);
        Button[] only = buttons(latestDialog());
        assertEquals(1, only.length);
        only[0].performClick();
        assertTrue(one[0]);

        // With 0 as the last argument, the icon dialog has no buttons and stays open.
        DialogUtil.showDialogTopIv(activity, R.string.connected, R.drawable.logo_solo_main, 0);
        assertEquals(0, buttons(latestDialog()).length);
        assertTrue(latestDialog().isShowing());
    }

    private static Button[] buttons(Dialog dialog) {
        // The buttons are read as the children of the last row in the dialog's root layout.
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        LinearLayout row = (LinearLayout) root.getChildAt(root.getChildCount() - 1);
        Button[] buttons = new Button[row.getChildCount()];
        for (int i = 0; i < buttons.length; i++) buttons[i] = (Button) row.getChildAt(i);
        return buttons;
    }

    @Test
    public void toastsAndTheLoadingDialog() {
        FeedbackActivity activity = start(FeedbackActivity.class);
        ToastHelper.show(R.string.connected);
        assertEquals("Connected", ShadowToast.getTextOfLatestToast());
        new ToastUtils.Builder(activity).text("saved").textColor(Color.GREEN).backgroundColor(Color.WHITE).show();
        // The ToastUtils view is the toast's own view, so its text and colours can be read off it.
        TextView view = (TextView) ShadowToast.getLatestToast().getView();
        assertEquals("saved", view.getText().toString());
        assertEquals(Color.GREEN, view.getCurrentTextColor());

        activity.showLoading();
        Dialog loading = latestDialog();
        assertTrue(loading.isShowing());
        activity.hideLoading();
        assertFalse(loading.isShowing());
        DialogHelper.getNewInstance().dismissLoadingDialog();
    }

    @Test
    public void lowBatteryAlarmShowsOnTheResumedScreenOnly() {
        FeedbackActivity first = start(FeedbackActivity.class);
        MainActivity resumed = start(MainActivity.class);
        SppApp.lowBattery = 25;
        // The dialog record is reset so that only the alarm from this notify is counted.
        ShadowDialog.reset();
        // A reported level of 18, below the stored 25, raises one alarm.
        DataUtil.notify((byte) 0x0B, new byte[]{18});
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog alarm = ShadowDialog.getShownDialogs().get(0);
        // Dialog contexts may be wrapped; unwrapping down to the first Activity finds which screen
        // owns the alarm.
        android.content.Context owner = alarm.getContext();
        while (!(owner instanceof Activity)) owner = ((android.content.ContextWrapper) owner).getBaseContext();
        assertSame(resumed, owner);
        assertTrue(((TextView) alarm.findViewById(android.R.id.message)).getText().toString().contains("18%"));
        // The reported level replaces the stored one.
        assertEquals(18, SppApp.lowBattery);
        assertNotNull(first);
    }

    @Test
    public void lowBatteryThresholds() {
        start(MainActivity.class);
        // Each row holds the stored level, the reported level and the expected dialog count: 25
        // then 18 gives one alarm, 18 then 15 none.
        int[][] cases = {{25, 18, 1}, {15, 9, 1}, {18, 15, 0}, {20, 5, 0}, {50, 21, 0}, {11, 10, 1}};
        for (int[] c : cases) {
            SppApp.lowBattery = c[0];
            ShadowDialog.reset();
            DataUtil.notify((byte) 0x0B, new byte[]{(byte) c[1]});
            // The message names the pair, as 25->18, so a failing row is easy to find.
            assertEquals(c[0] + "->" + c[1], c[2], ShadowDialog.getShownDialogs().size());
        }
    }

    @Test
    public void errorCode11009OpensLoginAfterASecondDebounced() throws Exception {
        FeedbackActivity activity = start(FeedbackActivity.class);
        BaseDTO dto = com.selviro.klipxtreme.util.JsonUtils.deserialize("{\"code\":\"11009\",\"msg\":\"token\"}", BaseDTO.class);
        activity.onErrorCode(dto);
        assertEquals("token", ShadowToast.getTextOfLatestToast());
        // Nothing starts at once: the login screen comes only after a second of looper time.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        idleFor(1000);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onErrorCode(dto);
        idleFor(1000);
        // A second call right after is ignored.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The thread sleeps 1.1 s of real time before the third call, which then opens the login
        // screen again.
        Thread.sleep(1100);
        activity.onErrorCode(dto);
        idleFor(1000);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void showActivityPutsValueExtras() {
        FeedbackActivity activity = start(FeedbackActivity.class);
        // Each overload puts its argument under value, typed as String, int or Serializable; the
        // plain one adds no extra.
        activity.showActivity(LoginActivity.class, "text");
        assertEquals("text", shadowOf(activity).getNextStartedActivity().getStringExtra("value"));
        activity.showActivity(LoginActivity.class, 7);
        assertEquals(7, shadowOf(activity).getNextStartedActivity().getIntExtra("value", 0));
        activity.showActivity(LoginActivity.class, new java.util.ArrayList<>(java.util.Arrays.asList("a")));
        assertEquals("[a]", shadowOf(activity).getNextStartedActivity().getSerializableExtra("value").toString());
        activity.showActivity(LoginActivity.class);
        assertFalse(shadowOf(activity).getNextStartedActivity().hasExtra("value"));
    }

    @Test
    public void requestPermissionAnswersOkOrNot() {
        int[] answers = new int[2];
        FeedbackActivity activity = start(PermissionScreen.class);
        PermissionScreen screen = (PermissionScreen) activity;
        screen.answers = answers;
        screen.requestPermission(new String[]{Manifest.permission.RECORD_AUDIO});
        // Not granted yet: the request goes to the system and neither callback runs.
        assertEquals(0, answers[0] + answers[1]);
        // A result of -1 for the one permission counts as denied.
        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{-1});
        assertEquals(1, answers[1]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        screen.requestPermission(new String[]{Manifest.permission.RECORD_AUDIO});
        // Once granted, requestPermission answers with okPermissions at once.
        assertEquals(1, answers[0]);
        screen.requestPermission(new String[0]);
        // An empty list counts as all granted.
        assertEquals(2, answers[0]);
    }

    public static class PermissionScreen extends FeedbackActivity {
        /**
         * Counts okPermissions at index 0 and notPermissions at index 1.
         */
        int[] answers = new int[2];
        /**
         * How often the base class called endLoadView.
         */
        int endLoad;

        @Override
        public void okPermissions() {
            answers[0]++;
        }

        @Override
        public void notPermissions() {
            answers[1]++;
        }

        @Override
        public void endLoadView() {
            endLoad++;
        }
    }

    @Test
    public void fastClickWithinASecond() throws Exception {
        // The first call starts the window; an immediate second call is fast, and one after a 1 s
        // sleep is not.
        FeedbackActivity.isFastClick();
        assertTrue(FeedbackActivity.isFastClick());
        Thread.sleep(1000);
        assertFalse(FeedbackActivity.isFastClick());
    }

    @Test
    public void managerEndsTheLoadViewOnErrorAndCompletion() throws Exception {
        PermissionScreen screen = (PermissionScreen) start(PermissionScreen.class);
        String[] got = new String[1];
        screen.getManager().subscribe(Observable.just("ok"), s -> got[0] = s);
        waitFor(() -> got[0] != null);
        assertEquals("ok", got[0]);
        // A value followed by completion leaves endLoad at 1.
        assertEquals(1, screen.endLoad);

        screen.getManager().subscribe(Observable.error(new IllegalStateException("boom")), s -> got[0] = "no");
        // An error adds two more calls, for 3, and toasts the exception's message.
        waitFor(() -> screen.endLoad >= 3);
        assertEquals(3, screen.endLoad);
        assertEquals("boom", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void widgetsDrawAndReport() {
        FeedbackActivity activity = start(FeedbackActivity.class);
        OvalImageView oval = new OvalImageView(activity, null);
        oval.setImageResource(R.drawable.logo_solo_main);
        oval.layout(0, 0, 48, 48);
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        oval.draw(new Canvas(bitmap));
        // The corner of a 48 px square lies outside the oval and stays transparent, while the
        // centre is drawn.
        assertEquals(0, Color.alpha(bitmap.getPixel(0, 0)));
        assertTrue(Color.alpha(bitmap.getPixel(24, 24)) > 0);

        EqSlideView eq = new EqSlideView(activity, null);
        for (int id : new int[]{R.id.sb1, R.id.sb10, R.id.normal, R.id.jazz}) {
            assertNotNull(eq.findViewById(id));
        }
        // The fifth band's bar starts at 1200.
        assertEquals(1200, ((android.widget.SeekBar) eq.findViewById(R.id.sb5)).getProgress());

        MyFriendListView letters = new MyFriendListView(activity);
        // Measured at exactly 40 by 540 px, a press at y 45 lands on the letter B.
        letters.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
        String[] touched = new String[1];
        letters.setOnWordsChangeListener(w -> touched[0] = w);
        // onTouchEvent is called directly, so no window is needed.
        letters.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 45, 0));
        assertEquals("B", touched[0]);
    }
}
