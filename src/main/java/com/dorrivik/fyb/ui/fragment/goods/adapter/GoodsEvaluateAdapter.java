/*
 * Binds evaluation rows for a RecyclerView from a caller-owned DataListBean list. Each row shows
 * the nickname, time, text, star rating and user icon, plus a nine-image grid built from imageList
 * when that list has entries. The adapter keeps the list by reference and never copies it, so
 * whoever owns it must call the notify methods after changing it. ViewHolder looks up its views
 * once for each inflated row.
 */
package com.dorrivik.fyb.ui.fragment.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.utils.ListUtil;
import com.dorrivik.fyb.utils.PicassoUtil;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Rows of evaluations: the user, the stars, the time, the text and the images.
 */
public class GoodsEvaluateAdapter extends RecyclerView.Adapter<GoodsEvaluateAdapter.ViewHolder> {

    private final Context context;
    private final List<DataListBean> list;

    public GoodsEvaluateAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_evaluate_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DataListBean bean = list.get(position);
        holder.tvNickName.setText(bean.nickName);
        holder.tvAdtime.setText(bean.adtime);
        holder.tvContent.setText(bean.content);
        // bean.star must be a numeric string such as "4.5", because Float.parseFloat throws on
        // null or on other text.
        holder.star.setRating(Float.parseFloat(bean.star));
        PicassoUtil.setImag(context, bean.userIcon, holder.ivUserIcon);
        // Rows are recycled, so the grid is hidden here and made visible again below. Without both
        // calls, a row without images could show an earlier row's pictures, or a row with images
        // could stay hidden.
        if (ListUtil.isEmpty(bean.imageList)) {
            holder.gvPic.setVisibility(View.GONE);
            return;
        }
        ArrayList<ImageInfo> images = new ArrayList<>();
        // Each URL serves as both the thumbnail and the full-size image, so the preview opened
        // from the grid loads the same file.
        for (String url : bean.imageList) {
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(url);
            info.setBigImageUrl(url);
            images.add(info);
        }
        holder.gvPic.setVisibility(View.VISIBLE);
        holder.gvPic.setAdapter(new NineGridViewClickAdapter(context, images));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CircleImageView ivUserIcon;
        final TextView tvNickName;
        final TextView tvAdtime;
        final TextView tvContent;
        final MaterialRatingBar star;
        final NineGridView gvPic;

        ViewHolder(View itemView) {
            super(itemView);
            ivUserIcon = itemView.findViewById(R.id.ivUserIcon);
            tvNickName = itemView.findViewById(R.id.tvNickName);
            tvAdtime = itemView.findViewById(R.id.tvAdtime);
            tvContent = itemView.findViewById(R.id.tvContent);
            star = itemView.findViewById(R.id.star);
            gvPic = itemView.findViewById(R.id.gvPic);
        }
    }
}
