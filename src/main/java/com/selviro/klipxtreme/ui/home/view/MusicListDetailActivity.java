/*
 * Shows the songs of one playlist, whose id arrives as the long extra "value". A long press on a
 * song puts the screen into selection mode. In that mode the user can select all songs or delete
 * the selected ones, and the title's right button then cancels the selection. Outside selection
 * mode, that button opens PlayListModifyActivity, and the song list is reloaded from storage when
 * that screen returns. Which rows are selected, and whether edit mode is on, is held by
 * SongDetailsAdapter.
 */
package com.selviro.klipxtreme.ui.home.view;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzx.starrysky.StarrySky;
import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.BaseActivity;
import com.selviro.klipxtreme.base.view.TitleBar;
import com.selviro.klipxtreme.liteOrm.entity.FileInfoEntity;
import com.selviro.klipxtreme.liteOrm.entity.SongInfoEntity;
import com.selviro.klipxtreme.liteOrm.util.FileInfoEntityServiceImp;
import com.selviro.klipxtreme.liteOrm.util.SongInfoEntityServiceImp;
import com.selviro.klipxtreme.recycler_adapter.SongDetailsAdapter;
import com.selviro.klipxtreme.ui.home.contract.IMusicListDetailContract;
import com.selviro.klipxtreme.ui.home.presenter.MusicListDetailPresenter;

import java.util.ArrayList;
import java.util.List;

public class MusicListDetailActivity extends BaseActivity<MusicListDetailPresenter> implements IMusicListDetailContract.View {
    @BindView(R.id.title)
    TitleBar title;//标题

    @BindView(R.id.tv_hint)
    TextView tvHint;//提示

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;//列表

    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    /**
     * The playlist record loaded in init. Later reloads query songs by its id.
     */
    FileInfoEntity entity;//歌单信息

    SongDetailsAdapter adapter;//歌单详情适配器

    long fileId;//歌单信息id

    @Override
    protected MusicListDetailPresenter createPresenter() {
        return new MusicListDetailPresenter(this);
    }

    //初始化
    @Override
    protected void init() {
        // When the extra is missing, the id falls back to -1, and that value is passed unchanged
        // to findForId.
        fileId = getIntent().getLongExtra("value", -1);
        entity = FileInfoEntityServiceImp.getInstance().findForId(fileId);

        title.setTitle(entity.getFileName());
        // The title callback only reads adapter when the button is tapped. So it can be registered
        // before initRecycler assigns adapter.
        initTitleValue();
        initRecycler();
    }

    //标题栏编辑按钮
    private void initTitleValue() {
        title.setRightBtnText(R.string.edit1);
        // The same button does two jobs, chosen by adapter.isEdit(): in edit mode it leaves
        // selection mode, otherwise it opens the modify screen.
        title.setRightCallback(view -> {
            if (adapter.isEdit()) {
                cancelEdit();
            } else {
                Intent intent = new Intent(this, PlayListModifyActivity.class);
                intent.putExtra("value", fileId);
                // Request code 100 is the value that onActivityResult checks before reloading.
                startActivityForResult(intent, 100);
            }
        });
    }

    //初始化适配器
    private void initRecycler() {
        List<SongInfoEntity> list = SongInfoEntityServiceImp.getInstance().findForEntityToFile(entity.getId());
        adapter = new SongDetailsAdapter(this, list);
        // Hands the adapter the song that StarrySky reports as now playing.
        adapter.setSongInfo(StarrySky.with().getNowPlayingSongInfo());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // A short tap does nothing. Only a long press changes the screen, by switching on the
        // selection UI.
        adapter.setItemClick(new SongDetailsAdapter.ItemClick() {
            @Override
            public void item(int position) {

            }

            @Override
            public void longItem(int position) {
                setSelect();
            }
        });
    }

    //设置选择布局显示
    private void setSelect() {
        // Only the title text and the bottom bar change here. The adapter's selection state is
        // left to the adapter.
        title.setRightBtnText(R.string.cancel_text);
        rl_bottom.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_select_all, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both cases act only on the adapter's current selection, so they have effect only
            // while the bottom bar is shown.
            case R.id.tv_select_all://全选
                adapter.selectAll();
                break;
            case R.id.tv_delete://删除
                deleteAdapter();
                break;

            default:
                break;
        }
    }

    /**
     * Reverses setSelect. It clears the adapter's selection, restores the edit label and hides the
     * bottom bar.
     */
    private void cancelEdit() {
        adapter.cancel();
        title.setRightBtnText(R.string.edit1);
        rl_bottom.setVisibility(View.GONE);
    }

    /**
     * Collects the rows for which adapter.contains(index) is true. For example, with 5 songs and
     * rows 1 and 3 selected, two songs go to deleteForFile. The list is then reloaded from storage
     * instead of being trimmed in place, so it matches what was actually deleted, and edit mode is
     * left afterwards.
     */
    private void deleteAdapter() {
        List<SongInfoEntity> list = new ArrayList<>();
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (adapter.contains(i)) {
                list.add(adapter.getList().get(i));
            }
        }
        SongInfoEntityServiceImp.getInstance().deleteForFile(list);

        adapter.setList(SongInfoEntityServiceImp.getInstance().findForEntityToFile(entity.getId()));
        cancelEdit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after any return from the modify screen, whatever resultCode is.
        if (requestCode == 100) {
            List<SongInfoEntity> list = SongInfoEntityServiceImp.getInstance().findForEntityToFile(entity.getId());
            adapter.setList(list);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_playlist_modify;
    }
}
