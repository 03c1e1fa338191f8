/*
 * Robolectric tests for profile management and for the cascade that follows deleting a profile.
 * They drive AccountManageActivity, ProfileListActivity, ProfileInfoActivity, EditProfileActivity,
 * ProfileFunctionActivity and the More tab of MainActivity. Results are checked through the same
 * user, playlist and song services the screens use. The profile helper saves and selects a user,
 * so the last profile made is the selected one; the playlist and song helpers save rows without
 * selecting them. The tests cover name validation toasts and the rule that at most one user and
 * one playlist are selected at a time.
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
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.selviro.klipxtreme.liteOrm.entity.FileInfoEntity;
import com.selviro.klipxtreme.liteOrm.entity.SongInfoEntity;
import com.selviro.klipxtreme.liteOrm.entity.UserInfoEntity;
import com.selviro.klipxtreme.liteOrm.util.FileInfoEntityServiceImp;
import com.selviro.klipxtreme.liteOrm.util.SongInfoEntityServiceImp;
import com.selviro.klipxtreme.liteOrm.util.UserInfoEntityServiceImp;
import com.selviro.klipxtreme.ui.account.view.AccountManageActivity;
import com.selviro.klipxtreme.ui.account.view.EditProfileActivity;
import com.selviro.klipxtreme.ui.account.view.ProfileFunctionActivity;
import com.selviro.klipxtreme.ui.account.view.ProfileInfoActivity;
import com.selviro.klipxtreme.ui.account.view.ProfileListActivity;
import com.selviro.klipxtreme.ui.home.view.MainActivity;
import com.selviro.klipxtreme.ui.home.view.MusicPlayListActivity;
import com.selviro.klipxtreme.ui.more.view.AccountPasswordActivity;
import com.selviro.klipxtreme.ui.more.view.EQActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

public class ProfileTest extends AppTestCase {

    private final UserInfoEntityServiceImp users = UserInfoEntityServiceImp.getInstance();
    private final FileInfoEntityServiceImp files = FileInfoEntityServiceImp.getInstance();
    private final SongInfoEntityServiceImp songs = SongInfoEntityServiceImp.getInstance();

    /**
     * The add dialog's first field is the first name and the second the last name; validation of
     * empty input is left to the screen.
     */
    private void addProfile(Activity hub, String first, String last) {
        click(hub, R.id.title_right_text);
        List<EditText> fields = editTexts(latestDialog().getWindow().getDecorView());
        fields.get(0).setText(first);
        fields.get(1).setText(last);
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void accountManageCreatesProfilesAndSelectsTheNewOne() {
        AccountManageActivity hub = start(AccountManageActivity.class);
        addProfile(hub, "Ann", "Lee");
        addProfile(hub, "Bob", "Ray");
        List<UserInfoEntity> all = users.findAll();
        assertEquals(2, all.size());
        // Each new profile becomes the selected one, so Bob, added last, is selected and Ann is
        // not.
        assertEquals("Bob", users.getSelect().getFirstName());
        assertFalse(all.get(0).isSelect());
        assertEquals(2, ((RecyclerView) hub.findViewById(R.id.rlv_list)).getAdapter().getItemCount());

        // An empty first name and a last name of only a space are both rejected with a toast, so
        // the count stays at two.
        addProfile(hub, "", "Lee");
        assertEquals("Please enter the first name.", ShadowToast.getTextOfLatestToast());
        addProfile(hub, "Cy", " ");
        assertEquals("Please enter the last name.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, users.findAllCount());

        RecyclerView list = hub.findViewById(R.id.rlv_list);
        // Tapping a row selects that profile and opens its info screen, with the entity passed as
        // a Serializable value extra.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent info = shadowOf(hub).getNextStartedActivity();
        assertEquals(ProfileInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("Ann", ((UserInfoEntity) info.getSerializableExtra("value")).getFirstName());
        assertEquals("Ann", users.getSelect().getFirstName());
    }

    private UserInfoEntity profile(String first, String last) {
        UserInfoEntity entity = new UserInfoEntity();
        entity.setFirstName(first);
        entity.setLastName(last);
        users.save(entity);
        users.setSelect(entity);
        return entity;
    }

    @Test
    public void chooseProfileKeepsExactlyOneSelectedAndMoreTabShowsIt() {
        profile("Ann", "Lee");
        profile("Bob", "Ray");
        ProfileListActivity chooser = start(ProfileListActivity.class);
        assertEquals("Choose profile", text(chooser, R.id.title_text));
        RecyclerView list = chooser.findViewById(R.id.rlv_list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // No playlist exists here, so the sum is only the selected users, which must be exactly
        // one.
        assertEquals(1, files.findForEntity("isSelect", new Boolean[]{true}).size() + users.findForEntity("isSelect", new Boolean[]{true}).size());
        assertEquals("Ann", users.getSelect().getFirstName());
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name).isSelected());

        MainActivity main = start(MainActivity.class);
        ((RadioGroup) main.findViewById(R.id.rg)).check(R.id.more);
        idle();
        assertEquals("Ann Lee", text(main, R.id.username));
    }

    @Test
    public void editProfileSavesNamesAndHeadImage() throws Exception {
        UserInfoEntity ann = profile("Ann", "Lee");
        ProfileInfoActivity info = start(ProfileInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProfileInfoActivity.class).putExtra("value", ann));
        assertEquals("AnnLee", text(info, R.id.username));
        click(info, R.id.btn_edit_profile);
        EditProfileActivity edit = (EditProfileActivity) startNext(info);
        assertEquals("Ann", ((EditText) edit.findViewById(R.id.et_first_name)).getText().toString());

        // The head tap opens the picker for a result; the test answers with a 10 by 10 PNG written
        // to the cache dir as the media's cut path.
        click(edit, R.id.rl_head);
        Intent gallery = shadowOf(edit).getNextStartedActivityForResult().intent;
        File head = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(head)) {
            Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setCutPath(head.getPath());
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));
        assertEquals(10, ((BitmapDrawable) ((ImageView) edit.findViewById(R.id.iv_head)).getDrawable()).getBitmap().getWidth());

        ((EditText) edit.findViewById(R.id.et_first_name)).setText("Anna");
        // Saving stores the edited first name and the cut path as the head URL, then finishes the
        // screen.
        click(edit, R.id.btn_save);
        assertTrue(edit.isFinishing());
        UserInfoEntity saved = users.findForId(ann.getId());
        assertEquals("Anna", saved.getFirstName());
        assertEquals(head.getPath(), saved.getHeadUrl());

        ((EditText) edit.findViewById(R.id.et_last_name)).setText("");
        // An empty last name is rejected with a toast and the stored last name stays Lee.
        click(edit, R.id.btn_save);
        assertEquals("Please enter the last name.", ShadowToast.getTextOfLatestToast());
        assertEquals("Lee", users.findForId(ann.getId()).getLastName());

        click(edit, R.id.rl_alter_pswd);
        assertEquals(AccountPasswordActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteProfileRemovesItsPlaylistsAndSongsThenOpensTheChooser() {
        UserInfoEntity ann = profile("Ann", "Lee");
        UserInfoEntity bob = profile("Bob", "Ray");
        // Bob owns Rock and Jazz with songs 1 and 2, and Ann owns Mine with song 3, so deleting
        // Bob should leave only Ann's playlist and song 3.
        FileInfoEntity rock = playlist(bob, "Rock");
        FileInfoEntity jazz = playlist(bob, "Jazz");
        FileInfoEntity annList = playlist(ann, "Mine");
        song(rock, "1");
        song(jazz, "2");
        song(annList, "3");

        ProfileInfoActivity info = start(ProfileInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProfileInfoActivity.class).putExtra("value", bob));
        EditProfileActivity edit = deleteOnItsEditScreen(bob);

        // Bob was selected, since he was made last; after the delete Ann becomes selected and the
        // profile chooser opens.
        assertEquals(ProfileListActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        assertNull(users.findForId(bob.getId()));
        assertEquals(1, files.findAll().size());
        assertEquals(1, songs.findAll().size());
        assertEquals("3", songs.findAll().get(0).getSongId());
        assertEquals("Ann", users.getSelect().getFirstName());

        // Back on the deleted profile's screens, they keep showing it.
        for (int i = 0; i < 2; i++) {
            returnTo(edit);
            returnTo(info);
        }
        assertEquals("BobRay", text(info, R.id.username));
        // The stale info screen still passes the deleted profile's id to its edit screen.
        click(info, R.id.btn_edit_profile);
        assertEquals(bob.getId(), ((UserInfoEntity) started(info).getSerializableExtra("value")).getId());

        // Deleting a profile that is not the selected one keeps the selection as it is.
        UserInfoEntity cy = profile("Cy", "Day");
        // Dee, made last, holds the selection, so deleting Cy leaves exactly one selected user.
        profile("Dee", "Fox");
        deleteOnItsEditScreen(cy);
        assertEquals(1, users.findForEntity("isSelect", new Boolean[]{true}).size());
        assertEquals("Dee", users.getSelect().getFirstName());
    }

    private EditProfileActivity deleteOnItsEditScreen(UserInfoEntity user) {
        EditProfileActivity edit = start(EditProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class).putExtra("value", user));
        click(edit, R.id.btn_delete_profile);
        // In this dialog the negative button is the one that confirms the delete.
        pressDialogButton(DialogInterface.BUTTON_NEGATIVE);
        return edit;
    }

    /**
     * Unlike the profile helper, this saves the playlist without selecting it.
     */
    private FileInfoEntity playlist(UserInfoEntity user, String name) {
        FileInfoEntity file = new FileInfoEntity();
        file.setUserId(user.getId());
        file.setFileName(name);
        files.save(file);
        return file;
    }

    private void song(FileInfoEntity file, String songId) {
        SongInfoEntity song = new SongInfoEntity();
        song.setFileId(file.getId());
        song.setSongId(songId);
        songs.save(song);
    }

    @Test
    public void profileFunctionOpensPlaylistsAndEq() {
        ProfileFunctionActivity function = start(ProfileFunctionActivity.class);
        click(function, R.id.btn_playlist);
        assertEquals(MusicPlayListActivity.class.getName(), shadowOf(function).getNextStartedActivity().getComponent().getClassName());
        click(function, R.id.btn_equalizer_settings);
        assertEquals(EQActivity.class.getName(), shadowOf(function).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void selectIsExclusiveAcrossTheTable() {
        UserInfoEntity ann = profile("Ann", "Lee");
        UserInfoEntity bob = profile("Bob", "Ray");
        FileInfoEntity a = playlist(ann, "A");
        FileInfoEntity b = playlist(bob, "B");
        // Selecting b clears a even though they belong to different users, so selection is
        // exclusive across the table, not per user.
        files.setSelect(a);
        files.setSelect(b);
        assertNull(files.findForEntityToUserToSelect(ann.getId()));
        assertEquals("B", files.findForEntityToUserToSelect(bob.getId()).getFileName());
        assertEquals(1, files.findForEntity("isSelect", new Boolean[]{true}).size());
        // Clearing leaves no playlist selected for any user.
        files.setNotSelect();
        assertNull(files.findForEntityToUserToSelect(bob.getId()));

        // Reselecting an existing profile still leaves one selected user and adds no row, so the
        // count stays two.
        users.setSelect(ann);
        assertEquals(1, users.findForEntity("isSelect", new Boolean[]{true}).size());
        assertEquals(2, users.findAllCount());
    }
}
