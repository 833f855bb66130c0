/*
 * Shows a RecyclerView of images taken from DataListBean.image and marks one position as selected
 * by showing a selectView overlay on that row. The selected index is shared state: it is set
 * either from outside or by tapping an image. Either way every row is rebound, so only the row
 * whose position equals the index shows the overlay. After a tap, an optional listener is told the
 * tapped position.
 */
package com.dorrivik.fyb.ui.fragment.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.utils.PicassoUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class TgImageAdapter extends RecyclerView.Adapter<TgImageAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> list;
    /**
     * Starts at 0, so the first image is marked until something else is chosen.
     */
    int selectPosition = 0;

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // A full refresh is needed because both the old and the new selected rows must redraw
        // their overlay.
        notifyDataSetChanged();
    }

    public TgImageAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public interface OnItemClickListener{
        void OnItemClick(int callback_position);
    }

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }



    @NonNull
    @Override
    public TgImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.item_image_tj, parent, false);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull TgImageAdapter.ViewHolder holder, int position) {

        // The click handler keeps the position from this bind; since every selection change
        // rebinds all rows, the handlers are refreshed along with them.
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is set before the refresh so the rebind sees it: tapping row 3 while
                // row 0 is selected hides row 0's overlay and shows row 3's.
                selectPosition = position;
                notifyDataSetChanged();
                // The listener is optional, and taps still move the selection when none is set.
                if (onItemClickListener!=null){
                    onItemClickListener.OnItemClick(position);
                }

            }
        });

        // Both branches set visibility, because a recycled holder keeps whatever overlay state its
        // last position left.
        if (position == selectPosition) {
            holder.selectView.setVisibility(View.VISIBLE);
        } else {
            holder.selectView.setVisibility(View.GONE);
        }
        PicassoUtil.setImag(context, list.get(position).image, holder.ivImage);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.selectView)
        View selectView;
        @BindView(R.id.ivImage)
        RoundedImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
