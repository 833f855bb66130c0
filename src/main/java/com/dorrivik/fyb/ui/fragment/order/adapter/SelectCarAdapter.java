/*
 * Lists DataListBean car models. The zuType given at construction picks which price field and unit
 * every row shows. One listener receives two kinds of tap with the row position: OnItemClick for
 * the row and OnSelectClick for the select button. A null listener ignores both.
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
import com.dorrivik.fyb.utils.ListUtil;
import com.dorrivik.fyb.utils.PicassoUtil;

import java.util.List;

/**
 * The car models of a service point: picture, name, specs and price (per day for a short rental,
 * zuType 0; per month for a long one). A row tap asks for the detail, the button selects the car.
 */
public class SelectCarAdapter extends RecyclerView.Adapter<SelectCarAdapter.Holder> {

    private final Context context;
    private final List<DataListBean> list;
    /**
     * Only 0 means the daily price from money1; any other value shows money2 per month.
     */
    private final int zuType;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int position);

        void OnSelectClick(int position);
    }

    public SelectCarAdapter(Context context, List<DataListBean> list, int zuType) {
        this.context = context;
        this.list = list;
        this.zuType = zuType;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_select_car, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DataListBean bean = list.get(position);
        holder.tvName.setText(bean.name);
        // The three specs are joined by "|" with no spaces, and "座" is appended to the seat count;
        // displacement 1.5L, type SUV and 5 chairs give "1.5L|SUV|5座".
        holder.tvInfo.setText(bean.displacement + "|" + bean.typename + "|" + bean.chairs + "座");
        holder.tvPrice.setText(zuType == 0 ? "¥" + bean.money1 + "/天" : "¥" + bean.money2 + "/月");
        // Only the first image is loaded; a null or empty list starts no load.
        if (!ListUtil.isEmpty(bean.imagelist)) {
            PicassoUtil.setImag(context, bean.imagelist.get(0), holder.ivImage);
        }
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClick(position);
            }
        });
        // The button has its own click listener, so a tap on it goes to OnSelectClick and does not
        // also reach the row's OnItemClick.
        holder.tvSelect.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.OnSelectClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final TextView tvName;
        final TextView tvInfo;
        final TextView tvPrice;
        final TextView tvSelect;

        Holder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.ivImage);
            tvName = view.findViewById(R.id.tvName);
            tvInfo = view.findViewById(R.id.tvInfo);
            tvPrice = view.findViewById(R.id.tvPrice);
            tvSelect = view.findViewById(R.id.tvSelect);
        }
    }
}
