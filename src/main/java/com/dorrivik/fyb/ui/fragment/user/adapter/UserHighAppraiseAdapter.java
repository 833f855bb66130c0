/*
 * Lists the user's own product evaluations. onCreateViewHolder inflates item_high_appraise.
 * onBindViewHolder loads the product image through PicassoUtil, fills the name, text and time, and
 * turns the star string into a rating on a MaterialRatingBar. The list is shared by reference, and
 * rows take no clicks.
 */
package com.dorrivik.fyb.ui.fragment.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.utils.PicassoUtil;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * The user's own product evaluations: the product, the stars given, the text and its time.
 */
public class UserHighAppraiseAdapter extends RecyclerView.Adapter<UserHighAppraiseAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> list;

    public UserHighAppraiseAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_high_appraise, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DataListBean bean = list.get(position);
        PicassoUtil.setImag(context, bean.productImage, holder.ivProductImage);
        holder.tvProductName.setText(bean.productName);
        holder.tvContent.setText(bean.content);
        holder.tvAdTime.setText(bean.adtime);
        // The star text is parsed as a float, so a fraction such as "4.5" passes 4.5 to setRating.
        try {
            holder.star.setRating(Float.parseFloat(bean.star));
        } catch (NumberFormatException | NullPointerException e) {
            // Float.parseFloat throws NullPointerException for null and NumberFormatException for
            // text such as "" or "abc". In both cases the bar is reset to 0 so the bind completes,
            // and a recycled row does not keep the previous row's rating.
            holder.star.setRating(0);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivProductImage)
        ImageView ivProductImage;
        @BindView(R.id.tvProductName)
        TextView tvProductName;
        @BindView(R.id.star)
        MaterialRatingBar star;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvAdTime)
        TextView tvAdTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
