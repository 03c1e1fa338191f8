/*
 * Wraps a row view and looks up children by id on every call, with no caching. setText returns the
 * holder so calls can chain.
 */
package com.selviro.klipxtreme.base.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of CommonRecyclerAdapter; looks views up by id.
 */
public class RecyclerHolder extends RecyclerView.ViewHolder {

    public RecyclerHolder(@NonNull View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        // Returns null when the id is not in this row.
        return itemView.findViewById(viewId);
    }

    public RecyclerHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }
}
