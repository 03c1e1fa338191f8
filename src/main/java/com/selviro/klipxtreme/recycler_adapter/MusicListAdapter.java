/*
 * Binds FileInfoEntity items to rows that show the file name. Row, delete and edit taps are
 * forwarded, with the view, position and item, to the single OnItemClickListener given to
 * setOnWholeItemClickListener. The row at position 0 hides its delete and edit controls, and every
 * other row shows them.
 */
package com.selviro.klipxtreme.recycler_adapter;

import android.app.Activity;
import android.view.View;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.adapter.CommonRecyclerAdapter;
import com.selviro.klipxtreme.base.adapter.RecyclerHolder;
import com.selviro.klipxtreme.liteOrm.entity.FileInfoEntity;

import java.util.List;

public class MusicListAdapter extends CommonRecyclerAdapter<FileInfoEntity> {
    /**
     * The listener must be set before the user taps anything, because the click handlers call it
     * without a null check.
     */
    OnItemClickListener onItemClickListener;
    public MusicListAdapter(Activity activity, List<FileInfoEntity> data) {
        super(activity, R.layout.item_musiclist_dialog,data);
    }

    @Override
    public void convert(RecyclerHolder holder, FileInfoEntity item, int position) {
        holder.setText(R.id.tv_listname,item.getFileName());
        // Both branches are needed because recycled holders keep their last visibility; without
        // the else branch, a view first bound at position 0 would keep its buttons hidden when
        // reused for a later row.
        if(position==0){
            holder.getView(R.id.ll_delete).setVisibility(View.GONE);
            holder.getView(R.id.ll_edit).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.ll_delete).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_edit).setVisibility(View.VISIBLE);
        }
        // Each bind installs fresh listeners that capture the position and item of this bind,
        // replacing the handlers left on a recycled view.
        holder.getView(R.id.wholeitem_musicdialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnItemClick(v,position,item);
            }
        });
        holder.getView(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnDeleteClick(v,position,item);
            }
        });
        holder.getView(R.id.ll_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnEditClick(v,position,item);
            }
        });
    }
    public void setOnWholeItemClickListener(OnItemClickListener listener){
        onItemClickListener=listener;
    }
    public interface OnItemClickListener{
        void OnItemClick(View v,int position,FileInfoEntity item);
        void OnDeleteClick(View v,int position,FileInfoEntity item);
        void OnEditClick(View v,int position,FileInfoEntity item);
    }
}
