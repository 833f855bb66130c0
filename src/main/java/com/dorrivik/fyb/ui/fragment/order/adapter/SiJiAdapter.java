/*
 * Binds a caller-owned list of DataListBean drivers to item_siji rows and reports a tapped row's
 * index to one optional listener. The list is kept by reference, so the caller edits it and then
 * calls a notify method. The listener reads that same list at the reported position.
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
 * The drivers on offer: name, years of driving and price per day; a tap picks one.
 */
public class SiJiAdapter extends RecyclerView.Adapter<SiJiAdapter.Holder> {

    private final Context context;
    private final List<DataListBean> list;
    /**
     * Null until setOnItemClickListener runs; taps made in that state do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public SiJiAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_siji, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DataListBean bean = list.get(position);
        holder.tvName.setText(bean.name);
        // Built by concatenation: driverage 5 shows 驾龄5年 and price 300 shows ¥300/天.
        holder.tvDriverage.setText("驾龄" + bean.driverage + "年");
        holder.tvPrice.setText("¥" + bean.price + "/天");
        // Set again on every bind because holders are recycled across positions; the lambda
        // captures the position being bound.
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
     * Looks up the three text views once per inflated row so that binding only sets text.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvDriverage;
        final TextView tvPrice;

        Holder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            tvDriverage = view.findViewById(R.id.tvDriverage);
            tvPrice = view.findViewById(R.id.tvPrice);
        }
    }
}
