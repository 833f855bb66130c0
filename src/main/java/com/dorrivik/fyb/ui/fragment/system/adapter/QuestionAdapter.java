/*
 * Lists FAQ titles. onCreateViewHolder inflates item_question, the ViewHolder binds tvTitle
 * through ButterKnife, and onBindViewHolder writes the title of the DataListBean at that position.
 * The whole row is the tap target, and the tap reaches the OnItemClickListener as a position that
 * the owner looks up in its own list.
 */
package com.dorrivik.fyb.ui.fragment.system.adapter;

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

import java.util.List;

/**
 * FAQ rows: each shows a question's title; tapping one reports its position.
 */
public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied. It must not be null, since getItemCount reads its size.
     */
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public QuestionAdapter(Context context, List<DataListBean> list) {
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
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_question, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvTitle.setText(list.get(position).title);
        // Set on each bind so a recycled row reports the position it now shows. With no listener,
        // the tap is ignored.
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

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
