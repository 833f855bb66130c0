/*
 * Feeds a RecyclerView of video comments from the caller's list of DataListBean, one row per bean,
 * and reports taps on a row, its like icon, its replies and its bottom text to one optional
 * OnItemClickListener. onBindViewHolder fills each row from the bean at its position and gives the
 * row a nested list of replies. A tap on the like icon changes the like count and state in the
 * bean itself before any listener is told. The adapter stores the list it is given rather than a
 * copy, so the caller's later changes show after the next notify call.
 */
package com.dorrivik.fyb.ui.fragment.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.ReplayBean;
import com.dorrivik.fyb.utils.ListUtil;
import com.dorrivik.fyb.utils.PicassoUtil;
import com.dorrivik.fyb.view.MyListView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class VideoCommentAdapter extends RecyclerView.Adapter<VideoCommentAdapter.ViewHolder> {

    private Context context;

    /**
     * The same list object the constructor received; getItemCount reads its size, so it must not
     * be null.
     */
    private List<DataListBean> list;
    /**
     * Optional. When it is null, every tap except the like toggle has no effect.
     */
    private OnItemClickListener onItemClickListener;

    public VideoCommentAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Listeners are set again on every bind, replacing those of the row this view showed
        // before, and each listener keeps the position passed to this bind.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });

        holder.nickName.setText(list.get(position).nickName);
        holder.content.setText(list.get(position).content);
        holder.adtime.setText("评论时间:" + list.get(position).adtime);
        holder.likeNum.setText(list.get(position).likeNum);
        // isLike is compared with the string "1", so any other value shows the other icon; equals
        // is called on it, so it must not be null.
        if (list.get(position).isLike.equals("1")) {

            holder.ivIsLike.setImageResource(R.mipmap.ship_yiguanzhu);
        } else holder.ivIsLike.setImageResource(R.mipmap.ship_weiguanzhu);

        holder.ivIsLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The tap edits the bean in the list and parses likeNum as a decimal string. For
                // example, likeNum "12" with isLike "1" becomes "11" with "0", and a second tap
                // restores "12" with "1". A likeNum that is not a number makes BigDecimal throw.
                if (list.get(position).isLike.equals("1")) {

                    list.get(position).likeNum = new BigDecimal(list.get(position).likeNum).subtract(new BigDecimal("1")).toString();

                    list.get(position).isLike = "0";

                } else {
                    list.get(position).likeNum = new BigDecimal("1").add(new BigDecimal(list.get(position).likeNum)).toString();

                    list.get(position).isLike = "1";
                }

                // Rebinds every row so the new count and icon show, then calls OnZanClick, so the
                // listener sees the bean already toggled.
                notifyDataSetChanged();

                if (onItemClickListener != null) {
                    onItemClickListener.OnZanClick(position);
                }
            }
        });
        PicassoUtil.setImag(context, list.get(position).userIcon, holder.userIcon);
        // The bottom text shows only when replyNum is not "0". With no replies loaded, the text
        // includes the count, for example 5 for replyNum "5". Once some replies are loaded it
        // offers more until page reaches totalPage: page 2 with totalPage "2" hides it, while page
        // 1 keeps it visible.
        if (!list.get(position).replyNum.equals("0")) {
            holder.tvBottom.setVisibility(View.VISIBLE);
            if (ListUtil.isEmpty(list.get(position).replayList)) {
                holder.tvBottom.setText("展开" + list.get(position).replyNum + "条回复");
            } else {
                holder.tvBottom.setText("展开更多回复");
                if (list.get(position).page >= Integer.parseInt(list.get(position).totalPage)) {//当前第几页>=总页数
                    holder.tvBottom.setVisibility(View.GONE);
                } else {
                    holder.tvBottom.setVisibility(View.VISIBLE);
                }
            }
        } else {
            holder.tvBottom.setVisibility(View.GONE);
        }
        //判断回复列表是否为空
        if (list.get(position).replayList != null) {
            // A null replayList gets an empty ReplyAdapter, so a reused row never keeps the
            // replies of the row it showed before.
            holder.lvReply.setAdapter(new ReplyAdapter(context, list.get(position).replayList));
        } else {
            holder.lvReply.setAdapter(new ReplyAdapter(context, new ArrayList<ReplayBean>()));
        }
        // Reply taps pass both the comment's position and the reply's position inside that
        // comment.
        holder.lvReply.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int childPosition, long id) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnChildItemClick(position, childPosition);
                }
            }
        });
        holder.tvBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnBottomClick(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the generated binding, which
     * is why they are not private.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.userIcon)
        CircleImageView userIcon;
        @BindView(R.id.nickName)
        TextView nickName;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.adtime)
        TextView adtime;
        @BindView(R.id.lvReply)
        MyListView lvReply;
        @BindView(R.id.tvBottom)
        TextView tvBottom;
        @BindView(R.id.ivIsLike)
        ImageView ivIsLike;
        @BindView(R.id.likeNum)
        TextView likeNum;
        @BindView(R.id.llItem)
        LinearLayout llItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * OnZanClick arrives after the bean's like state has been toggled; the other three callbacks
     * only pass positions.
     */
    public interface OnItemClickListener {//评论recycleview的接口
        void OnItemClick(int position);

        void OnChildItemClick(int position, int childPosition);

        void OnBottomClick(int position);

        void OnZanClick(int position);
    }
}
