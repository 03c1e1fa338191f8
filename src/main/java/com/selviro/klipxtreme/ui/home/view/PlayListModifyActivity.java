/*
 * Lets the user add device songs to one playlist or remove them, where the playlist id comes from
 * the "value" extra that PlayListActivity.addMusic sets. init loads the playlist and its stored
 * songs, then builds one row for each device song and marks it selected when its song id is among
 * the stored ones. Each checkbox toggle is written straight away through SongInfoEntityServiceImp,
 * so there is no save step, and the caller reloads its list when this screen returns.
 */
package com.selviro.klipxtreme.ui.home.view;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzx.starrysky.SongInfo;
import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.BaseActivity;
import com.selviro.klipxtreme.base.view.TitleBar;
import com.selviro.klipxtreme.bean.SongBean;
import com.selviro.klipxtreme.liteOrm.entity.FileInfoEntity;
import com.selviro.klipxtreme.liteOrm.util.FileInfoEntityServiceImp;
import com.selviro.klipxtreme.liteOrm.util.SongInfoEntityServiceImp;
import com.selviro.klipxtreme.recycler_adapter.SongInfoAddAdapter;
import com.selviro.klipxtreme.ui.home.contract.IPlayListModifyContract;
import com.selviro.klipxtreme.ui.home.presenter.PlayListModifyPresenter;
import com.selviro.klipxtreme.util.AudioUtils;

import java.util.ArrayList;
import java.util.List;

public class PlayListModifyActivity extends BaseActivity<PlayListModifyPresenter> implements IPlayListModifyContract.View {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    SongInfoAddAdapter adapter;
    List<SongBean> listSongBean;

    FileInfoEntity entity;

    /**
     * The playlist id from the intent; every add and delete in the select callback is keyed by it.
     */
    long fileId;

    @Override
    protected PlayListModifyPresenter createPresenter() {
        return new PlayListModifyPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_playlist_modify;
    }

    @Override
    protected void init() {
        // -1 is the value used when the intent carries no "value" extra.
        fileId = getIntent().getLongExtra("value", -1);
        entity = FileInfoEntityServiceImp.getInstance().findForId(fileId);

        // The stored songs are used only to decide which device rows start out selected.
        List<SongInfo> selectSongInfoList = SongInfoEntityServiceImp.getInstance().findForSongInfoToFile(entity.getId());

        title.setTitle(entity.getFileName());

        listSongBean = new ArrayList<>();
        List<SongInfo> allSongs = AudioUtils.getAllSongs(this);

        // A null device song list leaves listSongBean empty, so the recycler shows no rows.
        if (allSongs != null) {
            for (SongInfo songInfo : allSongs) {
                SongBean songBean = new SongBean();
                songBean.setSongInfo(songInfo);

                //更新选中的
                boolean isSelect = false;
                if (selectSongInfoList != null) {
                    // Plain nested scan: with 200 device songs and 30 stored songs that is up to
                    // 200 × 30 = 6000 id comparisons, stopping early on each match.
                    for (int i = 0; i < selectSongInfoList.size(); i++) {
                        // Songs are matched by song id rather than by object, since the stored
                        // list and the device list are built from different sources.
                        if (selectSongInfoList.get(i).getSongId().equals(songInfo.getSongId())) {
                            isSelect = true;
                            break;
                        }
                    }
                }
                songBean.setSelected(isSelect);
                songBean.setPlay(false);
                listSongBean.add(songBean);
            }
        }


        // Runs after listSongBean is filled, because the adapter is built over that list.
        initRecycler();
    }

    private void initRecycler() {
        adapter = new SongInfoAddAdapter(this, listSongBean);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // isSelect true stores the song under fileId and false deletes it, so the database always
        // follows the latest toggle.
        adapter.setClickSelect(new SongInfoAddAdapter.ClickSelect() {
            @Override
            public void select(boolean isSelect, SongBean info) {
                if (isSelect) {
                    SongInfoEntityServiceImp.getInstance().addSong(fileId, info);
                } else {
                    SongInfoEntityServiceImp.getInstance().delete(fileId, info);
                }

            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
