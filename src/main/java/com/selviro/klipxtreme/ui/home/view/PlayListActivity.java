/*
 * Shows the songs of the selected user's selected playlist, or every song on the device when there
 * is no selected user or playlist, and plays them through StarrySky. init creates the list and the
 * adapter before initPlay, because addSong fills that adapter. The add button opens
 * PlayListModifyActivity with request code 100, and the result reloads the list through initPlay.
 * The file button lists the user's playlists or offers to create one; a newly created playlist is
 * saved as selected and shown at once. The activity listens for player events under the key "1"
 * from init until onDestroy and uses them to highlight the song that is switched to.
 */
package com.selviro.klipxtreme.ui.home.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.manager.PlaybackStage;
import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.BaseActivity;
import com.selviro.klipxtreme.base.view.TitleBar;
import com.selviro.klipxtreme.bean.SongBean;
import com.selviro.klipxtreme.dialog.ConfigDialogUtils;
import com.selviro.klipxtreme.dialog.MusicListDialog;
import com.selviro.klipxtreme.helper.ToastHelper;
import com.selviro.klipxtreme.liteOrm.entity.FileInfoEntity;
import com.selviro.klipxtreme.liteOrm.entity.UserInfoEntity;
import com.selviro.klipxtreme.liteOrm.util.FileInfoEntityServiceImp;
import com.selviro.klipxtreme.liteOrm.util.SongInfoEntityServiceImp;
import com.selviro.klipxtreme.liteOrm.util.UserInfoEntityServiceImp;
import com.selviro.klipxtreme.recycler_adapter.SongAdapter;
import com.selviro.klipxtreme.ui.account.view.AccountManageActivity;
import com.selviro.klipxtreme.ui.home.contract.IPlayListContract;
import com.selviro.klipxtreme.ui.home.presenter.PlayListPresenter;
import com.selviro.klipxtreme.util.AudioUtils;
import com.selviro.klipxtreme.util.EditDialogUtils;
import com.selviro.klipxtreme.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.LogUtils;

public class PlayListActivity extends BaseActivity<PlayListPresenter> implements IPlayListContract.View, OnPlayerEventListener {

    @BindView(R.id.title)
    TitleBar title;

