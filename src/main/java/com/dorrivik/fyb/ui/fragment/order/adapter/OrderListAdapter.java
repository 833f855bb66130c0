/*
 * Binds DataListBean goods orders into item_order rows. Each bean's status string is parsed once
 * and used both to look up the state name and to pick the two button labels. Row taps and button
 * taps report only the position to listeners that the owner sets, and the owner decides what each
 * click means for that status. Either listener may be null, in which case those clicks are
 * ignored.
 */
package com.dorrivik.fyb.ui.fragment.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.utils.PicassoUtil;

import java.util.List;

/**
 * Goods order rows: state, product, amount and the buttons that the state allows (0 cancel / pay,
 * 2 logistics / confirm receipt, 3 evaluate).
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public interface OnButtonClickListener {
        void OnLeftClick(int position);

        void OnRightClick(int position);
    }

    /** State names by status 0..7. */
    private static final String[] STATES = {"待付款", "待发货", "待收货", "待评价", "已完成", "已取消", "退款中", "已退款"};

    private final Context context;
    private final List<DataListBean> list;
    /**
     * Optional; row clicks do nothing while this is null.
     */
    private OnItemClickListener onItemClickListener;
    private OnButtonClickListener onButtonClickListener;

    public OrderListAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DataListBean bean = list.get(position);
        // status must be a decimal integer from 0 to 7. For example, "2" gives STATES[2], while a
        // value that is not a number or is out of range throws during bind.
        int status = Integer.parseInt(bean.status);
        holder.tvState.setText(STATES[status]);
        holder.tvProductName.setText(bean.productName);
        holder.tvSkuName.setText(bean.skuName);
        holder.tvSkuPrice.setText("¥" + bean.price);
        holder.tvNum.setText("x " + bean.qty);
        holder.tvPayMoney.setText("实付款：¥" + bean.payMoney);
        PicassoUtil.setImag(context, bean.productImage, holder.ivSkuImage);
        // Status 0 shows both buttons, 2 shows both with other labels, and 3 shows only the right
        // one. Statuses 1 and 4 to 7 get null for both, which hides them.
        String left = status == 0 ? "取消订单" : status == 2 ? "查看物流" : null;
        String right = status == 0 ? "立即付款" : status == 2 ? "确认收货" : status == 3 ? "去评价" : null;
        holder.tvLeft.setText(left);
        // Visibility is set on every bind because holders are recycled; a row that showed buttons
        // must lose them when it is rebound to a status that has none.
        holder.tvLeft.setVisibility(left == null ? View.GONE : View.VISIBLE);
        holder.tvRight.setText(right);
        holder.tvRight.setVisibility(right == null ? View.GONE : View.VISIBLE);
        // The click listeners are replaced on each bind, so every lambda captures the position of
        // this bind rather than of a row the holder showed earlier.
        holder.tvLeft.setOnClickListener(v -> {
            if (onButtonClickListener != null) {
                onButtonClickListener.OnLeftClick(position);
            }
        });
        holder.tvRight.setOnClickListener(v -> {
            if (onButtonClickListener != null) {
                onButtonClickListener.OnRightClick(position);
            }
        });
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
     * Looks up the row's views once, so binding does not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvState, tvProductName, tvSkuName, tvSkuPrice, tvNum, tvPayMoney, tvLeft, tvRight;
        final ImageView ivSkuImage;

        ViewHolder(View itemView) {
            super(itemView);
            tvState = itemView.findViewById(R.id.tvState);
            tvProductName = itemView.findViewById(R.id.tvProductName);
            tvSkuName = itemView.findViewById(R.id.tvSkuName);
            tvSkuPrice = itemView.findViewById(R.id.tvSkuPrice);
            tvNum = itemView.findViewById(R.id.tvNum);
            tvPayMoney = itemView.findViewById(R.id.tvPayMoney);
            tvLeft = itemView.findViewById(R.id.tvLeft);
            tvRight = itemView.findViewById(R.id.tvRight);
            ivSkuImage = itemView.findViewById(R.id.ivSkuImage);
        }
    }
}
