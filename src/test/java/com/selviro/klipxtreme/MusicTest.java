/*
 * Robolectric tests that drive the music screens and check both the views and the StarrySky player
 * and playlist and song tables afterwards. The screens covered are the index tab of MainActivity,
 * PlayListActivity, PlayListModifyActivity, MusicPlayListActivity and MusicListDetailActivity.
 * Before each test, three phone songs are registered. The profile and playlist helpers save a
 * selected user and a selected playlist before a screen is started, so that screen finds them when
 * it loads. Dialog rows are reached by searching the newest dialog's view tree for its
 * RecyclerView and laying it out before clicking.
 */
package com.selviro.klipxtreme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.selviro.klipxtreme.bean.SongBean;
import com.selviro.klipxtreme.liteOrm.entity.FileInfoEntity;
import com.selviro.klipxtreme.liteOrm.entity.UserInfoEntity;
import com.selviro.klipxtreme.liteOrm.util.FileInfoEntityServiceImp;
import com.selviro.klipxtreme.liteOrm.util.SongInfoEntityServiceImp;
import com.selviro.klipxtreme.liteOrm.util.UserInfoEntityServiceImp;
import com.selviro.klipxtreme.ui.account.view.AccountManageActivity;
import com.selviro.klipxtreme.ui.home.view.MainActivity;
import com.selviro.klipxtreme.ui.home.view.MusicListDetailActivity;
import com.selviro.klipxtreme.ui.home.view.MusicPlayListActivity;
import com.selviro.klipxtreme.ui.home.view.PlayListActivity;
import com.selviro.klipxtreme.ui.home.view.PlayListModifyActivity;
import com.selviro.klipxtreme.util.AudioUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class MusicTest extends AppTestCase {

    /**
     * The tests write through the same singleton services the screens query, so rows saved here
     * are what the screens read back.
     */
    private final FileInfoEntityServiceImp files = FileInfoEntityServiceImp.getInstance();
    private final SongInfoEntityServiceImp songs = SongInfoEntityServiceImp.getInstance();

    @Before
    public void phoneSongs() {
        // AudioUtils.getAllSongs returns these in this order, so song index 0 is Alpha (200 s), 1
        // is Beta (180 s) and 2 is Gamma (90 s, no artist); the playlist helper's indexes rely on
        // that order.
        addSong("1", "Alpha", "Ann", 200_000);
        addSong("2", "Beta", "Bob", 180_000);
        addSong("3", "Gamma", null, 90_000);
    }

    /**
     * A selected profile is what lets the playlist screens create and pick playlists; without one
     * they point to AccountManageActivity instead.
     */
    private UserInfoEntity profile() {
        UserInfoEntity user = new UserInfoEntity();
        user.setFirstName("Ann");
        user.setLastName("Lee");
        UserInfoEntityServiceImp.getInstance().save(user);
        UserInfoEntityServiceImp.getInstance().setSelect(user);
        return user;
    }

    /**
     * A playlist of the profile with the given phone songs, selected.
     */
    private FileInfoEntity playlist(UserInfoEntity user, String name, int... songIndexes) {
        FileInfoEntity file = new FileInfoEntity();
        file.setUserId(user.getId());
        file.setFileName(name);
        files.save(file);
        // Selecting is exclusive across the whole table, so when this helper is called twice only
        // the latest playlist stays selected.
        files.setSelect(file);
        // Each index picks a phone song, e.g. 2 adds Gamma; with no indexes the playlist is saved
        // empty, and an index of 3 or more makes List.get throw.
        List<SongInfo> phone = AudioUtils.getAllSongs(RuntimeEnvironment.getApplication());
        for (int i : songIndexes) {
            SongBean bean = new SongBean();
            bean.setSongInfo(phone.get(i));
            songs.addSong(file.getId(), bean);
        }
        return file;
    }

    @Test
    public void indexTabPlaysThePhoneSongs() {
        MainActivity main = start(MainActivity.class);
        assertEquals("Alpha", text(main, R.id.music_name));
        assertEquals("Ann", text(main, R.id.music_artist));
        ImageView play = main.findViewById(R.id.iv_play);

        // The first click starts the first song; the button's selected state mirrors playback.
        click(main, R.id.iv_play);
        assertTrue(play.isSelected());
        assertEquals("Alpha", StarrySky.with().getNowPlayingSongInfo().getSongName());
        // Idling advances the clock 2.5 s, so the elapsed label reads 00:02 and the seek bar,
        // which counts milliseconds, sits between 2000 and 2500.
        idleFor(2500);
        assertEquals("00:02", text(main, R.id.tv_music_progess));
        int position = ((SeekBar) main.findViewById(R.id.music_progress)).getProgress();
        assertTrue(position >= 2000 && position <= 2500);
        // The remaining label is the song's 200000 ms length minus the position as mm:ss, e.g.
        // position 2000 leaves 198000 ms, shown as 03:18.
        assertEquals(com.selviro.klipxtreme.util.DateUtils.getDate(200_000 - position, "mm:ss"), text(main, R.id.tv_music_surplus));

        // The second click pauses and the third resumes, so the button toggles with each tap.
        click(main, R.id.iv_play);
        assertFalse(play.isSelected());
        assertTrue(StarrySky.with().isPaused());
        click(main, R.id.iv_play);
        assertTrue(play.isSelected());

        SeekBar progress = main.findViewById(R.id.music_progress);
        // setProgress alone does not seek; the player moves only when the listener's
        // onStopTrackingTouch runs, after which its position is exactly 60000 ms.
        progress.setProgress(60_000);
        shadowOf(progress).getOnSeekBarChangeListener().onStopTrackingTouch(progress);
        idle();
        assertEquals(60_000, StarrySky.with().getPlayingPosition());

        click(main, R.id.iv_next);
        assertEquals("Beta", text(main, R.id.music_name));
        assertEquals("Bob", text(main, R.id.music_artist));
        click(main, R.id.iv_previous);
        assertEquals("Alpha", StarrySky.with().getNowPlayingSongInfo().getSongName());

        // Once the tab is gone, its progress stops updating.
        TextView shown = main.findViewById(R.id.tv_music_progess);
        main.getSupportFragmentManager().beginTransaction().remove(main.getSupportFragmentManager().getFragments().get(0)).commitNow();
        // The label is read after the fragment is removed; three idle seconds would otherwise move
        // it on by at least one second.
        String last = shown.getText().toString();
        idleFor(3000);
        assertEquals(last, shown.getText().toString());
    }

    @Test
    public void repeatModeCyclesAndWrapsInMode200() {
        MainActivity main = start(MainActivity.class);
        ImageView type = main.findViewById(R.id.iv_play_type);
        // Repeat mode 100 shows level 3; each tap cycles 100 to 300 to 200 and back to 100, with
        // levels 3, 2, 1, 3.
        assertEquals(3, type.getDrawable().getLevel());
        click(main, R.id.iv_play_type);
        assertEquals(300, StarrySky.with().getRepeatMode().getRepeatMode());
        assertEquals(2, type.getDrawable().getLevel());
        click(main, R.id.iv_play_type);
        assertEquals(200, StarrySky.with().getRepeatMode().getRepeatMode());
        assertEquals(1, type.getDrawable().getLevel());

        // In mode 200 the queue wraps: previous from Alpha, the first song, goes to Gamma, the
        // last, and next from Gamma returns to Alpha.
        click(main, R.id.iv_previous);
        assertEquals("Gamma", StarrySky.with().getNowPlayingSongInfo().getSongName());
        click(main, R.id.iv_next);
        assertEquals("Alpha", StarrySky.with().getNowPlayingSongInfo().getSongName());

        click(main, R.id.iv_play_type);
        assertEquals(100, StarrySky.with().getRepeatMode().getRepeatMode());
        assertEquals(3, type.getDrawable().getLevel());
    }

    @Test
    public void indexTabLoadsTheSelectedPlaylistAndSwitchesOnMusicEvent() {
        UserInfoEntity user = profile();
        // An empty selected playlist gives the index tab nothing to play, so the play click leaves
        // the button unselected.
        playlist(user, "Empty");
        MainActivity empty = start(MainActivity.class);
        click(empty, R.id.iv_play);
        assertFalse(empty.findViewById(R.id.iv_play).isSelected());
        // Saving Mine, holding only Gamma, makes it the selected playlist, and a fresh
        // MainActivity loads just that one song into the queue.
        playlist(user, "Mine", 2);
        MainActivity main = start(MainActivity.class);
        assertEquals("Gamma", text(main, R.id.music_name));
        assertEquals(1, StarrySky.with().getPlayList().size());

        // With no playlist selected the screen falls back to the default list title.
        files.setNotSelect();
        PlayListActivity playList = start(PlayListActivity.class);
        assertEquals("Default list", text(playList, R.id.title_text));
        StarrySky.with().clearPlayList();
        // The queue is reset to all three phone songs so that each switch below shows as a change
        // in queue size.
        StarrySky.with().addPlayList(AudioUtils.getAllSongs(playList));

        // Dialog rows follow save order, so row 0 is Empty; choosing it selects it but leaves the
        // three-song queue in place.
        chooseInDialog(playList, 0);
        assertEquals("Empty", files.findForEntityToUserToSelect(user.getId()).getFileName());
        assertEquals("Empty", text(playList, R.id.title_text));
        assertEquals(3, StarrySky.with().getPlayList().size());

        // Row 1 is Mine; choosing it replaces the queue with its single song.
        chooseInDialog(playList, 1);
        assertEquals("Mine", text(playList, R.id.title_text));
        assertEquals(1, StarrySky.with().getPlayList().size());
        assertEquals("Gamma", StarrySky.with().getPlayList().get(0).getSongName());
    }

    private static void chooseInDialog(Activity activity, int position) {
        click(activity, R.id.file);
        RecyclerView dialogList = findList(latestDialog().getWindow().getDecorView());
        // RecyclerView creates view holders only during layout, so without this measure and
        // layout, findViewHolderForAdapterPosition would return null.
        dialogList.measure(0, 0);
        dialogList.layout(0, 0, 1000, 1000);
        dialogList.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        // Picking a row must also close the dialog.
        assertFalse(latestDialog().isShowing());
    }

    /**
     * Depth-first, in child order, returning the first RecyclerView found or null when the tree
     * has none.
     */
    private static RecyclerView findList(View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = findList(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void playListScreenPlaysAndHighlights() {
        PlayListActivity playList = start(PlayListActivity.class);
        assertEquals("Default list", text(playList, R.id.title_text));
        // With no profile the screen shows all three phone songs under the default title.
        assertEquals(3, ((RecyclerView) playList.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        // This button plays the list from the top, and the playing row's name is highlighted.
        click(playList, R.id.playlist);
        assertEquals("Alpha", StarrySky.with().getNowPlayingSongInfo().getSongName());
        assertTrue(row(playList, R.id.recyclerview, 0).findViewById(R.id.tv_name).isSelected());

        // Tapping a row plays that song and moves the highlight off the previous row.
        row(playList, R.id.recyclerview, 2).performClick();
        idle();
        assertEquals("Gamma", StarrySky.with().getNowPlayingSongInfo().getSongName());
        assertTrue(row(playList, R.id.recyclerview, 2).findViewById(R.id.tv_name).isSelected());
        assertFalse(row(playList, R.id.recyclerview, 0).findViewById(R.id.tv_name).isSelected());

        click(playList, R.id.add);
        // With no profile or playlist, the add button starts no screen.
        assertNull(shadowOf(playList).getNextStartedActivity());
    }

    @Test
    public void playListScreenAsksForAProfileOrAPlaylistFirst() {
        PlayListActivity playList = start(PlayListActivity.class);
        // Without a profile, the dialog's positive button sends the user to AccountManageActivity.
        click(playList, R.id.file);
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(AccountManageActivity.class.getName(), shadowOf(playList).getNextStartedActivity().getComponent().getClassName());

        UserInfoEntity user = profile();
        // With a profile but no playlist, a toast appears and a name dialog opens; confirming Road
        // creates it and selects it.
        click(playList, R.id.file);
        assertEquals("Please create a playlist first.", ShadowToast.getTextOfLatestToast());
        editTexts(latestDialog().getWindow().getDecorView()).get(0).setText("Road");
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Road", files.findForEntityToUserToSelect(user.getId()).getFileName());

        click(playList, R.id.file);
        // Once a playlist exists, the dialog's positive button leads to another name dialog, here
        // for Late Night.
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        editTexts(latestDialog().getWindow().getDecorView()).get(0).setText("Late Night");
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        FileInfoEntity late = files.findForEntityToUserToSelect(user.getId());
        assertEquals("Late Night", late.getFileName());
        // The new playlist takes over the selection, leaving one selected row in the whole table.
        assertEquals(1, files.findForEntity("isSelect", new Boolean[]{true}).size());
        click(playList, R.id.file);
        assertEquals(2, findList(latestDialog().getWindow().getDecorView()).getAdapter().getItemCount());

        click(playList, R.id.add);
        // The add button opens the modify screen for a result, passing the selected playlist's id
        // as the value extra.
        Intent modify = shadowOf(playList).getNextStartedActivityForResult().intent;
        assertEquals(PlayListModifyActivity.class.getName(), modify.getComponent().getClassName());
        assertEquals(late.getId(), modify.getLongExtra("value", -1));
    }

    @Test
    public void modifyTicksTheSongsOfThePlaylistAndSavesEachTap() {
        // Mine holds Beta only, so on the modify screen row 1 starts ticked and row 0 does not.
        FileInfoEntity mine = playlist(profile(), "Mine", 1);
        PlayListModifyActivity modify = start(PlayListModifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayListModifyActivity.class).putExtra("value", mine.getId()));
        assertEquals("Mine", text(modify, R.id.title_text));
        assertFalse(row(modify, R.id.recycler_view, 0).findViewById(R.id.tv_name).isSelected());
        assertTrue(row(modify, R.id.recycler_view, 1).findViewById(R.id.tv_name).isSelected());

        // Each tap saves at once: tapping Alpha adds it and tapping Beta removes it, so after one
        // idle the table holds only Alpha.
        row(modify, R.id.recycler_view, 0).performClick();
        row(modify, R.id.recycler_view, 1).performClick();
        idle();
        List<SongInfo> saved = songs.findForSongInfoToFile(mine.getId());
        assertEquals(1, saved.size());
        assertEquals("Alpha", saved.get(0).getSongName());
    }

    @Test
    public void playlistsScreenAddsDeletesEditsAndSelects() {
        UserInfoEntity user = profile();
        FileInfoEntity mine = playlist(user, "Mine", 0);
        MusicPlayListActivity lists = start(MusicPlayListActivity.class);
        RecyclerView list = lists.findViewById(R.id.recyclerview);
        // The adapter has one row more than the profile's playlists; row 0 has no delete control,
        // and playlists start at row 1.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, row(lists, R.id.recyclerview, 0).findViewById(R.id.ll_delete).getVisibility());

        click(lists, R.id.title_right_text);
        // Confirming with an empty name only shows a toast and adds nothing.
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Please enter a playlist name.", ShadowToast.getTextOfLatestToast());
        click(lists, R.id.title_right_text);
        editTexts(latestDialog().getWindow().getDecorView()).get(0).setText("Road");
        // The new playlist gets a row, becomes the selected one and clears Mine's selection.
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Road", files.findForEntityToUserToSelect(user.getId()).getFileName());
        assertFalse(files.findForId(mine.getId()).isSelect());

        row(lists, R.id.recyclerview, 1).findViewById(R.id.ll_edit).performClick();
        // Row 1 is Mine; its edit control opens the detail screen for a result with Mine's id.
        Intent detail = shadowOf(lists).getNextStartedActivityForResult().intent;
        assertEquals(MusicListDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(mine.getId(), detail.getLongExtra("value", -1));

        // Deleting removes both the row and the table entry, leaving Road at row 1.
        row(lists, R.id.recyclerview, 1).findViewById(R.id.ll_delete).performClick();
        idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertNull(files.findForId(mine.getId()));

        // Tapping a playlist row opens the play list screen and keeps Road selected.
        row(lists, R.id.recyclerview, 1).performClick();
        assertEquals(PlayListActivity.class.getName(), shadowOf(lists).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Road", files.findForEntityToUserToSelect(user.getId()).getFileName());
    }

    @Test
    public void detailScreenSelectsAndDeletesSongs() {
        FileInfoEntity mine = playlist(profile(), "Mine", 0, 1, 2);
        MusicListDetailActivity detail = start(MusicListDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MusicListDetailActivity.class).putExtra("value", mine.getId()));
        assertEquals("Mine", text(detail, R.id.title_text));
        // Checkboxes stay hidden until a long press starts selection mode.
        assertEquals(View.GONE, row(detail, R.id.recycler_view, 0).findViewById(R.id.checkbox).getVisibility());

        // A long press opens selection mode: the bottom bar appears and the title action turns
        // into Cancel.
        row(detail, R.id.recycler_view, 1).performLongClick();
        idle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_bottom).getVisibility());
        assertEquals("Cancel", text(detail, R.id.title_right_text));
        // In selection mode a tap ticks the row instead of playing it.
        row(detail, R.id.recycler_view, 1).performClick();
        idle();
        assertTrue(((CheckBox) row(detail, R.id.recycler_view, 1).findViewById(R.id.checkbox)).isChecked());
        // Delete removes only ticked songs, here three down to two, and leaves selection mode.
        click(detail, R.id.tv_delete);
        assertEquals(2, songs.findForEntityToFile(mine.getId()).size());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_bottom).getVisibility());

        row(detail, R.id.recycler_view, 0).performLongClick();
        // Select all ticks every remaining song, so delete empties the playlist.
        click(detail, R.id.tv_select_all);
        click(detail, R.id.tv_delete);
        assertEquals(0, songs.findForEntityToFile(mine.getId()).size());

        // Outside selection mode the title action opens the modify screen for a result.
        click(detail, R.id.title_right_text);
        Intent modify = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(PlayListModifyActivity.class.getName(), modify.getComponent().getClassName());
        SongBean bean = new SongBean();
        bean.setSongInfo(AudioUtils.getAllSongs(detail).get(0));
        // The song is saved straight to the table; an OK result then makes the detail list reload
        // from the table and show it.
        songs.addSong(mine.getId(), bean);
        shadowOf(detail).receiveResult(modify, Activity.RESULT_OK, null);
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
