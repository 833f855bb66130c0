/*
 * Renders ZegoRoomMessage rows from a list the caller owns; the adapter reads it live at each
 * bind, so the caller must notify after each change.
 */
package com.dorrivik.fyb.ui.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.R;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;

import java.util.List;

/**
 * The chat of a live room: one row per room message, the sender's name and the text. A tap hands
 * the row's position to the listener.
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    private final Context context;
    /**
     * Kept by reference, not copied.
     */
    private final List<ZegoRoomMessage> list;
    /**
     * May stay null; taps are then ignored.
     */
    private OnItemClickListener onItemClickListener;

    public CommentAdapter(Context context, List<ZegoRoomMessage> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ZegoRoomMessage message = list.get(position);
        // The sender's name is followed by a full-width colon.
        holder.tvName.setText(message.fromUserName + "：");
        holder.tvContent.setText(message.content);
        // A new listener is set on each bind, replacing the one from the row's previous message.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at tap time, so it follows rows moved since binding; for a
                // row already removed it is RecyclerView.NO_POSITION (-1).
                onItemClickListener.OnItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder and reused for every message bound to it.
            tvName = itemView.findViewById(R.id.tvName);
            tvContent = itemView.findViewById(R.id.tvContent);
        }
    }
}
