/*
 * Shows DataListBean records as rows of the item_jl layout, with title, time, signed amount and an
 * avatar. The caller's list is stored by reference and read on each bind and each count. For the
 * avatar, an entry's own usericon is used when present; otherwise the adapter falls back to a
 * string saved under the key "userhead" through SharePrefUtil.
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
import com.dorrivik.fyb.utils.PicassoUtil;
import com.dorrivik.fyb.utils.SharePrefUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SyjlAdapter extends RecyclerView.Adapter<SyjlAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> list;


    public SyjlAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public interface OnItemClickListener {
        void OnItemClick(int pos);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jl, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvAdTime.setText(list.get(position).adtime);
        holder.tvTitle.setText(list.get(position).title);
        //0增加 1减少
        switch (list.get(position).type) {
            case "0":
                holder.tvMoney.setText("+" + list.get(position).money);
                break;
            case "1":
                holder.tvMoney.setText("-" + list.get(position).money);
                break;
        }
        // Only null triggers the fallback. An empty usericon string is still passed to PicassoUtil
        // as it is.
        if (list.get(position).usericon != null) {
            PicassoUtil.setImag(context, list.get(position).usericon, holder.ivHead);
        } else {
            PicassoUtil.setImag(context, SharePrefUtil.getString(context, "userhead", ""), holder.ivHead);
        }

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivHead)
        CircleImageView ivHead;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvAdTime)
        TextView tvAdTime;
        @BindView(R.id.tvMoney)
        TextView tvMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills ivHead, tvTitle, tvAdTime and tvMoney through
            // SyjlAdapter$ViewHolder_ViewBinding, and throws if any is missing.
            ButterKnife.bind(this, itemView);
        }
    }


}
