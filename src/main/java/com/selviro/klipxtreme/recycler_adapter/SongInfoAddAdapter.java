/*
 * Lists SongBean entries with a number and a name. A tap flips the bean's own selected flag, which
 * drives the row highlight, and the new state and the bean are reported to ClickSelect.
 */
package com.selviro.klipxtreme.recycler_adapter;

import android.app.Activity;
import android.view.View;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.adapter.CommonRecyclerAdapter;
import com.selviro.klipxtreme.base.adapter.RecyclerHolder;
import com.selviro.klipxtreme.bean.SongBean;

import java.util.List;

public class SongInfoAddAdapter extends CommonRecyclerAdapter<SongBean> {

    ClickSelect clickSelect;

    public SongInfoAddAdapter(Activity activity, List<SongBean> data) {
        super(activity, R.layout.item_song, data);
    }

    @Override
    public void convert(RecyclerHolder holder, SongBean item, int position) {
        holder.setText(R.id.tv_name, item.getSongInfo().getSongName());
        holder.setText(R.id.tv_number, (position + 1) + ".");

        // The selection lives on each bean, so it survives view recycling without any
        // adapter-level set.
        if (item.isSelected()) {
            holder.getView(R.id.tv_name).setSelected(true);
            holder.getView(R.id.tv_number).setSelected(true);
        } else {
            holder.getView(R.id.tv_name).setSelected(false);
            holder.getView(R.id.tv_number).setSelected(false);
        }
        holder.getView(R.id.wholeitem_song).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag on the entry at this position; an unselected bean becomes
                // selected, and ClickSelect then receives true and that bean.
                list.get(position).setSelected(!item.isSelected());
                notifyItemChanged(position);
                // The callback is optional, and toggling works without it.
                if (clickSelect != null)
                    clickSelect.select(list.get(position).isSelected(), list.get(position));
            }
        });
    }

    public void setClickSelect(ClickSelect clickSelect) {
        this.clickSelect = clickSelect;
    }

    public interface ClickSelect {
        void select(boolean isSelect, SongBean bean);
    }
}
