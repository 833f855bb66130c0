/*
 * Supplies the pages of a ViewPager, one page per DataListBean, each showing a video thumbnail,
 * the anchor's icon and follow state, the title, the introduction, counters, an optional product
 * or tag label and a live indicator. Pages removed by destroyItem go into mViewPool, and
 * instantiateItem reuses them before inflating new ones. A reused page's ViewHolder comes back
 * from its tag, and every field is rewritten for the new item. Each built page registers its video
 * with PreloadManager, and each destroyed page removes it again. Tapping the video follow icon
 * flips the item's flag and counter on screen, then posts the change with attentionVideo. That
 * call uses the context captured in instantiateItem, so it only works once a page has been built.
 */
package com.dorrivik.fyb.ui.fragment.main.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.OkHttpHelper;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.utils.PicassoUtil;
import com.dorrivik.fyb.utils.SharePrefUtil;
import com.dorrivik.fyb.utils.ToastUtil;
import com.dorrivik.fyb.utils.cache.PreloadManager;
import com.dorrivik.fyb.widget.component.TikTokView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class Tiktok2Adapter extends PagerAdapter {
    /**
     * Holds detached page views between destroyItem and the next instantiateItem; its order only
     * decides which one is reused first.
     */
    private List<View> mViewPool = new ArrayList<>();
    private List<DataListBean> mVideoBeans;
    /**
     * Taken from the container on each instantiateItem, and null until the first page is built.
     */
    private Context context;

    public Tiktok2Adapter(List<DataListBean> list) {
        mVideoBeans = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero pages instead of failing.
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int mPosition) {
        context = container.getContext();
        View itemView = null;
        // Reuses the oldest pooled page, if any, and removes it from the pool so it is attached to
        // only one position.
        if (mViewPool.size() > 0) {
            itemView = mViewPool.get(0);
            mViewPool.remove(0);
        }
        ViewHolder holder;
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_tik_tok, container, false);
            holder = new ViewHolder(itemView);
        } else {
            // The tag was set in the ViewHolder constructor, so every pooled view carries its
            // holder.
            holder = (ViewHolder) itemView.getTag();
        }

        DataListBean item = mVideoBeans.get(mPosition);
        // Registers this video URL for preloading under its position; destroyItem removes the task
        // for the same URL.
        PreloadManager.getInstance(context).addPreloadTask(item.video, mPosition);
        // The thumbnail is loaded from the video URL with AppConsts.ViDEOEND appended.
        Glide.with(context).load(item.video + AppConsts.ViDEOEND).into(holder.mThumb);

        PicassoUtil.setImag(context, item.anchorIcon, holder.ivAnchorIcon);
        // The value "1" hides the anchor follow icon, and any other value shows it.
        if (item.isAttentionAnchor.equals("1")) {
            holder.ivAttend.setVisibility(View.INVISIBLE);
        } else {
            holder.ivAttend.setVisibility(View.VISIBLE);
        }

        // The value "1" picks the ship_yiguanzhu image, and anything else picks ship_weiguanzhu;
        // the click handler below applies the same rule after toggling.
        if (item.isAttentionVideo.equals("1")) {
            holder.ivAttendVideo.setImageResource(R.mipmap.ship_yiguanzhu);
        } else {
            holder.ivAttendVideo.setImageResource(R.mipmap.ship_weiguanzhu);
        }

        holder.tvTitle.setText(item.title);
        holder.tvIntroduction.setText(item.introduction);
        // A long press copies a non-empty introduction to the clipboard and shows a toast. It
        // returns false, so the long press is not marked as consumed.
        holder.tvIntroduction.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!TextUtils.isEmpty(item.introduction)) {
                    ClipboardManager cm = (ClipboardManager) view.getContext().getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("Label", item.introduction));
                    ToastUtil.show("文案复制成功！");
                }
                return false;
            }
        });
        holder.tvAttenNum.setText(item.attenNum);
        holder.tvCommNum.setText(item.commNum);
        holder.tvShareNum.setText(item.shareNum);

        // Both labels are hidden first so a reused page never keeps the previous item's label.
        // Type "0" then shows productName, type "1" shows tagsName, and any other or null type
        // shows neither.
        holder.tvSp.setVisibility(View.GONE);
        holder.tvFw.setVisibility(View.GONE);

        if (item.type != null) {
            switch (item.type) {
                case "0":
                    holder.tvSp.setText(item.productName);
                    holder.tvSp.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    holder.tvFw.setText(item.tagsName);
                    holder.tvFw.setVisibility(View.VISIBLE);
                    break;

            }
        }


        // Toggles the follow state locally, then notifies the server. The counter is derived from
        // the text on screen: showing "12" while not followed gives "13", and clicking again gives
        // "12". This needs tvAttenNum to hold plain integer text, since parseInt throws otherwise.
        // Only the view's text changes here; item.attenNum keeps its original value.
        holder.ivAttendVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int attenNum = 0;
                if (item.isAttentionVideo.equals("1")) {
                    item.isAttentionVideo = "0";
                } else {
                    item.isAttentionVideo = "1";
                }
                if (item.isAttentionVideo.equals("1")) {
                    holder.ivAttendVideo.setImageResource(R.mipmap.ship_yiguanzhu);
                    attenNum = Integer.parseInt(holder.tvAttenNum.getText().toString()) + 1;
                    holder.tvAttenNum.setText(attenNum + "");
                } else {
                    attenNum = Integer.parseInt(holder.tvAttenNum.getText().toString()) - 1;
                    holder.tvAttenNum.setText(attenNum + "");
                    holder.ivAttendVideo.setImageResource(R.mipmap.ship_weiguanzhu);
                }
                // Sent after the screen is updated. All callbacks in attentionVideo are empty, so
                // the view keeps the toggled state whatever the request returns.
                attentionVideo(item.videoId);

            }
        });

        // A live status of "1" shows the head background, and anything else hides it while keeping
        // its space.
        if (item.liveStatus.equals("1")) {
            holder.ivHeadBg.setVisibility(View.VISIBLE);
        } else {
            holder.ivHeadBg.setVisibility(View.INVISIBLE);
        }


        // Records which position the page now shows, since a pooled holder may have shown another
        // one before.
        holder.mPosition = mPosition;
        // The page must be attached here; the returned view itself serves as the page key checked
        // by isViewFromObject.
        container.addView(itemView);
        return itemView;
    }

    /**
     * Posts a JSON body with the stored uid, or null when none is saved, and the video id. It uses
     * the context field set by instantiateItem.
     */
    private void attentionVideo(String videoId) {

        Map<String, Object> map = new HashMap<>();
        map.put("uid", SharePrefUtil.getString(context, "uid", null));
        map.put("videoId", videoId);

        OkHttpHelper.getInstance().post_json(context, Url.attentionVideo, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View itemView = (View) object;
        container.removeView(itemView);
        // The position looks up the bean only to cancel its preload task by video URL, matching
        // the task added when the page was built.
        DataListBean bean = mVideoBeans.get(position);
        PreloadManager.getInstance(container.getContext()).removePreloadTask(bean.video);
        // The view is pooled only after it is detached from the container, so instantiateItem can
        // attach it again.
        mViewPool.add(itemView);

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Finds every page view once and stores itself in the view's tag so a reused page skips the
     * lookups. The thumbnail is looked up inside the TikTokView rather than the whole page.
     */
    public static class ViewHolder {
        public TikTokView mTikTokView;
        public ImageView mThumb;
        public CircleImageView ivAnchorIcon;
        public ImageView ivHeadBg;
        public ImageView ivAttend;
        public ImageView ivAttendVideo;
        public TextView tvTitle;
        public TextView tvIntroduction;
        public TextView tvSp;
        public TextView tvFw;
        public TextView tvAttenNum;
        public TextView tvCommNum;
        public TextView tvShareNum;
        public FrameLayout container;
        public FrameLayout flHead;
        public FrameLayout mPlayerContainer;
        public int mPosition;


        ViewHolder(View view) {
            mTikTokView = view.findViewById(R.id.tiktok_View);
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);
            // mPlayerContainer and container both look up R.id.container, so they refer to the
            // same view.
            mPlayerContainer = view.findViewById(R.id.container);
            ivAnchorIcon = view.findViewById(R.id.ivAnchorIcon);
            ivHeadBg = view.findViewById(R.id.ivHeadBg);
            ivAttend = view.findViewById(R.id.ivAttend);
            ivAttendVideo = view.findViewById(R.id.ivAttendVideo);
            tvAttenNum = view.findViewById(R.id.tvAttenNum);
            tvCommNum = view.findViewById(R.id.tvCommNum);
            tvShareNum = view.findViewById(R.id.tvShareNum);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvIntroduction = view.findViewById(R.id.tvIntroduction);
            container = view.findViewById(R.id.container);
            flHead = view.findViewById(R.id.flHead);
            tvFw = view.findViewById(R.id.tvFw);
            tvSp = view.findViewById(R.id.tvSp);


            view.setTag(this);
        }
    }

}
