/*
 * Lists the user's goods evaluations. onCreateViewHolder inflates item_user_evaluate.
 * onBindViewHolder fills the name, text and time, a five-character star string built by stars, and
 * the goods image loaded through PicassoUtil. It also passes row taps to the listener by position.
 * The adapter holds the caller's List by reference, so getItemCount always reflects that list's
 * current size.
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
import com.dorrivik.fyb.utils.PicassoUtil;

import java.util.List;

/**
 * My goods evaluations: the goods, the stars, the text and the time; a tap is reported by position.
 */
public class UserEvaluateAdapter extends RecyclerView.Adapter<UserEvaluateAdapter.ViewHolder> {
    private Context context;
    private List<DataListBean> list;
    /**
     * Stays null until set; taps do nothing while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public UserEvaluateAdapter(Context context, List<DataListBean> list) {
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_evaluate, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DataListBean bean = list.get(position);
        holder.tvName.setText(bean.goodsname);
        holder.tvContent.setText(bean.content);
        holder.tvAdTime.setText(bean.adtime);
        // The star field arrives as a string, and stars turns it into text, not a rating widget.
        holder.tvStar.setText(stars(bean.star));
        PicassoUtil.setImag(context, bean.goodsimage, holder.ivImage);
        // Each bind sets a fresh listener that captures this bind's position.
        holder.llItem.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClick(position);
            }
        });
    }

    /** "4" gives "★★★★☆". */
    private static String stars(String star) {
        int n;
        try {
            // Clamps the parsed count to the range 0 to 5: "7" gives five filled stars and "-2"
            // gives none.
            n = Math.max(0, Math.min(5, Integer.parseInt(star)));
        } catch (NumberFormatException e) {
            // A null, empty or non-integer value such as "4.5" makes Integer.parseInt throw
            // NumberFormatException, and then five hollow stars are shown.
            n = 0;
        }
        StringBuilder sb = new StringBuilder();
        // The result is always five characters, with the first n filled and the rest hollow, so n
        // = 3 yields ★★★☆☆.
        for (int i = 0; i < 5; i++) {
            sb.append(i < n ? '★' : '☆');
        }
        return sb.toString();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvStar)
        TextView tvStar;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvAdTime)
        TextView tvAdTime;
        @BindView(R.id.llItem)
        LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
