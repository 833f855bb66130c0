/*
 * Binds a bank's category rows from a caller-owned list of CatListBean entries, showing each name
 * and logo, and forwards taps to an optional OnItemClickListener. ViewHolder's views are filled by
 * ButterKnife.bind, which builds the matching ViewBinding for the holder, so the @BindView fields
 * must stay non-private. The click handler asks the holder for its current adapter position
 * instead of capturing the index at bind time.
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
import com.dorrivik.fyb.bean.BankDetailBean;
import com.dorrivik.fyb.utils.PicassoUtil;

import java.util.List;

/**
 * A bank's exchange categories, one row each; a tap reports the position.
 */
public class BankDetailAdapter extends RecyclerView.Adapter<BankDetailAdapter.ViewHolder> {

    private Context context;
    private List<BankDetailBean.InfoBean.CatListBean> list;
    private OnItemClickListener onItemClickListener;

    public BankDetailAdapter(Context context, List<BankDetailBean.InfoBean.CatListBean> list) {
        this.context = context;
        this.list = list;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bank_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BankDetailBean.InfoBean.CatListBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        PicassoUtil.setImag(context, bean.getLogo(), holder.ivLogo);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // getAdapterPosition is read at tap time, so it stays correct after items above
                // this row are inserted or removed. While the row is being removed it can be
                // RecyclerView.NO_POSITION (-1), and the listener receives that value.
                onItemClickListener.OnItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivLogo)
        ImageView ivLogo;
        @BindView(R.id.tvName)
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
