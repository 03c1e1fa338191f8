/*
 * Keeps the rows in mList and tells RecyclerView about each change. setList and clear refresh
 * everything, while addItem announces only the appended row. Subclasses supply onCreateViewHolder
 * and can inflate rows with createView.
 */
package com.selviro.klipxtreme.base.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over mList. Subclasses create the holders and call super.onBindViewHolder, which
 * reports a row tap to the OnItemClickListener.
 */
public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected List<T> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public BaseRecylerAdapter(Activity activity) {
        mContext = activity;
    }

    public List<T> getList() {
        return mList;
    }

    public void setList(List<T> list) {
        // The caller's list is kept as is, not copied, so changes the caller makes to it appear
        // after the next notify.
        mList = list;
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        mList.add(item);
        // The new row is last, so its index is size minus 1; adding to 4 rows announces index 4.
        notifyItemInserted(mList.size() - 1);
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    protected View createView(ViewGroup parent, int layoutId) {
        // attachToRoot is false so RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // position is captured when the row is bound. The item reaches the listener as
                // Object, so receivers cast it back.
                mOnItemClickListener.onItemClick(v, mList.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Object object, int position);
    }
}
