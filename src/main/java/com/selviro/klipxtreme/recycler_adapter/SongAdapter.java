/*
 * Lists SongBean entries with a 1-based number and the song name. The row whose song id equals the
 * SongInfo passed to setSongInfo is highlighted. Row taps are reported by position to
 * OnItemClickListener.
 */
package com.selviro.klipxtreme.recycler_adapter;

import android.app.Activity;
import android.view.View;

import com.lzx.starrysky.SongInfo;
import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.adapter.CommonRecyclerAdapter;
import com.selviro.klipxtreme.base.adapter.RecyclerHolder;
import com.selviro.klipxtreme.bean.SongBean;

import java.util.List;

public class SongAdapter extends CommonRecyclerAdapter<SongBean> {
    /**
     * This is the song to highlight; while it is null, no row is highlighted.
     */
    SongInfo music;
    OnItemClickListener listener;

    public SongAdapter(Activity activity, List<SongBean> data) {
        super(activity, R.layout.item_song, data);
    }

    @Override
    public void convert(RecyclerHolder holder, SongBean item, int position) {
        holder.setText(R.id.tv_name, item.getSongInfo().getSongName());
        // Position 0 is shown as "1.", position 1 as "2.", and so on.
        holder.setText(R.id.tv_number, (position + 1) + ".");

        // Rows are matched by song id, not by object identity, and the else branch clears the
        // selected state left on recycled views.
        if (music != null && music.getSongId().equals(item.getSongInfo().getSongId())) {
            holder.getView(R.id.tv_name).setSelected(true);
            holder.getView(R.id.tv_number).setSelected(true);
        } else {
            holder.getView(R.id.tv_name).setSelected(false);
            holder.getView(R.id.tv_number).setSelected(false);
        }
        holder.getView(R.id.wholeitem_song).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnItemClickListener must run
                // before any tap.
                listener.onItemClick(v, position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public void setSongInfo(SongInfo music) {
        this.music = music;
        // Every row is rebound because both the old and the new highlighted rows change.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);

    }
}
