/*
 * Shows a list of DataListBean entries as rows of the item_sy_yue layout, one row per entry. The
 * adapter keeps the caller's list by reference, so getItemCount and onBindViewHolder read it live.
 * After changing the list, the caller must notify the adapter. Each ViewHolder gets its TextViews
 * through ButterKnife when it is created, and onBindViewHolder writes six values of the entry at
 * that position into them.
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

import java.util.List;

public class MonthSyAdapter extends RecyclerView.Adapter<MonthSyAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> list;

    public MonthSyAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public interface OnItemClickListener {
        void OnItemClick(int pos);
    }

    @Override
    public MonthSyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sy_yue, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MonthSyAdapter.ViewHolder holder, final int position) {
        // A new builder is made for each bind, so text never carries over from a previous row.
        // Year Y and month M become "Y年M月", which is passed to setText directly as a CharSequence.
        StringBuilder s = new StringBuilder();
        holder.tvMonth.setText(s.append(list.get(position).year).append("年").append(list.get(position).month).append("月"));
        holder.tvSum.setText(list.get(position).sum);
        holder.tvBtMoney.setText(list.get(position).btMoney);
        holder.tvJlMoney.setText(list.get(position).jlMoney);
        holder.tvTcMoney.setText(list.get(position).tcMoney);
        holder.tvDfMoney.setText(list.get(position).dfMoney);
    }


    @Override
    public int getItemCount() {
        // The row count follows the current size of the shared list.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvMonth)
        TextView tvMonth;
        @BindView(R.id.tvSum)
        TextView tvSum;
        @BindView(R.id.tvTcMoney)
        TextView tvTcMoney;
        @BindView(R.id.tvBtMoney)
        TextView tvBtMoney;
        @BindView(R.id.tvJlMoney)
        TextView tvJlMoney;
        @BindView(R.id.tvDfMoney)
        TextView tvDfMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through MonthSyAdapter$ViewHolder_ViewBinding. A layout
            // missing any of the ids throws here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }

}
