/*
 * Shows price-range strings with one highlighted index. A tap only reports its position; the owner
 * must call setSelectPosition to move the highlight, which triggers a full refresh.
 */
package com.dorrivik.fyb.ui.fragment.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.R;

import java.util.List;

/**
 * The price ranges of the car filter; the selected one is shown in the main colour.
 */
public class PriceAdapter extends RecyclerView.Adapter<PriceAdapter.Holder> {

    private final Context context;
    private final List<String> list;
    /**
     * Defaults to 0, so the first range is highlighted before any call. An index outside the list
     * highlights no row.
     */
    private int selectPosition;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public PriceAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Both the old and the new selected rows must redraw, and the old index is not kept, so
        // the whole list is refreshed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_price, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.tvName.setText(list.get(position));
        // Selected state and colour are set for both cases on every bind, because a recycled
        // holder would otherwise keep the previous row's highlight.
        holder.tvName.setSelected(position == selectPosition);
        holder.tvName.setTextColor(ContextCompat.getColor(context, position == selectPosition ? R.color.main_color : R.color.txt_lv1));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;

        Holder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
        }
    }
}
