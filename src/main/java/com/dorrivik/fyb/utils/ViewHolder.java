/*
 * Wraps an item view for RecyclerView; setText looks up the id on each call and returns the holder
 * so calls can be chained.
 */
package com.dorrivik.fyb.utils;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView holder over any item view, setting its texts by view id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public ViewHolder setText(int viewId, String text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
        return this;
    }
}
