/*
 * One VideoView is shared by all pages. When a page is selected, play() moves the player into that
 * page's flVideo frame and starts its url; the other pages show only a thumbnail, title and
 * introduction. The paging state (page, loading, noMore) guards loadMore, so at most one request
 * runs and none runs after the last page. New videos are appended to the list the adapter reads
 * and announced as inserted rows, so the current page stays where it is.
 */
package com.dorrivik.fyb.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.OkHttpHelper;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.utils.PicassoUtil;
import com.dorrivik.fyb.utils.SharePrefUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Plays an anchor's videos one page each, swiped vertically, starting from the one tapped. The list
 * and the page of Url.anchorInfo loaded so far come from the anchor's page; swiping to the last
 * video loads the next page.
 */
public class VideoPlayAct extends BaseFragAct {

    /**
     * Backs the adapter directly; rows are only ever appended, never removed.
     */
    private final List<DataListBean> videos = new ArrayList<>();
    /**
     * The last page of the anchor's videos already in videos; loadMore asks for page + 1.
     */
    private int page;
    private boolean loading;
    private boolean noMore;
    private ViewPager2 viewPager;
    private VideoView videoView;

    /**
     * position is the first page to show, videoBean the list loaded so far and page the page
     * number that list ended on.
     */
    public static void start(Context context, int position, ResultBean videoBean, int page) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("videoBean", videoBean);
        bundle.putInt("page", page);
        ActivitySwitcher.start(context, VideoPlayAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video_play);
        // ImmersionBar makes the status bar transparent over this layout.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        ResultBean bean = (ResultBean) getIntent().getSerializableExtra("videoBean");
        if (bean != null && bean.dataList != null) {
            videos.addAll(bean.dataList);
        }
        page = getIntent().getIntExtra("page", 1);
        videoView = new VideoView(this);
        videoView.setLooping(true);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        viewPager = findViewById(R.id.viewPager);
        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_video_play, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                DataListBean video = videos.get(position);
                // The thumbnail is loaded from the video url with AppConsts.ViDEOEND appended.
                PicassoUtil.setImag(VideoPlayAct.this, video.video + AppConsts.ViDEOEND,
                        holder.itemView.findViewById(R.id.ivThumb));
                ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(video.title);
                ((TextView) holder.itemView.findViewById(R.id.tvIntroduction)).setText(video.introduction);
            }

            @Override
            public int getItemCount() {
                return videos.size();
            }
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Posted so the page's view holder is laid out before play() looks it up.
                viewPager.post(() -> play(position));
                // Reaching the last row, e.g. index 9 of 10, asks for more; loadMore drops the
                // call if one is running or nothing is left.
                if (position == videos.size() - 1) {
                    loadMore();
                }
            }
        });
        // Jumps to the tapped video without a scroll animation.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
    }

    /** Moves the one player into the page at position and plays that page's video. */
    private void play(int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) viewPager.getChildAt(0)).findViewHolderForAdapterPosition(position);
        // A post may run after the user has swiped on; a holder for an old position is skipped so
        // only the current page plays.
        if (holder == null || position != viewPager.getCurrentItem()) {
            return;
        }
        // Stops the previous video before the view is moved, then detaches it, since a view can
        // have only one parent.
        videoView.release();
        if (videoView.getParent() != null) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        ((FrameLayout) holder.itemView.findViewById(R.id.flVideo)).addView(videoView);
        videoView.setUrl(videos.get(position).video);
        videoView.start();
    }

    /** Asks for the anchor's next page of videos, until a page comes back empty or the last is had. */
    private void loadMore() {
        // An empty list has no anchorId to ask with.
        if (loading || noMore || videos.isEmpty()) {
            return;
        }
        loading = true;
        Map<String, Object> map = new HashMap<>();
        map.put("uid", SharePrefUtil.getString(this, "uid", ""));
        map.put("anchorId", videos.get(0).anchorId);
        // nowPage is the page after the last one held; page itself is raised only on success.
        map.put("nowPage", page + 1);
        OkHttpHelper.getInstance().post_json(this, Url.anchorInfo, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                loading = false;
            }

            @Override
            public void onResponse(Response response) {
                loading = false;
            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                if (bean.dataList == null || bean.dataList.isEmpty()) {
                    noMore = true;
                    return;
                }
                page++;
                // e.g. page 1 and totalPage "3": after this response page is 2 and noMore is
                // false; after the next one, page is 3 and noMore is true.
                noMore = page >= Integer.parseInt(bean.totalPage);
                int from = videos.size();
                videos.addAll(bean.dataList);
                // Rows are inserted after the old end, so positions already shown keep their
                // indexes.
                viewPager.getAdapter().notifyItemRangeInserted(from, bean.dataList.size());
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.release();
    }
}
