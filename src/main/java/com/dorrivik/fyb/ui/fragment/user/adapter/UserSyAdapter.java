/*
 * Lists the car owner's profit records. Each row inflates item_user_sy, and its Holder finds the
 * title, time and amount views once. onBindViewHolder fills those views from one DataListBean. The
 * whole row view takes the tap and reports its position to an optional listener, and the list is
 * kept by reference for the row count.
 */
package com.dorrivik.fyb.ui.fragment.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;

import java.util.List;

/**
 * The car owner's profit records: what earned it, when, and the amount.
 */
public class UserSyAdapter extends RecyclerView.Adapter<UserSyAdapter.Holder> {

    private final Context context;
    private final List<DataListBean> list;
    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public UserSyAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_user_sy, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DataListBean bean = list.get(position);
        holder.tvTitle.setText(bean.title);
        holder.tvAdTime.setText(bean.adtime);
        // Every amount gets a leading "+" and is shown as given, so "12.50" displays as "+12.50".
        holder.tvMoney.setText("+" + bean.money);
        // The tap target is itemView, the root of the row, so the whole row reacts. The listener
        // captures the position of this bind and is replaced on the next bind.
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

    /**
     * Static, so it keeps no reference to the adapter. The three views are found once and reused
     * on every bind.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvAdTime;
        final TextView tvMoney;

        Holder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvAdTime = view.findViewById(R.id.tvAdTime);
            tvMoney = view.findViewById(R.id.tvMoney);
        }
    }
}
