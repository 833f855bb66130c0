/*
 * Fills a plain list of replies from a List of ReplayBean, one inflated item_reply row per entry.
 * Rows are recycled: a new row gets a ViewHolder stored in its tag, and a reused row reads it
 * back, so the same holder views are rewritten for each position. Each row shows a nickname, the
 * reply text with an optional addressee, a labelled time and a user icon loaded through
 * PicassoUtil.
 */
package com.dorrivik.fyb.ui.fragment.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.ReplayBean;
import com.dorrivik.fyb.utils.PicassoUtil;
import com.dorrivik.fyb.utils.StringUtil;
import com.dorrivik.fyb.view.MyListView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ReplyAdapter extends BaseAdapter {

    private Context context;
    private List<ReplayBean> list;

    public ReplyAdapter(Context context, List<ReplayBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The count and item lookups read the list passed in, so later changes to that list show
        // up once the list view asks again.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id, so ids are not stable across list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only a brand-new row runs the view lookups; a recycled row skips them by taking the
        // holder saved in its tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_reply, null);
            holder=new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.nickName.setText(list.get(i).nickName);
        // A non-empty addressee turns the text into a reply form: bnickName "Ann" and content "ok"
        // give "回复 Ann:ok"; otherwise only the content is shown.
        if (!StringUtil.isEmpty(list.get(i).bnickName)){
            holder.content.setText("回复 "+list.get(i).bnickName+":"+list.get(i).content);
        }else {
            holder.content.setText(list.get(i).content);
        }
        holder.adtime.setText("评论时间:" + list.get(i).adtime);
        PicassoUtil.setImag(context, list.get(i).userIcon, holder.userIcon);



        return view;
    }

    /**
     * Filled by ButterKnife.bind through the matching binding class, which throws if any of these
     * ids is missing from the row.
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
        @BindView(R.id.llItem)
        LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
