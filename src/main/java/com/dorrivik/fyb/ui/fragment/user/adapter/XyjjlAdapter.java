/*
 * Lists credit money bill rows. onCreateViewHolder inflates item_jl_xyj, and onBindViewHolder
 * fills the title and time and then chooses the sign and colour of the amount from type. Rows take
 * no clicks, and the count follows the list held by reference.
 */
package com.dorrivik.fyb.ui.fragment.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;

import java.util.List;

/**
 * Credit money bill rows: what it was for, when, and the amount (type "0" spent, "1" repaid).
 */
public class XyjjlAdapter extends RecyclerView.Adapter<XyjjlAdapter.ViewHolder> {
    private Context context;
    private List<DataListBean> list;

    public XyjjlAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jl_xyj, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DataListBean bean = list.get(position);
        holder.tvTitle.setText(bean.title);
        holder.tvAdTime.setText(bean.adtime);
        // Only type "1" gets a plus sign and color_reduce. The constant is compared first, so a
        // null type does not throw.
        if ("1".equals(bean.type)) {
            holder.tvMoney.setText("+" + bean.money);
            holder.tvMoney.setTextColor(context.getResources().getColor(R.color.color_reduce));
        } else {
            // "0", null or any other type falls here, so money "30" with type "0" shows "-30" in
            // color_add.
            holder.tvMoney.setText("-" + bean.money);
            holder.tvMoney.setTextColor(context.getResources().getColor(R.color.color_add));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvAdTime)
        TextView tvAdTime;
        @BindView(R.id.tvMoney)
        TextView tvMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