    @BindView(R.id.playlist)
    ImageView playlist;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.file)
    ImageView file;
    @BindView(R.id.modifysong)
    ImageView modifysong;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * list is the adapter's row data; addSong clears and refills this same list instead of
     * replacing it.
     */
    SongAdapter adapter;
    List<SongBean> list;

    MusicListDialog musicListDialog;
    /**
     * The selected user's playlists, reloaded on each file-button click and passed to
     * MusicListDialog.
     */
    List<FileInfoEntity> musiclistlist;
    private EditDialogUtils mEditDialogUtils;
    /**
     * The songs currently shown, in row order; the play-all button and the row clicks both read
     * from it.
     */
    private List<SongInfo> mSongInfoList;


    @Override
    protected PlayListPresenter createPresenter() {
        return new PlayListPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_playlist;
    }

    @Override
    public void setBar() {
    }

    @Override
    protected void init() {
        title.setTitleColor(0, getString(R.string.playlist), R.color.white, R.color.transparent);
        title.setLeftImage(R.drawable.arrow_left_white);


        // Both lists must exist before initRecycler hands list to the adapter, and the adapter
        // must exist before initPlay, since addSong calls adapter.setList or adapter.clear.
        list = new ArrayList<>();
        mSongInfoList = new ArrayList<>();
        initRecycler();
        // The key "1" is the one onDestroy passes to removePlayerEventListener, so both calls must
        // use the same string.
        StarrySky.with().addPlayerEventListener(this, "1");

        initPlay();


    }

    /**
     * Picks the source for addSong: a null user, or a user with no selected playlist, both fall
     * back to null, which means all device songs.
     */
    private void initPlay() {

        UserInfoEntity userInfoEntity = UserInfoEntityServiceImp.getInstance().getSelect();

        if (userInfoEntity == null) {
            addSong(null);
        } else {
            FileInfoEntity fileInfoEntity = FileInfoEntityServiceImp.getInstance().findForEntityToUserToSelect(userInfoEntity.getId());
            if (fileInfoEntity == null) {
                addSong(null);
            } else {
                addSong(fileInfoEntity);
            }
        }

    }

    /**
     * A null argument loads every device song under the default title; otherwise it loads the
     * songs stored for that playlist's id, with the playlist name as the title and a null name
     * shown as empty.
     */
    public void addSong(FileInfoEntity fileInfoEntity) {

        if (fileInfoEntity == null) {
            mSongInfoList = AudioUtils.getAllSongs(this);
            title.setTitle(R.string.default_list_text);
        } else {
            mSongInfoList = SongInfoEntityServiceImp.getInstance().findForSongInfoToFile(fileInfoEntity.getId());
            title.setTitle(StringUtil.nullToEmpty(fileInfoEntity.getFileName()));
        }

        // When the source returns null, the rows are cleared and mSongInfoList is left null.
        if (mSongInfoList == null) {
            adapter.clear();
            return;
        }


        // Each song gets one row, in order, so row position n maps to mSongInfoList.get(n); rows
        // start unselected and not playing, and the playing highlight comes from
        // adapter.setSongInfo instead.
        list.clear();
        for (SongInfo songInfo : mSongInfoList) {
            SongBean songBean = new SongBean();
            songBean.setSongInfo(songInfo);
            songBean.setSelected(false);
            songBean.setPlay(false);
            list.add(songBean);
        }


        adapter.setList(list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StarrySky.with().removePlayerEventListener("1");
    }

    @OnClick({R.id.playlist, R.id.add, R.id.file, R.id.modifysong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.playlist:
                // Starts the whole displayed list from its first song, index 0.
                StarrySky.with().playMusic(mSongInfoList, 0);
                break;
            case R.id.add:
                addMusic();

                break;
            case R.id.file:
                musiclistlist = new ArrayList<>();
                UserInfoEntity userInfoEntity = UserInfoEntityServiceImp.getInstance().getSelect();
                // Playlists belong to a user, so with no selected user the dialog offers to create
                // a profile instead.
                if (userInfoEntity == null) {
                    showAddUser();
                    return;
                }
                musiclistlist = FileInfoEntityServiceImp.getInstance().findForEntityToUser(userInfoEntity.getId());
                // A null or empty result opens the create dialog right away and shows a toast
                // asking the user to create a playlist first.
                if (musiclistlist != null && musiclistlist.size() > 0) {
                    musicListDialog = new MusicListDialog(this, musiclistlist);

                    // The dialog's own add button leads to the same create dialog.
                    musicListDialog.setOnAddListListener(new MusicListDialog.OnAddListListener() {
                        @Override
                        public void OnAddClick() {
                            showAddDialog();
                        }
                    });
                    musicListDialog.showDialog();
                } else {
                    showAddDialog();
                    toast(getString(R.string.crate_music_list_first));
                }


                break;
            case R.id.modifysong:

                break;
        }
    }


    /**
     * Confirm dialog whose right button opens AccountManageActivity, where a profile can be added.
     */
    private void showAddUser() {
        new ConfigDialogUtils(PlayListActivity.this)
                .builder()
                .setTitle(R.string.profile)
                .setContent(R.string.add_userinfo_text)
                .setLeft(R.string.cancel_text)
                .setRight(R.string.add_now)
                .setRightBack(new ConfigDialogUtils.RightCallBack() {
                    @Override
                    public void rightBtn(int i) {
                        showActivity(AccountManageActivity.class);
                    }
                })
                .show();
    }


    /**
     * Asks for a playlist name; a null or empty name only shows a toast, and any other text
     * creates the playlist.
     */
    private void showAddDialog() {
        mEditDialogUtils = new EditDialogUtils(PlayListActivity.this);
        mEditDialogUtils.builder()
                .setTitleColor(getResources().getColor(R.color.black))
                .setTitle(R.string.create_music_list_text)
                .setContentColor(getResources().getColor(R.color.black))
                .setLeft(R.string.cancel_text)
                .setLeftColor(getResources().getColor(R.color.black))
                .setRight(R.string.confirm1)
                .setRightColor(getResources().getColor(R.color.main_green))
                .setRightBack(new EditDialogUtils.RightCallBack() {
                    @Override
                    public void rightBtn(int i, String text) {
                        if (text == null || text.equals("")) {
                            ToastHelper.show(getString(R.string.toast_musiclist_dialog));
                        } else {

                            // The new playlist belongs to the selected user; once saved it becomes
                            // the only selected one.
                            UserInfoEntity userInfoEntity = UserInfoEntityServiceImp.getInstance().getSelect();
                            FileInfoEntity entity = new FileInfoEntity();
                            entity.setUserId(userInfoEntity.getId());
                            entity.setFileName(text);
                            FileInfoEntityServiceImp.getInstance().save(entity);
                            FileInfoEntityServiceImp.getInstance().setSelect(entity);
                            // Shows the new playlist at once, titled with the entered text.
                            addSong(entity);

                        }
                    }
                }).show();
    }

    private void initRecycler() {

        adapter = new SongAdapter(this, list);
        // Seeds the highlight with whatever is already playing, so a song that was playing before
        // this screen opened is marked right away.
        adapter.setSongInfo(StarrySky.with().getNowPlayingSongInfo());
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new SongAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is valid for mSongInfoList because addSong builds the rows in the
                // same order.
                StarrySky.with().playMusicByInfo(mSongInfoList.get(position));
            }
        });


    }

    /**
     * Highlights the new song on a switch and logs pause and error stages.
     *
     * @param stage
     */
    @Override
    public void onPlaybackStageChange(PlaybackStage stage) {
        // Only the SWITCH, PAUSE and ERROR stage strings are handled; any other stage is ignored.
        switch (stage.getStage()) {
            case "SWITCH": {
                // A switch without song info keeps the previous highlight.
                if (stage.getSongInfo() != null) {
                    adapter.setSongInfo(stage.getSongInfo());
                }
                break;
            }
            case "PAUSE": {
                LogUtils.e("Music:" + "onPlayerStop");
                break;
            }
            case "ERROR": {
                LogUtils.e("Music:" + "onError" + stage.getErrorMsg());
                break;
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 100 is the request code addMusic uses; the result code is not checked, and this still
        // fits because PlayListModifyActivity writes each change as it happens, so reloading shows
        // them.
        if (requestCode == 100) {

            initPlay();

        }

    }

    /**
     * Returns without doing anything when there is no selected user or that user has no selected
     * playlist; otherwise it passes the playlist id as the "value" extra, which
     * PlayListModifyActivity reads.
     */
    public void addMusic() {
        UserInfoEntity userInfoEntity = UserInfoEntityServiceImp.getInstance().getSelect();
        if (userInfoEntity == null) {
            return;
        }
        FileInfoEntity fileInfoEntity = FileInfoEntityServiceImp.getInstance().findForEntityToUserToSelect(userInfoEntity.getId());
        if (fileInfoEntity == null) {
            return;
        }


        Intent intent = new Intent(PlayListActivity.this, PlayListModifyActivity.class);
        intent.putExtra("value", fileInfoEntity.getId());
        startActivityForResult(intent, 100);
    }
}
