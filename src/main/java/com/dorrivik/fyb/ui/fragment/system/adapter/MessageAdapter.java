/*
 * Lists messages in a RecyclerView. onCreateViewHolder inflates item_message, ViewHolder binds its
 * views through ButterKnife, and onBindViewHolder fills them from the DataListBean at that
 * position. The list is held by reference, so the owner edits it and notifies the adapter itself.
 * Row taps and delete taps go to one OnItemClickListener, which may be set at any time; until it
 * is set, taps do nothing.
 */
package com.dorrivik.fyb.ui.fragment.system.adapter;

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

import java.util.List;

/**
 * One message a row: title, text and time, with a dot while it is unread (status other than "1")
 * and a delete button; taps go to the listener by position.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    private Context context;
    /**
     * Must not be null, because getItemCount and binding read it directly.
     */
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    /**
     * Both callbacks receive the adapter position the row had when it was last bound.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);

        void OnDeleteClick(int position);
    }

    public MessageAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        DataListBean bean = list.get(position);
        holder.tvTitle.setText(bean.title);
        holder.tvContent.setText(bean.content);
        holder.tvAdTime.setText(bean.adtime);
        // Status "1" hides the dot but keeps its space. Any other value, null included, shows it;
        // for example, status "0" gives a visible dot.
        holder.vDot.setVisibility("1".equals(bean.status) ? View.INVISIBLE : View.VISIBLE);
        // Listeners are set on every bind, so a recycled row reports the position it now shows.
        holder.llItem.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClick(position);
            }
        });
        // The delete view consumes its own tap, so tapping it calls OnDeleteClick only.
        holder.tvDelete.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.OnDeleteClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llItem)
        LinearLayout llItem;
        @BindView(R.id.vDot)
        View vDot;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvAdTime)
        TextView tvAdTime;
        @BindView(R.id.tvDelete)
        TextView tvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
