/*
 * Shows a vertically paged feed of videos in which one shared VideoView is moved into whichever
 * page is selected; videos come from a paged server list that is appended to mVideoList and drawn
 * by Tiktok2Adapter, which holds the same list. initView registers with EventBus, builds the pager
 * and player, then sends requests for the first video page, the user's data, an announcement
 * dialog and the marquee messages. Selecting a page starts playback there, asks for that anchor's
 * live status and, near the end of the list, loads the next page or wraps back to page 1. Taps on
 * page controls go through onClick and act on the entry at mCurPos; the player pauses and resumes
 * with the lifecycle, is released in onDestroyView, and EventBus is unregistered in onDestroy.
 */
package com.dorrivik.fyb.ui.fragment.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;
import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.event.VideoEvent;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.activity.AnchorHomeAct;
import com.dorrivik.fyb.ui.activity.LookLiveAct;
import com.dorrivik.fyb.ui.fragment.CachableFrg;
import com.dorrivik.fyb.ui.fragment.dialog.VideoCommentDialogFra;
import com.dorrivik.fyb.ui.fragment.goods.GoodsDetailFra;
import com.dorrivik.fyb.ui.fragment.jfdh.JfdhFra;
import com.dorrivik.fyb.ui.fragment.main.adapter.Tiktok2Adapter;
import com.dorrivik.fyb.ui.fragment.system.MessageFra;
import com.dorrivik.fyb.ui.fragment.system.WebFra;
import com.dorrivik.fyb.ui.fragment.tiktok.Utils;
import com.dorrivik.fyb.utils.DownloadVideoUtil;
import com.dorrivik.fyb.utils.SharePrefUtil;
import com.dorrivik.fyb.utils.ToastUtil;
import com.dorrivik.fyb.utils.cache.PreloadManager;
import com.dorrivik.fyb.view.AnchorDialog;
import com.dorrivik.fyb.view.HintDialog;
import com.dorrivik.fyb.widget.VerticalViewPager;
import com.dorrivik.fyb.widget.controller.TikTokController;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFra extends CachableFrg implements View.OnClickListener {

    /**
     * These views are assigned by the unbinder made in onCreateView and set back to null in
     * onDestroyView, which is why the network callbacks check getView() before touching them.
     */
    @BindView(R.id.vvp)
    VerticalViewPager mViewPager;
    @BindView(R.id.isNewView)
    View isNewView;
    @BindView(R.id.flMessage)
    FrameLayout flMessage;
    @BindView(R.id.marqueeView1)
    MarqueeView marqueeView1;
    @BindView(R.id.marqueeView2)
    MarqueeView marqueeView2;
    @BindView(R.id.marqueeView3)
    MarqueeView marqueeView3;

    /**
     * Entries are only ever appended, one page's dataList at a time, so wrapping back to page 1
     * adds those videos again after the tail and the feed never ends; the adapter holds this same
     * list, so notifyDataSetChanged is enough to show new entries.
     */
    private List<DataListBean> mVideoList = new ArrayList<>();
    private TikTokController mController;
    private Tiktok2Adapter mTikTokAdapter;
    /**
     * Adapter position of the page that currently holds mVideoView; it is written only in
     * startPlay after the player is attached, and onClick and onVideoEvent read it to pick the
     * entry they act on.
     */
    private int mCurPos;
    private PreloadManager mPreloadManager;
    /**
     * Stays false until the first successful video list calls initStart; it keeps onResume from
     * starting a player with no URL and keeps later pages from restarting playback at position 0.
     */
    private boolean isStart = false;
    /**
     * One player for the whole feed: startPlay releases it, detaches it from the previous page's
     * container and adds it to the selected page.
     */
    VideoView mVideoView;

    /**
     * Written on every pass of the child loop in startPlay; because that loop breaks right after
     * the matching page, it ends as the share count of the playing page, or of the last attached
     * child when no page matches.
     */
    TextView tvShareNum;

    /**
     * The pager, player and preload manager are all created before getVideoList, because its
     * success callback may call initStart, which plays through all three.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

        flMessage.setOnClickListener(this);

        initViewPager();
        initVideoView();

        mPreloadManager = PreloadManager.getInstance(getContext());
        getVideoList();

        getUserInfo();

        findAnnouncement();

        scrollMsgList();
    }

    /**
     * Looping makes each video repeat until the page changes; the scale type set here is replaced
     * per video in startPlay, and each page's TikTokView is added to this controller there.
     */
    private void initVideoView() {
        mVideoView = new VideoView(getContext());
        mVideoView.setLooping(true);
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
        mController = new TikTokController(getContext());
        mVideoView.setVideoController(mController);
    }

    private void initViewPager() {

        // Two pages on each side of the current one stay attached, so the child loops in startPlay
        // and onVideoEvent scan at most five views.
        mViewPager.setOffscreenPageLimit(2);
        mTikTokAdapter = new Tiktok2Adapter(mVideoList);
        mViewPager.setAdapter(mTikTokAdapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // mCurItem is the page at the moment a drag begins; mIsReverseScroll tells the preload
        // manager whether the user is moving toward lower positions.
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            private int mCurItem;
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // onPageScrolled reports the upper of the two visible pages, so a forward swipe
                // from page 4 keeps position at 4 and returns here, while a backward swipe reports
                // 3, which is below 4 and sets the flag to true.
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Re-selecting the page already playing would otherwise release and restart the
                // same video.
                if (position == mCurPos) {
                    return;
                }
                startPlay(position);
                // Loading starts once one of the last two entries is selected; with 10 entries,
                // positions 8 and 9 qualify because each is greater than 7.
                if (position > (mVideoList.size() - 3)) {
                    // On the last page the feed wraps: with only one page, page is already 1, so
                    // both branches ask for page 1 again and its videos are appended once more.
                    if (totalPage == page) {
                        if (totalPage == 1) {
                            getVideoList();
                        } else {
                            page = 1;
                            getVideoList();
                        }
                    } else {
                        if (page < totalPage) {
                            // page is advanced before the answer arrives; onFailure and onError
                            // step it back, so the next trigger asks for the same page again.
                            ++page;
                            getVideoList();
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Records the page at drag start so that onPageScrolled can compare against it.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }
                // Preloading runs only once the pager has settled and is paused while dragging or
                // settling.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // isStart keeps an empty player from starting before the first list has arrived; after
        // onDestroyView released the player, this start opens the stored URL again.
        if (!mVideoView.isPlaying() && isStart) {
            mVideoView.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    /**
     * Runs once, on the first successful list; posting startPlay lets the pager lay out the pages
     * created by notifyDataSetChanged first, since with no attached children the loop in startPlay
     * finds no page and nothing plays.
     */
    private void initStart() {
        this.isStart = true;
        mViewPager.setCurrentItem(0);
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                startPlay(0);
            }
        });
    }

    /**
     * Horizontal videos (isHeng "1") keep the whole frame with the default scale, and every other
     * value, null included, fills the page with center crop; the live status request is sent
     * before the page search, so it goes out even when no attached page matches.
     */
    private void startPlay(int position) {
        if (mVideoList.get(position).isHeng != null && mVideoList.get(position).isHeng.equals("1")) {//1-横向，0-竖向
            mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
        } else {
            mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        }

        getLiveStatus(position);

        int count = mViewPager.getChildCount();
        // Click listeners are set again on every attached page, which covers pages the adapter
        // created since the last call; onClick ignores which page was tapped and always uses
        // mCurPos.
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            // Each child's tag must be a Tiktok2Adapter.ViewHolder, or the cast throws
            // ClassCastException.
            Tiktok2Adapter.ViewHolder viewHolder = (Tiktok2Adapter.ViewHolder) itemView.getTag();
            viewHolder.ivAttend.setOnClickListener(this);
            viewHolder.flHead.setOnClickListener(this);
            viewHolder.tvCommNum.setOnClickListener(this);
            tvShareNum = viewHolder.tvShareNum;
            viewHolder.tvShareNum.setOnClickListener(this);
            viewHolder.tvFw.setOnClickListener(this);
            viewHolder.tvSp.setOnClickListener(this);

            if (viewHolder.mPosition == position) {
                // Releasing frees the previous video's media player, and detaching is required
                // because a View with a parent cannot be added elsewhere: addView would throw
                // IllegalStateException.
                mVideoView.release();
                Utils.removeViewFormParent(mVideoView);

                DataListBean tikTokBean = mVideoList.get(position);
                String playUrl = mPreloadManager.getPlayUrl(tikTokBean.video);
                L.i("startPlay: " + "position: " + position + "  url: " + playUrl);
                mVideoView.setUrl(playUrl);
                mController.addControlComponent(viewHolder.mTikTokView, true);

                // Index 0 puts the player beneath the container's other children; mCurPos is set
                // only here, so when no attached page matches it keeps its old value.
                viewHolder.mPlayerContainer.addView(mVideoView, 0);
                mVideoView.start();
                mCurPos = position;
                break;
            }
        }
    }

    /**
     * Adds one to the count shown on the playing page, comments for type "0" and shares for type
     * "1"; any other type changes nothing, and the text must parse as an integer or parseInt
     * throws NumberFormatException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoEvent(VideoEvent videoEvent) {
        // An event that arrives after the view was destroyed finds the pager unbound.
        if (getView() == null) {
            return;
        }
        // child order does not follow adapter positions, so look up the page being played
        Tiktok2Adapter.ViewHolder viewHolder = null;
        for (int i = 0; i < mViewPager.getChildCount(); i++) {
            Tiktok2Adapter.ViewHolder holder = (Tiktok2Adapter.ViewHolder) mViewPager.getChildAt(i).getTag();
            if (holder.mPosition == mCurPos) {
                viewHolder = holder;
                break;
            }
        }
        // Nothing to update when the playing page is no longer attached to the pager.
        if (viewHolder == null) {
            return;
        }
        switch (videoEvent.type) {
            case "0"://评论
                viewHolder.tvCommNum.setText((Integer.parseInt(viewHolder.tvCommNum.getText().toString()) + 1) + "");
                break;
            case "1"://分享
                viewHolder.tvShareNum.setText((Integer.parseInt(viewHolder.tvShareNum.getText().toString()) + 1) + "");
                break;
        }
    }

    /**
     * Holds the comment dialog most recently opened from onClick.
     */
    VideoCommentDialogFra videoCommentDialogFra;

    /**
     * totalPage is taken from each successful answer; page is the 1-based number of the page last
     * requested.
     */
    int totalPage;
    int page = 1;

    /**
     * Sends uid and nowPage; onFailure and onError step page back but never below 1, and a wrap to
     * page 1 is not undone.
     */
    private void getVideoList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("nowPage", page);
        mOkHttpHelper.post_json(getContext(), Url.videoList, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                // totalPage must be a decimal string; parseInt throws NumberFormatException on
                // null or on any other text.
                totalPage = Integer.parseInt(resultBean.totalPage);

                if (resultBean.dataList != null) {
                    mVideoList.addAll(resultBean.dataList);
                }

                mTikTokAdapter.notifyDataSetChanged();

                // Only the first successful answer starts playback; later pages only extend the
                // list.
                if (!isStart) {
                    initStart();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * The position captured by the callback decides which entry gets the answer; onClick reads
     * that entry's liveStatus to choose between the live room and the anchor's home page.
     */
    private void getLiveStatus(int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("anchorId", mVideoList.get(position).anchorId);
        mOkHttpHelper.post_json(getContext(), Url.getLiveStatus, map, new BaseCallback<ResultBean>() {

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
            public void onSuccess(Response response, ResultBean resultBean) {

                mVideoList.get(position).liveStatus = resultBean.liveStatus;

                mTikTokAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }


    /**
     * The answer is not read, so the follow flag that onClick flipped stays as set whether or not
     * the request succeeds.
     */
    private void attentionAnchor(String anchorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("anchorId", anchorId);
        mOkHttpHelper.post_json(getContext(), Url.attentionAnchor, map, new BaseCallback<ResultBean>() {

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
            public void onSuccess(Response response, ResultBean resultBean) {
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取用户的信息
     */
    private void getUserInfo() {
        // userId is copied into AppConsts before the request; on success balance, name, icon and
        // auth state are copied into AppConsts and the icon is also saved under "userhead".
        AppConsts.userId = userId;
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.personalCenterInfo, map, new BaseCallback<ResultBean>() {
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
            public void onSuccess(Response response, ResultBean resultBean) {
                // An answer that arrives after the screen was left finds no context to save to.
                if (getContext() == null) {
                    return;
                }

                AppConsts.blance = resultBean.balance;
                AppConsts.userName = resultBean.nickName;
                AppConsts.userIcon = resultBean.userIcon;

                SharePrefUtil.saveString(getContext(), "userhead", resultBean.userIcon);

                // A null payPassword leaves the value already held in AppConsts as it was.
                if (resultBean.payPassword != null) {
                    AppConsts.paypassword = resultBean.payPassword;
                }
                // isAuth must be non-null, or equals throws NullPointerException; any value other
                // than "1" is stored as "0".
                if (resultBean.isAuth.equals("1")) {//1-已认证，0-未认证
                    AppConsts.authstate = "1";
                } else {
                    AppConsts.authstate = "0";
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 主播官方公告与榜单
     */
    private void findAnnouncement() {
        // Sends an empty body; type "0" shows a notice whose button opens WebFra at contentUrl,
        // type "1" shows an anchor dialog whose button opens that anchor's live room, any other
        // type shows nothing, and a null type makes the String switch throw NullPointerException.
        HashMap<String, Object> map = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), Url.findAnnouncement, map, new BaseCallback<ResultBean>() {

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
            public void onSuccess(Response response, ResultBean resultBean) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }

                switch (resultBean.type) {
                    case "0"://官方公告
                        HintDialog hintDialog = new HintDialog(getContext(), resultBean.introduction, resultBean.title, "查看详情", true);
                        hintDialog.show();
                        hintDialog.setOnButtonClickListener(new HintDialog.OnButtonClick() {
                            @Override
                            public void OnBottomClick() {
                                Bundle args = new Bundle();
                                args.putString("title", resultBean.title);
                                args.putString("url", resultBean.contentUrl);
                                ActivitySwitcher.startFragment(getActivity(), WebFra.class, args);
                            }
                        });
                        break;
                    case "1"://主播排行榜
                        AnchorDialog anchorDialog = new AnchorDialog(getContext(), resultBean.label, resultBean.anchorName, resultBean.anchorIcon, true);
                        anchorDialog.show();
                        anchorDialog.setOnButtonClickListener(new AnchorDialog.OnButtonClick() {
                            @Override
                            public void OnBottomClick() {
                                Bundle args = new Bundle();
                                args.putString("anchorId", resultBean.anchorId);
                                args.putString("roomId", resultBean.roomNum);
                                ActivitySwitcher.start(getActivity(), LookLiveAct.class, args);
                            }
                        });
                        break;
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 消息滚动轮播展示
     */
    private void scrollMsgList() {
        // Sends an empty body and shows the answer in three marquee lines.
        HashMap<String, Object> map = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), Url.scrollMsgList, map, new BaseCallback<ResultBean>() {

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
            public void onSuccess(Response response, ResultBean resultBean) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                List<String> msgList1 = new ArrayList();
                List<String> msgList2 = new ArrayList();
                List<String> msgList3 = new ArrayList();
                if (resultBean.dataList != null) {
                    for (int i = 0; i < resultBean.dataList.size(); i++) {
                        switch (i % 3) {//将消息分为三条线
                            case 0:
                                msgList1.add(resultBean.dataList.get(i).content);
                                break;
                            case 1:
                                msgList2.add(resultBean.dataList.get(i).content);
                                break;
                            default:
                                msgList3.add(resultBean.dataList.get(i).content);
                                break;
                        }
                    }
                }

                // One fixed text is added to each line, so every marquee has at least one item
                // even when dataList is null.
                msgList1.add("用户185...3245刚刚购买爆款");
                msgList2.add("用户185...1334刚刚购买礼包");
                msgList3.add("用户185...6245刚刚注册成功");

                marqueeView1.startWithList(msgList1);
                marqueeView2.startWithList(msgList2);
                marqueeView3.startWithList(msgList3);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }


    @Override
    protected int rootLayout() {
        return R.layout.fra_home;
    }

    @Override
    public void onClick(View view) {
        // Every case reads mVideoList at mCurPos, the playing video, whichever page's view was
        // tapped.
        Bundle args = new Bundle();
        switch (view.getId()) {
            case R.id.flHead://头像
                args.putString("anchorId", mVideoList.get(mCurPos).anchorId);
                // liveStatus must be non-null here; "1" opens the live room with room number and
                // mute flag, and any other value opens the anchor's home page.
                if (mVideoList.get(mCurPos).liveStatus.equals("1")) {//直播中
                    args.putString("roomId", mVideoList.get(mCurPos).roomNum);
                    args.putString("isForbid", mVideoList.get(mCurPos).isForbid);//是否禁言，1-禁言
                    ActivitySwitcher.start(getActivity(), LookLiveAct.class, args);
                } else {
                    ActivitySwitcher.start(getActivity(), AnchorHomeAct.class, args);
                }
                break;
            case R.id.flMessage://消息
                ActivitySwitcher.startFragment(getActivity(), MessageFra.class);
                break;
            case R.id.ivAttend://关注
                // Flips the follow flag between "1" and "0" before the server answers; the icon is
                // hidden while the anchor is followed.
                if (mVideoList.get(mCurPos).isAttentionAnchor.equals("1")) {
                    mVideoList.get(mCurPos).isAttentionAnchor = "0";
                } else {
                    mVideoList.get(mCurPos).isAttentionAnchor = "1";
                }

                mTikTokAdapter.notifyDataSetChanged();
                // the pager keeps its attached pages, so the tapped icon is redrawn here
                view.setVisibility(mVideoList.get(mCurPos).isAttentionAnchor.equals("1") ? View.INVISIBLE : View.VISIBLE);

                attentionAnchor(mVideoList.get(mCurPos).anchorId);
                break;
            case R.id.tvCommNum://评论
                videoCommentDialogFra = new VideoCommentDialogFra();
                args.putString("videoId", mVideoList.get(mCurPos).videoId);
                videoCommentDialogFra.setArguments(args);
                videoCommentDialogFra.show(getActivity().getSupportFragmentManager(), "Menu");
                break;
            case R.id.tvShareNum://分享
                // shareNum must be an integer string; the stored count and the shown count are
                // each raised by one, the video is saved on the device, and the server is told of
                // the share.
                mVideoList.get(mCurPos).shareNum = Integer.parseInt(mVideoList.get(mCurPos).shareNum) + 1 + "";
                mTikTokAdapter.notifyDataSetChanged();

                DownloadVideoUtil.downMp4(getContext(), mVideoList.get(mCurPos).video);
                ToastUtil.show("已保存至本地相册");

                tvShareNum.setText((Integer.parseInt(tvShareNum.getText().toString()) + 1) + "");
                shareVideo(mVideoList.get(mCurPos).videoId);
                break;
            case R.id.tvFw:
                // Tags "0" to "2" ask the server for a page address through getUrl, "3" opens
                // JfdhFra, "4" opens WebFra at a fixed address, and other tags do nothing; a null
                // tagsId throws NullPointerException in the String switch.
                switch (mVideoList.get(mCurPos).tagsId) {
                    case "0":
                        getUrl("0");
                        break;
                    case "1":
                        getUrl("1");
                        break;
                    case "2":
                        getUrl("2");
                        break;
                    case "3":
                        ActivitySwitcher.startFragment(getActivity(), JfdhFra.class);
                        break;
                    case "4":
                        args.putString("url", "https://merchant.example/wechat/pages/wailian/wailian.html?merCode=MERCHANT_CODE");
                        ActivitySwitcher.startFragment(getActivity(), WebFra.class, args);
                        break;
                }
                break;
            case R.id.tvSp://商品
                args.putString("goodsid", mVideoList.get(mCurPos).productId);
                ActivitySwitcher.startFragment(getActivity(), GoodsDetailFra.class, args);
                break;
        }
    }

    /**
     * Returns without a request or a prompt when READ_PHONE_STATE is not granted; otherwise it
     * sends uid, the device ID as "ep" and the type, and opens the returned url in WebFra.
     */
    private void getUrl(String type) {

        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);

        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        TelephonyManager mTelephonyMgr = (TelephonyManager) getActivity().getSystemService(
                Context.TELEPHONY_SERVICE);

        map.put("ep", mTelephonyMgr.getDeviceId());

        map.put("type", type);

        mOkHttpHelper.post_json(getContext(), Url.getUrl, map, new BaseCallback<ResultBean>() {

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
            public void onSuccess(Response response, ResultBean resultBean) {
                // An answer that arrives after the screen was left has no screen to open from.
                if (getView() == null) {
                    return;
                }
                Bundle args = new Bundle();
                args.putString("url", resultBean.url);
                ActivitySwitcher.startFragment(getActivity(), WebFra.class, args);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    /**
     * Tells the server a video was shared; the answer is not read.
     */
    private void shareVideo(String videoId) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("videoId", videoId);
        mOkHttpHelper.post_json(getContext(), Url.shareVideo, map, new BaseCallback<ResultBean>() {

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
            public void onSuccess(Response response, ResultBean resultBean) {
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    /**
     * Set in onCreateView and used in onDestroyView to set the bound view fields back to null.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, and a second unbind on the same binder throws
        // IllegalStateException.
        unbinder.unbind();
        // The shared player lets go of its media player; onResume starts it afresh if the view
        // comes back.
        mVideoView.release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // initView registers again if this screen is added again.
        EventBus.getDefault().unregister(this);
    }
}
