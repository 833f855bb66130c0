/*
 * Shows followed anchors in a RecyclerView. Each row binds one DataListBean's avatar, name, fan
 * count and live badge. A tap on a row hands its position to the registered OnItemClickListener.
 * Every call reads the list the adapter was given, so changes to that list appear once the adapter
 * is notified.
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

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Anchors the user follows: avatar, name, fans and whether they are live; tapping one reports its
 * position.
 */
public class AttentionAnchorAdapter extends RecyclerView.Adapter<AttentionAnchorAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> list;
    /**
     * The listener is null until setOnItemClickListener is called, and until then taps are
     * ignored.
     */
    private OnItemClickListener onItemClickListener;

    public AttentionAnchorAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_attention_anchor, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DataListBean bean = list.get(position);
        // Loads bean.anchorIcon into the circular image view through PicassoUtil.
        PicassoUtil.setImag(context, bean.anchorIcon, holder.ivAnchorIcon);
        holder.tvAnchorName.setText(bean.anchorName);
        // The fan count is appended to a fixed prefix, so a fanNum of 120 shows as "粉丝 120", and a
        // null fanNum shows as "粉丝 null".
        holder.tvFanNum.setText("粉丝 " + bean.fanNum);
        // Only a liveStatus of "1" shows the badge. UserAttentionAnchorFra uses the same test to
        // decide whether a tap opens the live room.
        holder.tvLiveStatus.setVisibility("1".equals(bean.liveStatus) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The reported position is the one captured when this row was last bound.
                onItemClickListener.OnItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAnchorIcon)
        CircleImageView ivAnchorIcon;
        @BindView(R.id.tvAnchorName)
        TextView tvAnchorName;
        @BindView(R.id.tvFanNum)
        TextView tvFanNum;
        @BindView(R.id.tvLiveStatus)
        TextView tvLiveStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            // The four fields are filled when the holder is created, so onBindViewHolder can use
            // them directly.
            ButterKnife.bind(this, itemView);
        }
    }
}
