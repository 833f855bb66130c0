/*
 * Binds shop product cards from a caller-owned DataListBean list: the image, the name, the price
 * with a yuan sign and the sales count. Taps go to an optional OnItemClickListener along with the
 * row's index. The listener may be set before or after binding, because the click handler reads
 * the field only when a tap happens. The list is held, not copied.
 */
package com.dorrivik.fyb.ui.fragment.goods.adapter;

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
 * Product cards of the shop tab: image, name, price and sales; a tap reports the position.
 */
public class ShoppingGoodsAdapter extends RecyclerView.Adapter<ShoppingGoodsAdapter.ViewHolder> {

    /**
     * Receives the list index of the tapped row, as captured when the row was last bound.
     */
    public interface OnItemClickListener {
        void OnItemClick(int pos);
    }

    private final Context context;
    private final List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public ShoppingGoodsAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shopping_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DataListBean bean = list.get(position);
        holder.tvName.setText(bean.name);
        // Price and sales are concatenated as they arrive: a price of "19.9" shows as ¥19.9, and a
        // null value prints as "null".
        holder.tvPrice.setText("¥" + bean.price);
        holder.tvSales.setText("已售" + bean.sales);
        PicassoUtil.setImag(context, bean.image, holder.ivImage);
        // Each bind replaces the row's earlier listener, so the captured position always matches
        // this row's latest bind.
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

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final TextView tvName, tvPrice, tvSales;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvName = itemView.findViewById(R.id.tvName);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvSales = itemView.findViewById(R.id.tvSales);
        }
    }
}
