/*
 * Shows a bottom-anchored dialog listing one video's comments, loaded page by page from the
 * server, with reply pages for each comment and one input box for posting. onCreateView binds the
 * views, reads the videoId argument, wires the listeners and requests page 1. getList and
 * getReplyList fill the shared dataListBeans list, which the adapter renders. The fields friendId
 * and commId decide where the input goes: when friendId is null a new top-level comment is sent,
 * and tapping a comment or reply sets both so the next send is a reply. After a successful post
 * the list reloads from page 1 and a VideoEvent is posted on EventBus.
 */
package com.dorrivik.fyb.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.ReplayBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.event.VideoEvent;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.OkHttpHelper;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.main.adapter.VideoCommentAdapter;
import com.dorrivik.fyb.utils.AppUtil;
import com.dorrivik.fyb.utils.KeyboardStateObserver;
import com.dorrivik.fyb.utils.KeyboardUtil;
import com.dorrivik.fyb.utils.SharePrefUtil;
import com.dorrivik.fyb.utils.StringUtil;
import com.dorrivik.fyb.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class VideoCommentDialogFra extends DialogFragment implements View.OnClickListener {

    Window window;

    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.tvComment)
    TextView tvComment;

    /**
     * Last comment page requested; it is advanced before a load-more request and stepped back if
     * that request fails, so it only stays ahead when the page arrived.
     */
    private int page = 1;
    /**
     * Page count reported by the server; it stays at its previous value when the response leaves
     * it blank.
     */
    private int totalPage = 1;
    VideoCommentAdapter adapter;
    List<DataListBean> dataListBeans;
    private String videoId;
    /**
     * Reply target: friendId and commId come from the tapped comment or reply, and a null friendId
     * makes a send post a new top-level comment instead.
     */
    private String friendId, commId;
    Unbinder unbinder;
    OnConfirmClick onConfirmClick;
    View frView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the dialog's title bar; it is requested here, before this view is returned and
        // becomes the dialog's content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_fra_comment_dialog, null);
        // Fills the @BindView fields through VideoCommentDialogFra_ViewBinding; initView and
        // initData use those fields, so this must come first.
        unbinder = ButterKnife.bind(this, frView);
        initView();
        // The caller must supply an arguments Bundle with "videoId"; it is read before initData
        // because getList sends it.
        videoId = getArguments().getString("videoId");
        page = 1;
        initData();
        return frView;
    }

    /**
     * Returns this so the setter can be chained when the dialog is created.
     */
    public VideoCommentDialogFra setOnConfirmClick(OnConfirmClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
        return this;
    }

    private void initView() {
        ivClose.setOnClickListener(this::onClick);
        tvComment.setOnClickListener(this::onClick);

        // Only load-more is active; pull-to-refresh is disabled, so onRefresh below is not reached
        // through a pull gesture.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // With page 3 of totalPage 3, no request is made and the footer shows no more
                // data; with page 2 of 3, page becomes 3 and getList fetches it.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });

        // Submit the comment from the keyboard's done action
        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The done action is consumed (true) whether or not text was sent; other actions
                // return false so the editor handles them normally.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Emptiness is tested on trimmed text, but the untrimmed text is what gets
                    // sent.
                    if (!StringUtil.isEmpty(etComment.getText().toString().trim())) {
                        if (friendId == null) {
                            commentDynamic(etComment.getText().toString());
                        } else {
                            replyComment(etComment.getText().toString());
                        }
                    } else {
                        ToastUtil.show("请输入评论内容！");
                    }
                    return true;
                }
                return false;
            }
        });
        KeyboardStateObserver.getKeyboardStateObserver(getActivity()).
                setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {
                    }

                    @Override
                    public void onKeyboardHide() {
                        friendId = null;
                        commId = null;
                        etComment.setText("");
                        etComment.setHint("输入您的评论内容");
                    }
                });
    }

    private void initData() {
        xRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // The adapter is given this same list object, so later changes to it only need
        // notifyDataSetChanged.
        dataListBeans = new ArrayList<>();
        adapter = new VideoCommentAdapter(getContext(), dataListBeans);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        xRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new VideoCommentAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int postion) {
                // Tapping a comment makes the next send a reply to that comment's author, and the
                // hint names who is being replied to.
                friendId = dataListBeans.get(postion).friendId;
                commId = dataListBeans.get(postion).id;
                etComment.requestFocus();
                etComment.setHint("回复：" + dataListBeans.get(postion).nickName);
                KeyboardUtil.showKeyboard(etComment);
            }

            @Override
            public void OnBottomClick(int postion) {
                // The comment's own reply page is advanced before the request; getReplyList steps
                // it back if the request fails.
                dataListBeans.get(postion).page++;
                getReplyList(postion);
            }

            @Override
            public void OnChildItemClick(int postion, int pos) {
                // Tapping a reply targets that reply's author, with commId set to the reply's id
                // rather than the parent comment's.
                friendId = dataListBeans.get(postion).replayList.get(pos).friendId;
                commId = dataListBeans.get(postion).replayList.get(pos).id;
                etComment.requestFocus();
                etComment.setHint("回复：" + dataListBeans.get(postion).replayList.get(pos).nickName);
                KeyboardUtil.showKeyboard(etComment);
            }

            @Override
            public void OnZanClick(int postion) {
                // Sends the comment id to the like/cancel endpoint; the callback below does
                // nothing with the result.
                doZan(dataListBeans.get(postion).id);
            }
        });

        getList();
    }

    /**
     * Requests the current page of comments for videoId; page 1 replaces the list, while any later
     * page is appended to it.
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        map.put("videoId", videoId);
        map.put("nowPage", page);

        OkHttpHelper.getInstance().post_json(getContext(), Url.commentList, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Stepping back means the next load-more asks for the same page again; page 1 is
                // never lowered.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Clearing on page 1 is what keeps a reload after posting from duplicating
                // comments already shown.
                if (page == 1) {
                    dataListBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    dataListBeans.addAll(resultBean.dataList);
                }
                // An empty result hides the list instead of showing an empty recycler.
                if (dataListBeans.size() == 0) {
                    xRecyclerView.setVisibility(View.GONE);
                } else {
                    xRecyclerView.setVisibility(View.VISIBLE);
                }
                // commNum is displayed as the server sent it, followed by the count label.
                tvCommentNum.setText(resultBean.commNum + " 条评论");
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(Response response) {
            }
        });
    }

    /**
     * Fetches the next page of replies for the comment at postion and appends them to that
     * comment's replayList.
     */
    private void getReplyList(int postion) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        map.put("commId", dataListBeans.get(postion).id);
        map.put("nowPage", dataListBeans.get(postion).page);

        OkHttpHelper.getInstance().post_json(getContext(), Url.replyList, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                dataListBeans.get(postion).page--;
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    // The reply page count is kept on the comment bean as the server's string.
                    dataListBeans.get(postion).totalPage = resultBean.totalPage;
                }
                if (resultBean.dataList != null) {
                    // Each returned item is copied field by field into a ReplayBean, the type the
                    // comment's reply list holds.
                    List<ReplayBean> list = new ArrayList<>();
                    for (int i = 0; i < resultBean.dataList.size(); i++) {
                        ReplayBean replayBean = new ReplayBean();
                        replayBean.id = resultBean.dataList.get(i).id;
                        replayBean.friendId = resultBean.dataList.get(i).friendId;
                        replayBean.nickName = resultBean.dataList.get(i).nickName;
                        replayBean.userIcon = resultBean.dataList.get(i).userIcon;
                        replayBean.bnickName = resultBean.dataList.get(i).bnickName;
                        replayBean.content = resultBean.dataList.get(i).content;
                        replayBean.adtime = resultBean.dataList.get(i).adtime;

                        list.add(replayBean);
                    }
                    // The reply list is created on first use, so the first page can be appended
                    // like any later one.
                    if (dataListBeans.get(postion).replayList == null){
                        dataListBeans.get(postion).replayList = new ArrayList<>();
                    }
                    dataListBeans.get(postion).replayList.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Undoes the page increment made in OnBottomClick, so tapping again retries the
                // same reply page.
                dataListBeans.get(postion).page--;
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * Posts a reply to the current reply target; on success it hides the keyboard, clears the
     * input, reloads comments from page 1 and announces the change with a VideoEvent for this
     * video.
     */
    private void replyComment(String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "replyComment");
        map.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        map.put("friendId", friendId);
        map.put("commId", commId);
        map.put("content", content);

        OkHttpHelper.getInstance().post_json(getContext(), Url.replyComment, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                KeyboardUtil.hideKeyboard(etComment);
                etComment.setText("");
                etComment.clearFocus();
                page = 1;
                getList();
                EventBus.getDefault().post(new VideoEvent("0",videoId));
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Posts a new top-level comment on the video; success handling matches replyComment, including
     * the page-1 reload and the VideoEvent.
     */
    private void commentDynamic(String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "adddynamiccomment");
        map.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        map.put("videoId", videoId);
        map.put("content", content);

        OkHttpHelper.getInstance().post_json(getContext(), Url.commentDynamic, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                KeyboardUtil.hideKeyboard(etComment);
                etComment.setText("");
                etComment.clearFocus();
                page = 1;
                getList();
                EventBus.getDefault().post(new VideoEvent("0",videoId));
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    private void doZan(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));

        OkHttpHelper.getInstance().post_json(getContext(), Url.likeOrCancel, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * Callback type stored through setOnConfirmClick; it receives two string values.
     */
    public interface OnConfirmClick {
        void onConform(String value1, String value2);
    }

    /**
     * The dialog's window exists by now, so it is styled here: transparent background, bottom
     * slide animation, pinned to the bottom and stretched to full screen width.
     */
    @Override
    public void onResume() {
        super.onResume();
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * ivClose dismisses the dialog; tvComment repeats the same send choice as the keyboard's done
     * action, keyed on friendId.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvComment:
                if (!StringUtil.isEmpty(etComment.getText().toString().trim())) {
                    if (friendId == null) {
                        commentDynamic(etComment.getText().toString());
                    } else {
                        replyComment(etComment.getText().toString());
                    }
                } else {
                    ToastUtil.show("请输入评论内容！");
                }
                break;
        }
    }

}
