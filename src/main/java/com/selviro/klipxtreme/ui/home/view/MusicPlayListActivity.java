/*
 * Lists the playlists of the currently selected user. An unsaved "default" entry sits at index 0.
 * Tapping a row marks that list as selected and opens PlayListActivity. Edit opens
 * MusicListDetailActivity for the list's id. Delete removes the list from both the shown rows and
 * storage. The title's right button opens a naming dialog that saves a new list, selects it and
 * rebuilds the rows. musiclistlist is the same object the adapter displays, so a removal from it
 * shows up after notifyDataSetChanged.
 */
package com.selviro.klipxtreme.ui.home.view;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.BaseActivity;
import com.selviro.klipxtreme.base.view.TitleBar;
import com.selviro.klipxtreme.helper.ToastHelper;
import com.selviro.klipxtreme.liteOrm.entity.FileInfoEntity;
import com.selviro.klipxtreme.liteOrm.entity.UserInfoEntity;
import com.selviro.klipxtreme.liteOrm.util.FileInfoEntityServiceImp;
import com.selviro.klipxtreme.liteOrm.util.UserInfoEntityServiceImp;
import com.selviro.klipxtreme.ui.home.contract.IMusicPlayListContract;
import com.selviro.klipxtreme.ui.home.presenter.MusicPlayListPresenter;
import com.selviro.klipxtreme.util.EditDialogUtils;

import java.util.List;

public class MusicPlayListActivity extends BaseActivity<MusicPlayListPresenter> implements IMusicPlayListContract.View {

  @BindView(R.id.title)
  TitleBar title;//标题

  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;//列表

  private EditDialogUtils mEditDialogUtils;//弹窗

  UserInfoEntity entity;//用户信息

  /**
   * Index 0 is the default entry and is not in storage, so every stored list sits one position
   * later than in the query result.
   */
  List<FileInfoEntity> musiclistlist;//歌单列表

  MusicPlayListAdapter adapter;//歌单列表adapter

  @Override
  protected MusicPlayListPresenter createPresenter() {
    return null;
  }

  @Override
  protected void init() {
    title.setTitle(R.string.playlist);
    title.setRightBtnText(R.string.addto);

    title.setRightCallback(new TitleBar.RightCallback() {
      @Override
      public void rightImgClick(View v) {
        showAddDialog();
      }
    });

    initMusic();

  }

  //初始化歌单
  private void initMusic() {
    // The user is read once here, and initMusicUpdate reuses it when it reloads the lists.
    entity = UserInfoEntityServiceImp.getInstance().getSelect();
    musiclistlist = FileInfoEntityServiceImp.getInstance().findForEntityToUser(entity.getId());
    // This entry gets only a name and is never saved, so it has no stored id.
    FileInfoEntity fileInfoEntity = new FileInfoEntity();
    fileInfoEntity.setFileName(getString(R.string.default_list_text));
    musiclistlist.add(0, fileInfoEntity);

    adapter = new MusicPlayListAdapter(this, musiclistlist);
    recyclerview.setLayoutManager(new LinearLayoutManager(this));
    recyclerview.setAdapter(adapter);

    adapter.setOnWholeItemClickListener(new MusicPlayListAdapter.OnItemClickListener() {
      @Override
      public void OnItemClick(View v, int position, FileInfoEntity fileInfoEntity) {
        FileInfoEntityServiceImp.getInstance().setSelect(fileInfoEntity);
        showActivity(PlayListActivity.class);
      }

      @Override
      public void OnEditClick(View v, int position, FileInfoEntity fileInfoEntity) {
        Intent intent = new Intent(MusicPlayListActivity.this, MusicListDetailActivity.class);
        intent.putExtra("value", fileInfoEntity.getId());
        // MusicListDetailActivity reads this id from its "value" extra.
        startActivityForResult(intent, 100);
      }

      @Override
      public void OnDeleteClick(View v, int position, FileInfoEntity fileInfoEntity) {
        // The row is removed from the shared list before the storage delete. If the deleted list
        // was the selected one, the selection is cleared as well, so no removed list stays
        // selected.
        musiclistlist.remove(position);
        adapter.notifyDataSetChanged();
        FileInfoEntityServiceImp.getInstance().deleteForId(fileInfoEntity.getId());
        if (fileInfoEntity.isSelect()) {
          FileInfoEntityServiceImp.getInstance().setNotSelect();
        }
      }
    });
  }

  //添加弹窗
  private void showAddDialog() {
    // A new dialog helper is built for each tap.
    mEditDialogUtils = new EditDialogUtils(this);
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
        public void rightBtn(int editIndex, String strValue) {
          // A null or empty name shows a toast and saves nothing.
          if (strValue != null && !strValue.equals("")) {
            UserInfoEntity userInfoEntity = UserInfoEntityServiceImp.getInstance().getSelect();
            FileInfoEntity fileInfoEntity = new FileInfoEntity();
            // The new list belongs to the currently selected user; once saved it becomes the only
            // selected one.
            fileInfoEntity.setUserId(userInfoEntity.getId());
            fileInfoEntity.setFileName(strValue);
            FileInfoEntityServiceImp.getInstance().save(fileInfoEntity);
            FileInfoEntityServiceImp.getInstance().setSelect(fileInfoEntity);
            // The list is saved and selected before the reload, so the new row appears in the
            // query result.
            initMusicUpdate();
          } else {
            ToastHelper.show(getString(R.string.toast_musiclist_dialog));
          }
        }
      }).show();
  }

  private void initMusicUpdate() {
    // Builds a fresh list instead of editing the adapter's current one, and hands it over through
    // setList.
    musiclistlist = FileInfoEntityServiceImp.getInstance().findForEntityToUser(entity.getId());
    // keep the default list as the first row, as in initMusic
    FileInfoEntity fileInfoEntity = new FileInfoEntity();
    fileInfoEntity.setFileName(getString(R.string.default_list_text));
    musiclistlist.add(0, fileInfoEntity);
    adapter.setList(musiclistlist);
  }

  @Override
  protected int setLayoutId() {
    return R.layout.activity_music_play_list;
  }
}
