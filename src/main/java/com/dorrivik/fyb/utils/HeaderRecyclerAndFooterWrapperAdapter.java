/*
 * Routes every call by position. Below the header count it serves header rows itself: each has
 * view type 100000 plus its header index, uses the shared ViewHolder inflated from that header's
 * layout, and is filled by the subclass in onBindHeaderHolder. From the header count on, it
 * forwards to the inner adapter, and getItemCount adds both counts.
 */
package com.dorrivik.fyb.utils;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list adapter and puts header rows (a layout and its data each) before its rows. The
 * wrapped adapter's rows follow at positions shifted by getHeaderViewCount().
 */
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The inner adapter's view types must stay below this value, or onCreateViewHolder would take
     * them for headers.
     */
    private static final int HEADER_TYPE_BASE = 100000;

    private final RecyclerView.Adapter innerAdapter;
    private final List<Integer> headerLayouts = new ArrayList<>();
    private final List<Object> headerDatas = new ArrayList<>();

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    /** Adds a header row of the given layout, handed data when it is bound. */
    public void addHeaderView(int layoutId, Object data) {
        // The two lists grow together, so index i of each belongs to header i; no notify call is
        // made here.
        headerLayouts.add(layoutId);
        headerDatas.add(data);
    }

    public int getHeaderViewCount() {
        return headerLayouts.size();
    }

    /** Fills header row headerPos (its layout: layoutId) from its data. */
    protected abstract void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o);

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderViewCount()) {
            // Header 2 gets type 100002, which onCreateViewHolder maps back to
            // headerLayouts.get(2).
            return HEADER_TYPE_BASE + position;
        }
        // With 2 headers, position 5 is inner row 3.
        return innerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= HEADER_TYPE_BASE) {
            int layoutId = headerLayouts.get(viewType - HEADER_TYPE_BASE);
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < getHeaderViewCount()) {
            onBindHeaderHolder((ViewHolder) holder, position, headerLayouts.get(position), headerDatas.get(position));
        } else {
            innerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderViewCount() + innerAdapter.getItemCount();
    }
}
