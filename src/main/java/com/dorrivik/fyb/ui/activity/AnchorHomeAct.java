/*
 * Shows an anchor's profile page: header details, a follow toggle, and a three-column grid of
 * videos fetched page by page from the anchorInfo endpoint. initView wires the listeners and sends
 * the first request. Each successful response refills the header and replaces or extends
 * listBeans, which is also handed to VideoPlayAct through videoBean. The page counter is shared by
 * the refresh listener, the load-more listener and the failure callbacks, which step it back. When
 * the viewer is the anchor, a start-live button replaces the follow button and leads through a
 * camera and microphone permission request to LiveAct.
 */
package com.dorrivik.fyb.ui.activity;

import android.Manifest;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.OkHttpHelper;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.activity.adapter.VideoListAdapter;
import com.dorrivik.fyb.utils.PicassoUtil;
import com.dorrivik.fyb.utils.SharePrefUtil;
import com.dorrivik.fyb.view.MyScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionGrant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class AnchorHomeAct extends BaseFragAct implements View.OnClickListener {

    @BindView(R.id.ivAnchorIcon)
    CircleImageView ivAnchorIcon;
    @BindView(R.id.ivAnchorBj)
    ImageView ivAnchorBj;

    @BindView(R.id.llTop)
    LinearLayout llTop;

    @BindView(R.id.tvFanNum)
    TextView tvFanNum;

    @BindView(R.id.tvAnchorName)
    TextView tvAnchorName;

    @BindView(R.id.tvAnchorKf)
    TextView tvAnchorKf;

    @BindView(R.id.tvAnchorJj)
    TextView tvAnchorJj;

    @BindView(R.id.tvAtten)
    TextView tvAtten;

    @BindView(R.id.ivKzb)
    ImageView ivKzb;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.scrollView)
    MyScrollView scrollView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Context mContext;

    /**
     * page is the page to request next, starting at 1; totalPage stays 0 until the first
     * successful response, so a load-more before then only marks the end of data.
     */
    private int page = 1, totalPage;
    private String roomNum;

    private String userId;
    private String anchorId;

    VideoListAdapter adapter;
    /**
     * Passed to the adapter, then cleared and appended in place, with notifyDataSetChanged called
     * after each change.
     */
    List<DataListBean> listBeans;

    /**
     * Only used to carry dataList into VideoPlayAct.
     */
    private ResultBean videoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_anchor);
        // Binding has to follow setContentView, because initView reads the bound views.
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initView();
    }

    private void initView() {
        videoBean = new ResultBean();
        mContext = AnchorHomeAct.this;
        // The viewer's own id, compared with the intent's anchorId to decide whether this is their
        // own page.
        userId = SharePrefUtil.getString(AnchorHomeAct.this, "uid", "");
        anchorId = getIntent().getStringExtra("anchorId");
        if (userId.equals(anchorId)) {
            ivKzb.setVisibility(View.VISIBLE);
            tvAtten.setVisibility(View.GONE);
        } else {
            tvAtten.setVisibility(View.VISIBLE);
            ivKzb.setVisibility(View.GONE);
        }


        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();  //透明状态栏，不写默认透明色
        mImmersionBar.init();
        //得到顶部栏的背景
        Drawable background = llTop.getBackground();
        //得到Drawable它透明度
        background.mutate().setAlpha(0); //100%透明了.
        //监听ScrollView
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {

            @Override
            public void onScroll(int scrollY) {
                // The scroll offset is used directly as the alpha, capped at 255, and any offset
                // up to 20 snaps to 0. For example, scrollY 130 gives alpha 130, 400 gives 255,
                // and 12 gives 0.
                if (scrollY >= 255) {
                    scrollY = 255;
                }
                if (scrollY <= 20) {
                    scrollY = 0;
                }
                //读取顶部栏的背景
                Drawable background = llTop.getBackground();
                //动态改变Drawable对象的透明度    mutate() 会返回一个全新的Drawable
                background.mutate().setAlpha(scrollY);
            }
        });

        //滑动刷新
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request, and the error callbacks step it back if
                // the request fails. On page 3 of 3, no request is made and the footer shows that
                // no more data exists.
                if (page < totalPage) {
                    page++;
                    anchorInfo();
                } else {
                    refreshlayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes the next success clear the list before adding to it.
                // setNoMoreData(false) allows loading more again after an earlier end of data.
                page = 1;
                anchorInfo();
                refreshlayout.setNoMoreData(false);
            }


        });

        listBeans = new ArrayList<>();
        adapter = new VideoListAdapter(this, listBeans);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Each cell gets 5 px on every side, so neighbouring cells end up 10 px apart while the
        // outer edges get 5 px.
        recyclerView.addItemDecoration(new SpacesItemDecoration(5));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new VideoListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Passes the tapped position, the whole loaded list through videoBean, and the
                // current page.
                VideoPlayAct.start(mContext, position, videoBean,page);
            }
        });
        ivBack.setOnClickListener(this);
        ivKzb.setOnClickListener(this);
        tvAtten.setOnClickListener(this);
        anchorInfo();
    }

    //主播详情
    private void anchorInfo() {

        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("anchorId", anchorId);
        // nowPage carries the current page counter, which the load-more and refresh listeners
        // change before calling here.
        map.put("nowPage", page);
        OkHttpHelper.getInstance().post_json(AnchorHomeAct.this, Url.anchorInfo, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Undoes the increment from onLoadMore so that a retry asks for the same page, and
                // never goes below 1. For example, if loading page 2 fails, page returns to 1.
                if (page > 1) {
                    page--;
                }

            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // An answer that arrives after the screen was left finds it destroyed.
                if (isDestroyed()) {
                    return;
                }
                // Both are finished whichever gesture started the request; finishing one that is
                // not running has no visible effect.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                totalPage = Integer.parseInt(bean.totalPage);
                // Page 1, from either the first load or a refresh, replaces the list; later pages
                // append to it.
                if (page == 1) {
                    listBeans.clear();
                }
                if (bean.dataList != null) {
                    listBeans.addAll(bean.dataList);
                    // dataList points at the same list the grid shows, not a copy.
                    videoBean.dataList = listBeans;
                }
                // Kept for pmsCameraAndAudioSuccess, which passes it to LiveAct.
                roomNum = bean.roomNum;
                adapter.notifyDataSetChanged();

                PicassoUtil.setImag(mContext, bean.anchorBj, ivAnchorBj);
                PicassoUtil.setImag(mContext, bean.anchorIcon, ivAnchorIcon);
                tvAnchorName.setText(bean.anchorName);
                tvAnchorKf.setText("微信客服：" + bean.anchorKf);
                tvAnchorJj.setText(bean.anchorJj);
                tvFanNum.setText("粉丝：" + bean.fanNum);
                // An isAtte of "1" means the viewer already follows this anchor. This label text
                // is also what attentionAnchor reads to choose the toggle direction.
                if (bean.isAtte.equals("1")) {
                    tvAtten.setText("已关注");
                } else {
                    tvAtten.setText("关注");
                }


            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (page > 1) {
                    page--;
                }
            }

        });
    }


    //关注
    private void attentionAnchor() {
        // The label is flipped locally before sending. The request carries only uid and anchorId,
        // with no follow or unfollow flag, and its callbacks are empty, so the label stays as
        // flipped whatever the server returns.
        if (tvAtten.getText().toString().equals("关注")) {
            tvAtten.setText("已关注");
        } else {
            tvAtten.setText("关注");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", SharePrefUtil.getString(mContext, "uid", ""));
        map.put("anchorId", anchorId);
        OkHttpHelper.getInstance().post_json(mContext, Url.attentionAnchor, map, new BaseCallback<ResultBean>() {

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


    private void checkPmsCameraAndAudio() {
        //请求相机和录音权限
        MPermissions.requestPermissions(AnchorHomeAct.this, 1003, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);

    }

    @PermissionGrant(1003)
    public void pmsCameraAndAudioSuccess() {
        Bundle bundle = new Bundle();
        // The viewer's own id is sent as anchorId, which holds because ivKzb is only visible when
        // userId equals anchorId.
        bundle.putString("anchorId", userId);
        // This is whatever the last successful anchorInfo response returned, and it is null before
        // one arrives.
        bundle.putString("roomNum", roomNum);
        ActivitySwitcher.start(this, LiveAct.class, bundle);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // MPermissions routes the result to the generated proxy, which calls
        // pmsCameraAndAudioSuccess once both permissions are granted.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void onClick(View v) {
        // The bundle is created for every click but is not used in any case below.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvAtten:
                attentionAnchor();
                break;
            case R.id.ivKzb:
                // Runtime permissions start at API 23. Earlier versions grant them at install, so
                // LiveAct is opened directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPmsCameraAndAudio();
                } else {
                    pmsCameraAndAudioSuccess();
                }
                break;
        }
    }

    /**
     * Applies the same offset, in pixels, to all four sides of every item in the grid.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = space;
            outRect.bottom = space;
            outRect.left = space;
            outRect.right = space;


        }

    }
}
