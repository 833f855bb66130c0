/*
 * Shows DataListBean reasons as checkable rows whose checked state mirrors each bean's isSelect.
 * The selection lives in the beans rather than in the adapter, so it survives scrolling and
 * recycling, and the owner can read it straight from its own list.
 */
package com.dorrivik.fyb.ui.fragment.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;

import java.util.List;

/**
 * A single choice among reasons: the tapped row is marked and reported.
 */
public class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    private final Context context;
    private final List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public ReasonAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_reason, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DataListBean bean = list.get(position);
        holder.tvReason.setText(bean.title);
        // Checked state is set on every bind, so a recycled row never keeps another reason's check
        // mark.
        holder.tvReason.setChecked(bean.isSelect);
        holder.itemView.setOnClickListener(v -> {
            // All flags are cleared before the tapped one is set, which keeps at most one isSelect
            // true. Tapping row 2 after row 0 clears row 0 and checks row 2; tapping the checked
            // row again leaves it checked.
            for (DataListBean other : list) {
                other.isSelect = false;
            }
            bean.isSelect = true;
            // A full refresh is needed because the previously checked row can be anywhere in the
            // list.
            notifyDataSetChanged();
            // The listener runs after the flags change, so it already sees the new selection in
            // the list.
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView tvReason;

        ViewHolder(View itemView) {
            super(itemView);
            tvReason = itemView.findViewById(R.id.tvReason);
        }
    }
}
