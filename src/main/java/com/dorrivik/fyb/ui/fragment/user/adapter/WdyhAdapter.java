/*
 * Lists the users shown on the my-users screen. onCreateViewHolder inflates item_wdyh.
 * onBindViewHolder fills the nick name, account and join time, and loads the avatar through
 * PicassoUtil into a round CircleImageView. A listener set through setOnItemClickListener receives
 * the position of a tapped row, and the list is held by reference for the row count.
 */
package com.dorrivik.fyb.ui.fragment.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.utils.PicassoUtil;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * My users rows: avatar, nick name, account and join time; a tap is reported by position.
 */
public class WdyhAdapter extends RecyclerView.Adapter<WdyhAdapter.ViewHolder> {
    private Context context;
    private List<DataListBean> list;
    /**
     * Optional; while it is null, taps on a row are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public WdyhAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public interface OnItemClickListener {
        void OnItemClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wdyh, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DataListBean bean = list.get(position);
        holder.tvNickName.setText(bean.user_nickname);
        holder.tvAccount.setText(bean.user_account);
        holder.tvAdTime.setText(bean.adtime);
        // The avatar load targets the recycled CircleImageView on every bind, so each row requests
        // its own user_icon.
        PicassoUtil.setImag(context, bean.user_icon, holder.ivIcon);
        // The tap target is the llItem layout. The listener captures this bind's position and is
        // replaced when the row is rebound.
        holder.llItem.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivIcon)
        CircleImageView ivIcon;
        @BindView(R.id.tvNickName)
        TextView tvNickName;
        @BindView(R.id.tvAccount)
        TextView tvAccount;
        @BindView(R.id.tvAdTime)
        TextView tvAdTime;
        @BindView(R.id.llItem)
        LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
