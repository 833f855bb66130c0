/*
 * Binds exchange-record rows from a caller-owned DataListBean list. Each row shows the product
 * name, the exchange code after a fixed prefix, the time, the screenshot, and a review-state label
 * whose text and color depend on bean.state. Fields are filled through ButterKnife.bind in
 * ViewHolder. There is no click handling, and the list is read on every bind without being copied.
 */
package com.dorrivik.fyb.ui.fragment.jfdh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.utils.PicassoUtil;
import com.dorrivik.fyb.utils.StringUtil;

import java.util.List;

/**
 * Exchange records: the product, its code, the screenshot, the time and the review state
 * ("0" under review, "1" approved, "2" rejected, with the reason).
 */
public class JlAdapter extends RecyclerView.Adapter<JlAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> list;

    public JlAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dhjl, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DataListBean bean = list.get(position);
        holder.tvName.setText(bean.productName);
        holder.tvCode.setText("兑换码：" + bean.exchangeCode);
        holder.tvAdTime.setText(bean.adtime);
        PicassoUtil.setImag(context, bean.image, holder.ivImage);
        // The constant is compared first, so a null state falls through to the last branch. For
        // example, a state of null or "0" shows the under-review text in main_color.
        if ("1".equals(bean.state)) {
            holder.tvState.setText("审核成功");
            // The color is set in every branch because a recycled row would otherwise keep the
            // color of the state it showed before.
            holder.tvState.setTextColor(context.getResources().getColor(R.color.color_reduce));
        } else if ("2".equals(bean.state)) {
            // A missing or empty reason shows the plain failure text; otherwise the reason is
            // appended after a colon.
            holder.tvState.setText(StringUtil.isEmpty(bean.reason) ? "审核失败" : "审核失败：" + bean.reason);
            holder.tvState.setTextColor(context.getResources().getColor(R.color.color_add));
        } else {
            holder.tvState.setText("审核中");
            holder.tvState.setTextColor(context.getResources().getColor(R.color.main_color));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvCode)
        TextView tvCode;
        @BindView(R.id.tvAdTime)
        TextView tvAdTime;
        @BindView(R.id.tvState)
        TextView tvState;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
