/*
 * Binds work rows for a RecyclerView from a caller-owned DataListBean list: the author's nickname,
 * the time, the text and one picture loaded through PicassoUtil. The list is held, not copied, so
 * changes the owner makes appear after a notify call. There is no click handling. Holder finds its
 * four views once for each inflated row, and the item_goods_work layout must contain all four ids,
 * or the setText calls hit null.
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
 * The works made with a course: author, date, text and picture.
 */
public class GoodsWorkAdapter extends RecyclerView.Adapter<GoodsWorkAdapter.Holder> {

    private final Context context;
    /**
     * Read on every bind and by getItemCount; the adapter never changes it.
     */
    private final List<DataListBean> list;

    public GoodsWorkAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_goods_work, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DataListBean bean = list.get(position);
        holder.tvNickName.setText(bean.nickName);
        holder.tvAdTime.setText(bean.adtime);
        holder.tvContent.setText(bean.content);
        // Every field is set on every bind, so a recycled row keeps none of the previous row's
        // values.
        PicassoUtil.setImag(context, bean.image, holder.ivImage);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvNickName;
        final TextView tvAdTime;
        final TextView tvContent;
        final ImageView ivImage;

        Holder(View view) {
            super(view);
            tvNickName = view.findViewById(R.id.tvNickName);
            tvAdTime = view.findViewById(R.id.tvAdTime);
            tvContent = view.findViewById(R.id.tvContent);
            ivImage = view.findViewById(R.id.ivImage);
        }
    }
}
