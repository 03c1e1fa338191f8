/*
 * Every row uses the one layout passed to the constructor. onCreateViewHolder inflates it into a
 * RecyclerHolder, and onBindViewHolder hands the row's item and position to convert. The list is
 * the caller's own object, not a copy, so clear empties the caller's list as well.
 */
package com.selviro.klipxtreme.base.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter with one row layout; subclasses fill each row in convert.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerHolder> {

    protected Activity mContext;
    protected List<T> list;
    private final int layoutId;

    public CommonRecyclerAdapter(Activity activity, int layoutId, List<T> list) {
        mContext = activity;
        this.layoutId = layoutId;
        this.list = list;
    }

    public abstract void convert(RecyclerHolder holder, T item, int position);

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new RecyclerHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        convert(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so an adapter built with null shows no rows.
        return list == null ? 0 : list.size();
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void clear() {
        // A null list is skipped, but the view is refreshed either way.
        if (list != null) {
            list.clear();
        }
        notifyDataSetChanged();
    }
}
