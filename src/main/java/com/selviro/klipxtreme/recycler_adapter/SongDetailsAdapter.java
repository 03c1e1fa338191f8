/*
 * Shows SongInfoEntity rows with a number and a name, and highlights the song set through
 * setSongInfo. A long press outside edit mode enters edit mode, shows checkboxes on all rows and
 * passes the position to ItemClick.longItem. In edit mode, each tap toggles that row's position in
 * selectSet. cancel leaves edit mode and clears the selection, and selectAll selects every index.
 * The selection stores positions, so it follows whatever item sits at each index.
 */
package com.selviro.klipxtreme.recycler_adapter;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.lzx.starrysky.SongInfo;
import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.adapter.CommonRecyclerAdapter;
import com.selviro.klipxtreme.base.adapter.RecyclerHolder;
import com.selviro.klipxtreme.liteOrm.entity.SongInfoEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SongDetailsAdapter extends CommonRecyclerAdapter<SongInfoEntity> {
    SongInfo music;
    /**
     * This flag controls checkbox visibility and whether taps toggle the selection.
     */
    boolean isEdit = false;
    /**
     * Holds the indices of the ticked rows, which contains() checks.
     */
    Set<Integer> selectSet = new HashSet<>();
    ItemClick itemClick;

    public SongDetailsAdapter(Activity activity, List<SongInfoEntity> data) {
        super(activity, R.layout.item_song, data);
    }

    @Override
    public void convert(RecyclerHolder holder, SongInfoEntity item, int position) {
        holder.setText(R.id.tv_name, item.getSongName());
        holder.setText(R.id.tv_number, (position + 1) + ".");
        holder.getView(R.id.checkbox).setVisibility(isEdit ? View.VISIBLE : View.GONE);
        ((CheckBox) holder.getView(R.id.checkbox)).setChecked(selectSet.contains(position));
        if (music != null && music.getSongId().equals(item.getSongId())) {
            holder.getView(R.id.tv_name).setSelected(true);
            holder.getView(R.id.tv_number).setSelected(true);
        } else {
            holder.getView(R.id.tv_name).setSelected(false);
            holder.getView(R.id.tv_number).setSelected(false);
        }
        holder.getView(R.id.wholeitem_song).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (isEdit) {
                        if (selectSet.contains(position)) {
                            // The position is boxed to an Integer, so this removes that value from
                            // the set.
                            selectSet.remove(position);
                            // Only this row is rebound, which refreshes its checkbox.
                            notifyItemChanged(position);
                        } else {
                            selectSet.add(position);
                            notifyItemChanged(position);

                        }
                    }

            }
        });
        holder.getView(R.id.wholeitem_song).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(!isEdit){
                    isEdit = true;
                    // Rebinds all rows so every checkbox becomes visible; the pressed row is not
                    // added to selectSet.
                    notifyDataSetChanged();
                    if(itemClick!=null)
                        itemClick.longItem(position);
                    // Both branches return false, so the long click is reported as not consumed.
                    return false;
                }else {
                    return false;
                }

            }
        });
    }
    public ItemClick getItemClick() {
        return itemClick;
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setSongInfo(SongInfo music) {
        this.music = music;
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        // No notify call is made here, so visible rows keep their old checkbox state until the
        // caller refreshes the list.
        isEdit = edit;
    }

    /**
     * Leaves edit mode, drops all selections and rebinds every row so the checkboxes hide.
     */
    public void cancel() {
        isEdit = false;
        selectSet.clear();
        notifyDataSetChanged();
    }

    public boolean contains(int position) {
        return selectSet.contains(position);
    }

    public void selectAll() {
        // Adds every index from 0 to size-1; for three items, selectSet becomes {0, 1, 2}, and
        // indices already present are ignored by the set.
        for (int i = 0; i < list.size(); i++) {
            selectSet.add(i);

        }
        notifyDataSetChanged();
    }

    public interface ItemClick {
        void longItem(int position);
        void item(int position);

    }
}
