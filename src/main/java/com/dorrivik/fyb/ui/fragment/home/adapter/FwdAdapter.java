/*
 * Lists DataListBean entries as rows showing a name, an address and a price, each with a button
 * whose taps go to an OnItemClickListener. The adapter holds the caller's list by reference and
 * counts its rows from it, so changes to that list appear after the caller calls a notify method.
 * Rows come from item_fwd_car_detail and their views are bound by ButterKnife in the ViewHolder.
 */
package com.dorrivik.fyb.ui.fragment.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;

import java.util.List;

public class FwdAdapter extends RecyclerView.Adapter<FwdAdapter.ViewHolder> {
    private Context context;
    private List<DataListBean> list;

    public FwdAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public FwdAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fwd_car_detail, parent, false);
        FwdAdapter.ViewHolder viewHolder = new FwdAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final FwdAdapter.ViewHolder holder, final int position) {
        // Only tvYd reacts to taps here; the position handed to the listener is the one this row
        // was bound at, and nothing happens while no listener is set.
        holder.tvYd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
        holder.tvPAddress.setText(list.get(position).paddress);
        holder.tvPname.setText(list.get(position).pname);
        // The price gets a yen sign in front, e.g. 120 shows as ¥120.
        holder.tvPrice.setText("¥"+list.get(position).price);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvPname)
        TextView tvPname;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvPAddress)
        TextView tvPAddress;
        @BindView(R.id.tvYd)
        TextView tvYd;
        @BindView(R.id.llItem)
        LinearLayout llItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
