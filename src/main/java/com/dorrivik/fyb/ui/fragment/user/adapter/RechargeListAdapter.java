/*
 * Lists DataListBean entries as rows of the item_recharge_jl layout, showing time, amount and
 * payment method. The list is kept by reference, so the row count and row contents follow the
 * caller's list once the adapter is notified. A click listener can be stored through
 * setOnItemClickListener.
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

public class RechargeListAdapter extends RecyclerView.Adapter<RechargeListAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> list;

    private OnItemClickListener onItemClickListener;

    public RechargeListAdapter(Context context, List<DataListBean> list) {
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
    public RechargeListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recharge_jl, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RechargeListAdapter.ViewHolder holder, final int position) {
        holder.tvAdTime.setText(list.get(position).adtime);
        // The amount always gets a leading plus sign by string concatenation. For example, money
        // "50" is shown as "+50".
        holder.tvMoney.setText("+" + list.get(position).money);
        // payMethod must not be null, since equals is called on it. Only "0" selects the first
        // label; any other value selects the second.
        if (list.get(position).payMethod.equals("0")) {
            holder.tvPayMethod.setText("支付方式：微信支付");
        } else {
            holder.tvPayMethod.setText("支付方式：支付宝支付");
        }


    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tvAdTime)
        TextView tvAdTime;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvPayMethod)
        TextView tvPayMethod;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills tvAdTime, tvMoney and tvPayMethod through
            // RechargeListAdapter$ViewHolder_ViewBinding, and throws if the layout lacks one of
            // them.
            ButterKnife.bind(this, itemView);
        }
    }

}
