/*
 * Binds income records from a DataListBean list to rows of the item_sy layout. onBindViewHolder
 * fills the time and amount, maps transactionType codes to two labels, and sets a signed, colored
 * income from szType. Last, it hands the entry's userIcon to PicassoUtil together with the avatar
 * view. The list is held by reference and views are recycled, so any view that a branch skips
 * keeps what it showed for an earlier row.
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SyAdapter extends RecyclerView.Adapter<SyAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> list;


    public SyAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public interface OnItemClickListener {
        void OnItemClick(int pos);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sy, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvAdTime.setText("交易时间：" + list.get(position).adtime);
        holder.tvMoney.setText("交易金额：" + list.get(position).money);
        // transactionType must be non-null, because a switch on a null String throws. Each known
        // code from "0" to "8" sets tvTransactionType to the prefixed label and tvTransactionType1
        // to the bare name.
        switch (list.get(position).transactionType) {
            case "0":
                //交易类型：0=》提成收益；
                holder.tvTransactionType.setText("交易类型：提成收益");
                holder.tvTransactionType1.setText("提成收益");
                break;
            case "1":
                //交易类型：1=》补贴收益；
                holder.tvTransactionType.setText("交易类型：补贴收益");
                holder.tvTransactionType1.setText("补贴收益");
                break;
            case "2":
                //交易类型：2=》活动奖励；
                holder.tvTransactionType.setText("交易类型：活动奖励");
                holder.tvTransactionType1.setText("活动奖励");
                break;
            case "3":
                //交易类型：3=》打赏主播；
                holder.tvTransactionType.setText("交易类型：打赏主播");
                holder.tvTransactionType1.setText("打赏主播");
                break;
            case "4":
                //交易类型：4=》购买礼包；
                holder.tvTransactionType.setText("交易类型：购买礼包");
                holder.tvTransactionType1.setText("购买礼包");
                break;
            case "5":
                //交易类型：5=》购买爆品；
                holder.tvTransactionType.setText("交易类型：购买爆品");
                holder.tvTransactionType1.setText("购买爆品");
                break;
            case "6":
                //交易类型：6=》兑分收益
                holder.tvTransactionType.setText("交易类型：兑分收益");
                holder.tvTransactionType1.setText("兑分收益");
                break;
            case "7":
                //交易类型：7=》待确认收益；
                holder.tvTransactionType.setText("交易类型：待确认收益");
                holder.tvTransactionType1.setText("待确认收益");
                break;
            case "8":
                //交易类型：8=》收益驳回；
                holder.tvTransactionType.setText("交易类型：收益驳回");
                holder.tvTransactionType1.setText("收益驳回");
                break;
            // Codes outside "0" to "8" set neither label, so a recycled row keeps the previous
            // entry's type text.
            default:
                break;
        }
        // The nickname is set for every row, whatever the type codes are.
        holder.tvNickName.setText( list.get(position).nickName);

        // szType decides the sign and color of tvIncome, and it must also be non-null. For
        // example, income "12" with szType "1" shows "-12" in color_reduce.
        switch (list.get(position).szType) {
            case "0":
                //0=》增加；1=》减少；2=》驳回
                holder.tvIncome.setText("+" + list.get(position).income);
                // Colors are read from resources through the adapter's context on every bind.
                holder.tvIncome.setTextColor(context.getResources().getColor(R.color.color_add));
                break;
            case "1":
                holder.tvIncome.setText("-" + list.get(position).income);
                holder.tvIncome.setTextColor(context.getResources().getColor(R.color.color_reduce));
                break;
            // For szType "2", the income is written unsigned in light green only when
            // transactionType is "8". With any other type, and with any szType other than "0", "1"
            // or "2", tvIncome keeps its earlier text and color.
            case "2":
                //驳回
                if ("8".equals(list.get(position).transactionType)) {
                    holder.tvIncome.setText(list.get(position).income);
                    holder.tvIncome.setTextColor(context.getResources().getColor(android.R.color.holo_green_light));
                }
                break;
        }


        //加载头像
        PicassoUtil.setImag(context, list.get(position).userIcon, holder.ivUserIcon);

    }


    @Override
    public int getItemCount() {
        // The row count follows the current size of the shared list.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivUserIcon)
        CircleImageView ivUserIcon;
        @BindView(R.id.tvNickName)
        TextView tvNickName;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvTransactionType)
        TextView tvTransactionType;
        @BindView(R.id.tvAdTime)
        TextView tvAdTime;
        @BindView(R.id.tvIncome)
        TextView tvIncome;
        @BindView(R.id.tvTransactionType1)
        TextView tvTransactionType1;
        @BindView(R.id.llItem)
        LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills all eight @BindView fields through SyAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }


}
