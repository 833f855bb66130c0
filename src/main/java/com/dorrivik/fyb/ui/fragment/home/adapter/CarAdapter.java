/*
 * Shows a list of DataListBean entries as car rows in a RecyclerView, each with a picture, a name
 * and a spec line. The adapter keeps the caller's list reference and counts rows from it, so the
 * caller changes that list and then calls a notify method to refresh the rows. onCreateViewHolder
 * inflates item_car and the ViewHolder binds its views through ButterKnife; onBindViewHolder fills
 * them and reports taps on the whole row to the listener set with setOnItemClickListener.
 */
package com.dorrivik.fyb.ui.fragment.home.adapter;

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
import com.dorrivik.fyb.utils.ListUtil;
import com.dorrivik.fyb.utils.PicassoUtil;

import java.util.List;

/**
 * 车型
 */

public class CarAdapter extends RecyclerView.Adapter<CarAdapter.ViewHolder> {
    private Context context;
    private List<DataListBean> list;

    public CarAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public CarAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_car, parent, false);
        CarAdapter.ViewHolder viewHolder = new CarAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CarAdapter.ViewHolder holder, final int position) {
        // The listener field is read at click time, so it may be set after binding; with none set,
        // taps do nothing. The value reported is the position this row was bound at.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
        // Joins displacement, typename and chairs with bars, e.g. 1.6, SUV and 5 give 1.6|SUV|5.
        holder.tvInfo.setText(list.get(position).displacement + "|" +
                list.get(position).typename + "|" + list.get(position).chairs);
        holder.tvname.setText(list.get(position).name);
        // Only the first image of imagelist is loaded, and only when ListUtil.isEmpty says the
        // list has entries; otherwise the ImageView is left untouched.
        if (!ListUtil.isEmpty(list.get(position).imagelist)) {
            PicassoUtil.setImag(context, list.get(position).imagelist.get(0), holder.ivImage);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tvname)
        TextView tvname;
        @BindView(R.id.tvInfo)
        TextView tvInfo;
        @BindView(R.id.llItem)
        LinearLayout llItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
