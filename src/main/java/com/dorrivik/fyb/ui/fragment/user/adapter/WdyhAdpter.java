/*
 * Shows the user categories of the my-users screen, one name and one count per cell inflated from
 * item_wdyh_grid. The cells are filled from WdyhBean items, not DataListBean. There is no click
 * listener, and the list is held by reference for getItemCount.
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
import com.dorrivik.fyb.bean.WdyhBean;

import java.util.List;

/**
 * The user categories of the my-users screen: a name and its count in each cell of the grid.
 */
public class WdyhAdpter extends RecyclerView.Adapter<WdyhAdpter.ViewHolder> {
    private Context context;
    private List<WdyhBean> list;

    public WdyhAdpter(Context context, List<WdyhBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wdyh_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Name and count are copied as the bean holds them, with no label or formatting, and both
        // come from the same position.
        holder.tvName.setText(list.get(position).name);
        holder.tvNum.setText(list.get(position).num);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvNum)
        TextView tvNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
