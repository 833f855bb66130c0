/*
 * Fills a grid of an anchor's videos from a caller-owned list of DataListBean, read live at each
 * bind. The thumbnail is fetched through PicassoUtil, and taps report positions so the caller can
 * look the video up in the same list.
 */
package com.dorrivik.fyb.ui.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.utils.PicassoUtil;

import java.util.List;

/**
 * An anchor's videos as grid cells: the first frame of the video and its title. A tap hands the
 * cell's position to the listener.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    private final Context context;
    /**
     * Held by reference, so changes made by the caller show after it notifies the adapter.
     */
    private final List<DataListBean> list;
    /**
     * Optional; while null, taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public VideoListAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_anchor_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DataListBean bean = list.get(position);
        // The image url is the video url with AppConsts.ViDEOEND appended, not a separate cover
        // field.
        PicassoUtil.setImag(context, bean.video + AppConsts.ViDEOEND, holder.ivThumb);
        holder.tvTitle.setText(bean.title);
        // Set anew on every bind, so a recycled cell never keeps an older item's handler.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Read at tap time rather than captured from position, so the index stays right
                // after inserts; it is -1 (NO_POSITION) for a removed cell.
                onItemClickListener.OnItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivThumb;
        final TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.ivThumb);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}
