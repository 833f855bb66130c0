/*
 * Shows withdrawal records in a RecyclerView. onCreateViewHolder inflates item_txjl for each new
 * row, and onBindViewHolder copies one DataListBean into it and maps checkStatus to a label and a
 * colour. getItemCount ties the row count to the list passed in, which is held by reference, so
 * whoever changes that list must also notify the adapter. A listener set through
 * setOnItemClickListener receives the bound position of a tapped row.
 */
package com.dorrivik.fyb.ui.fragment.user.adapter;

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

/**
 * Withdrawal record rows: amount, time and review state; a tap is reported by position.
 */
public class TxjlAdapter extends RecyclerView.Adapter<TxjlAdapter.ViewHolder> {
    private Context context;
    private List<DataListBean> list;
    /**
     * Stays null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public TxjlAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public interface OnItemClickListener {
        void OnItemClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_txjl, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DataListBean bean = list.get(position);
        holder.tvMoney.setText("提现金额：" + bean.money);
        holder.tvAdTime.setText(bean.adtime);
        //0审核中 1已到账 2已拒绝
        if ("1".equals(bean.checkStatus)) {
            holder.tvState.setText("已到账");
            holder.tvState.setTextColor(context.getResources().getColor(R.color.color_reduce));
        } else if ("2".equals(bean.checkStatus)) {
            holder.tvState.setText("已拒绝");
            holder.tvState.setTextColor(context.getResources().getColor(R.color.color_add));
        } else {
            // Any value other than "1" or "2" shows 审核中 in main_color, including "0", null or an
            // unknown code.
            holder.tvState.setText("审核中");
            holder.tvState.setTextColor(context.getResources().getColor(R.color.main_color));
        }
        // Every bind replaces the listener left from the row's previous binding. The field is read
        // only at tap time, so a listener set after binding still gets the click.
        holder.llItem.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvAdTime)
        TextView tvAdTime;
        @BindView(R.id.tvState)
        TextView tvState;
        @BindView(R.id.llItem)
        LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
