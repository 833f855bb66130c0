/*
 * Lists the user's messages in pages from messageList, with SmartRefreshLayout driving reloads and
 * page loads. page and totalPage track the position: refresh goes back to page 1 and replaces the
 * list, while load more advances only while page is below totalPage and appends. Marking one read,
 * deleting one and clearing all each call their own endpoint. On success each changes listBeans in
 * place, and the screen is then redrawn. listBeans is shared with MessageAdapter, so every change
 * is followed by a notify.
 */
package com.dorrivik.fyb.ui.fragment.system;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.actlink.NaviRightListener;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.system.adapter.MessageAdapter;
import com.dorrivik.fyb.view.NormalDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The user's messages, paged by nowPage: a tap marks one read, its delete button removes it, and
 * the title bar's right button clears them all. An empty list shows the empty state.
 */
public class MessageFra extends TitleFragment implements NaviRightListener {

    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    Unbinder unbinder;
    /**
     * The same list object MessageAdapter was built with; it is cleared and refilled but never
     * replaced.
     */
    List<DataListBean> listBeans;
    MessageAdapter adapter;
    /**
     * Page last requested, starting at 1.
     */
    private int page = 1;
    /**
     * Page count from the latest response; it stays 1 until the server sends one.
     */
    private int totalPage = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the shared layout_recyclerview layout, whose empty-state views are reused here with
        // the text 暂无消息.
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        tvNoData.setText("暂无消息");
        listBeans = new ArrayList<>();
        adapter = new MessageAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With totalPage 3, load more fetches pages 2 and 3, then marks no more data
                // without sending a request.
                if (page >= totalPage) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Clears the no-more-data state left by a finished paging run, so load more works
                // again after a refresh.
                refreshLayout.setNoMoreData(false);
                getList();
            }
        });
        adapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Only messages whose status is not "1" trigger the request. A success sets "1",
                // so a second tap sends nothing.
                if (!"1".equals(listBeans.get(position).status)) {
                    updateMsgStatus(listBeans.get(position));
                }
            }

            @Override
            public void OnDeleteClick(int position) {
                // Read before the dialog opens, so the delete targets this object even if the list
                // changes while the dialog is showing.
                DataListBean bean = listBeans.get(position);
                // Deletion happens only from the dialog's right-hand button; the left one does
                // nothing.
                NormalDialog dialog = new NormalDialog(getContext(), "确定删除这条消息吗？", "取消", "删除", true);
                dialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnRightClick() {
                        delmsg(bean);
                    }

                    @Override
                    public void OnLeftClick() {
                    }
                });
                dialog.show();
            }
        });
        // First load, for page 1, made before any refresh gesture.
        getList();
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("nowPage", page);
        // Every outcome finishes both refresh and load more, so neither indicator stays spinning.
        mOkHttpHelper.post_json(getContext(), Url.messageList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // A failed request only stops the indicators; listBeans and the screen keep what
                // they showed.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // totalPage arrives as a string, so "3" becomes 3; when it is absent, the previous
                // count is kept.
                if (resultBean.totalPage != null) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                // Page 1 replaces the contents, and later pages append to them.
                if (page == 1) {
                    listBeans.clear();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                showList();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void showList() {
        // With no messages the list hides and llNoData shows; otherwise the reverse.
        recyclerView.setVisibility(listBeans.size() == 0 ? View.GONE : View.VISIBLE);
        llNoData.setVisibility(listBeans.size() == 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Failures are silent and leave the bean's status unchanged.
     */
    private void updateMsgStatus(DataListBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("id", bean.id);
        mOkHttpHelper.post_json(getContext(), Url.updateMsgStatus, map, new BaseCallback<ResultBean>() {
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
                // Changes the shared bean in place, so the adapter redraws it as read without
                // reloading the page.
                bean.status = "1";
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    /**
     * Posts the message id with the uid. Only on success is the row removed and the empty state
     * checked again.
     */
    private void delmsg(DataListBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("id", bean.id);
        mOkHttpHelper.post_json(getContext(), Url.delmsg, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Removed by object rather than by index, matching the bean captured when the
                // dialog opened.
                listBeans.remove(bean);
                showList();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    private void clearMsgList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.clearMsgList, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Resets paging along with the list, so the next load more stops at once until a
                // refresh.
                page = 1;
                totalPage = 1;
                listBeans.clear();
                showList();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    @Override
    public void onRightClicked(View v) {
        // With nothing listed, the clear-all button opens no dialog.
        if (listBeans.size() == 0) {
            return;
        }
        NormalDialog dialog = new NormalDialog(getContext(), "确定清空全部消息吗？", "取消", "清空", true);
        dialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
            @Override
            public void OnRightClick() {
                clearMsgList();
            }

            @Override
            public void OnLeftClick() {
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "消息";
    }

    @Override
    public int rightText() {
        // Label of the title bar's right button, whose taps arrive in onRightClicked.
        return R.string.qk;
    }
}
