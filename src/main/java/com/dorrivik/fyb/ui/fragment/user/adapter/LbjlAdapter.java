/*
 * Lists records with a title, a time and a signed, colored count. On rows whose isComment is "0"
 * it shows an evaluate link that opens EvaluateOrderFra, passing the record's gifeId in a Bundle.
 * Each bind reads the caller's list directly, so changes show after the caller notifies the
 * adapter. Row views are bound once, in the ViewHolder constructor.
 */
package com.dorrivik.fyb.ui.fragment.user.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.ui.fragment.order.EvaluateOrderFra;

import java.util.List;

public class LbjlAdapter extends RecyclerView.Adapter<LbjlAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list, read on every bind and count.
     */
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int pos);
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public LbjlAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_lbjl, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvAdTime.setText(list.get(position).adtime);
        holder.tvTitle.setText(list.get(position).title);
        // An szType of "0" gives "+" and color_add, and any other value gives "-" and
        // color_reduce; for example, count "20" shows as "+20" or "-20". Unlike isComment, szType
        // must be non-null here, because equals is called on it.
        if (list.get(position).szType.equals("0")) {
            holder.tvPrice.setText("+"+list.get(position).count);
            holder.tvPrice.setTextColor(context.getResources().getColor(R.color.color_add));
        } else {
            holder.tvPrice.setText("-"+list.get(position).count);
            holder.tvPrice.setTextColor(context.getResources().getColor(R.color.color_reduce));
        }
        //isComment 0-没评论
        if(list.get(position).isComment!=null&&list.get(position).isComment.equals("0")){
            holder.tvEvaluate.setVisibility(View.VISIBLE);
        }else{
            // A null isComment or any value other than "0" hides the link. Visibility is set in
            // both branches because holders are reused for other rows.
            holder.tvEvaluate.setVisibility(View.GONE);
        }

        holder.tvEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the list entry at the position captured at bind time, as the list stands
                // when tapped.
                Bundle bundle = new Bundle();
                bundle.putString("gifeId",list.get(position).gifeId);
                ActivitySwitcher.startFragment(context, EvaluateOrderFra.class,bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows the shared list's current size.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvAdTime)
        TextView tvAdTime;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvEvaluate)
        TextView tvEvaluate;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the four text views once per holder, before any onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
