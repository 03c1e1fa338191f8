/*
 * Renders each FileInfoEntity as one row showing its name. It routes three tap targets (the whole
 * row, edit and delete) to a single OnItemClickListener, passing the row position and the entity.
 * Row 0 hides its edit and delete buttons.
 */
package com.selviro.klipxtreme.ui.home.view;

import android.view.View;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.BaseActivity;
import com.selviro.klipxtreme.base.adapter.CommonRecyclerAdapter;
import com.selviro.klipxtreme.base.adapter.RecyclerHolder;
import com.selviro.klipxtreme.liteOrm.entity.FileInfoEntity;

import java.util.List;

public class MusicPlayListAdapter extends CommonRecyclerAdapter<FileInfoEntity> {

  /**
   * There is no null check when a row is tapped, so setOnWholeItemClickListener must be called
   * before the first tap.
   */
  OnItemClickListener onItemClickListener;

  public MusicPlayListAdapter(BaseActivity activity, List<FileInfoEntity> list) {
    super(activity, R.layout.item_music_play_list, list);
  }

  @Override
  public void convert(RecyclerHolder holder, FileInfoEntity item, int position) {
    holder.setText(R.id.tv_listname, item.getFileName());

    // the first row is the default list and cannot be edited or deleted
    if (position == 0) {
      holder.getView(R.id.ll_delete).setVisibility(View.GONE);
      holder.getView(R.id.ll_edit).setVisibility(View.GONE);
    } else {
      holder.getView(R.id.ll_delete).setVisibility(View.VISIBLE);
      holder.getView(R.id.ll_edit).setVisibility(View.VISIBLE);
    }

    // Listeners are replaced on every bind. Each captures the position and item given to that
    // bind.
    holder.getView(R.id.wholeitem_musicdialog).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onItemClickListener.OnItemClick(v, position, item);
      }
    });

    holder.getView(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onItemClickListener.OnDeleteClick(v, position, item);
      }
    });

    holder.getView(R.id.ll_edit).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onItemClickListener.OnEditClick(v, position, item);
      }
    });
  }

  public void setOnWholeItemClickListener(OnItemClickListener onWholeItemClickListener) {
    this.onItemClickListener = onWholeItemClickListener;
  }

  /**
   * Callbacks for the three tap targets of a row. The host decides what each one does.
   */
  public interface OnItemClickListener {
    void OnItemClick(View v, int position, FileInfoEntity data);

    void OnEditClick(View v, int position, FileInfoEntity data);

    void OnDeleteClick(View v, int position, FileInfoEntity data);
  }
}
