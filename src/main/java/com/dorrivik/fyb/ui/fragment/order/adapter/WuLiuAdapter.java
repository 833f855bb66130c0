/*
 * Binds a caller-owned list of DataListBean trace entries to item_wuliu rows, showing
 * AcceptStation and AcceptTime. Row colour depends only on position, so the list must already be
 * ordered newest first for the highlight to land on the latest entry.
 */
package com.dorrivik.fyb.ui.fragment.order.adapter;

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
 * The logistics trace, newest first: where the parcel was and when; the newest stands out.
 */
public class WuLiuAdapter extends RecyclerView.Adapter<WuLiuAdapter.ViewHolder> {

    private final Context context;
    private final List<DataListBean> list;

    public WuLiuAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wuliu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvStation.setText(list.get(position).AcceptStation);
        holder.tvTime.setText(list.get(position).AcceptTime);
        // Both branches set a colour, so a recycled holder that once showed position 0 loses
        // main_color when it is rebound elsewhere. For example, position 0 gets main_color and
        // positions 1 and up get txt_lv4.
        holder.tvStation.setTextColor(context.getResources().getColor(position == 0 ? R.color.main_color : R.color.txt_lv4));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the two text views, found once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvStation;
        final TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvStation = itemView.findViewById(R.id.tvStation);
            tvTime = itemView.findViewById(R.id.tvTime);
        }
    }
}
