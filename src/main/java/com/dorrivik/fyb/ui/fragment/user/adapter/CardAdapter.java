/*
 * Lists bank cards, showing each card's bankName and a masked cardNum. Taps on a row or on its
 * delete icon are reported by position to an optional listener. The adapter reads the caller's
 * list directly on every bind and count, so the caller's later changes appear after a notify call.
 * Each row's views are bound once, in the ViewHolder constructor.
 */
package com.dorrivik.fyb.ui.fragment.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list itself, not a copy.
     */
    private List<DataListBean> list;
    /**
     * May stay null, in which case both kinds of tap are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int pos);
        void OnDeleteClick(int pos);
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public CardAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_card, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvBankName.setText(list.get(position).bankName);

        // Every character but the last four becomes "*". For example, "1234567890" shows as
        // "******7890". A number shorter than four characters makes substring get a negative index
        // and throw StringIndexOutOfBoundsException.
        if(list.get(position).cardNum!=null) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < list.get(position).cardNum.length() - 4; i++) {
                stringBuffer.append("*");
            }
            holder.tvCardNum.setText(stringBuffer.toString() + list.get(position).cardNum.substring(list.get(position).cardNum.length() - 4));
        }

        //delete
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time, so the listener gets the index the
                // row had when it was bound.
                if(onItemClickListener!=null){
                    onItemClickListener.OnDeleteClick(position);
                }
            }
        });



        // Same pattern as the delete icon, reporting OnItemClick for a tap anywhere on the row.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows the shared list's current size.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvBankName)
        TextView tvBankName;
        @BindView(R.id.ivDelete)
        ImageView ivDelete;
        @BindView(R.id.tvCardNum)
        TextView tvCardNum;
        @BindView(R.id.llItem)
        LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor gives each holder its views before the first
            // onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
