/*
 * Subclasses supply listUrl() and putParams() and call initList() from initView(). Pulls then
 * drive getList(), which posts putParams' values plus nowPage and merges the reply into listBeans.
 * page counts the page last asked for and totalPage the count the backend last reported, which is
 * how load-more knows when to stop. Page 1 replaces the rows and later pages are appended.
 */
package com.dorrivik.fyb.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.utils.StringUtil;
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
 * A list screen on layout_recyclerview that the backend serves a page at a time ("nowPage"):
 * pulling refreshes from page 1, loading more stops at the last page the backend reported, and the
 * list hides while it is empty so that the empty state behind it shows.
 */
public abstract class PagedListFra extends CachableFrg {

    /**
     * Shared with the subclass's adapter, which must read from this list.
     */
    protected final List<DataListBean> listBeans = new ArrayList<>();
    protected SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter<?> adapter;
    /**
     * 1-based; raised before a load-more request and reset to 1 by reload().
     */
    private int page = 1;
    /**
     * Stays 1 until a reply carries totalPage, so load-more does nothing before the first
     * successful load.
     */
    private int totalPage = 1;

    /** The url that serves the list. */
    protected abstract String listUrl();

    /** The screen's own request values; "nowPage" is added to them. */
    protected abstract void putParams(Map<String, Object> params);

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    /** Shows listBeans through adapter, with noData as the empty state's text. Loads nothing yet. */
    protected void initList(RecyclerView.Adapter<?> adapter, String noData) {
        // rootView must already exist, so this belongs in initView(), after inflation.
        this.adapter = adapter;
        ((TextView) rootView.findViewById(R.id.tvNoData)).setText(noData);
        recyclerView = rootView.findViewById(R.id.xRecyclerView);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // e.g. totalPage 3: pages 2 and 3 load, and the pull after page 3 only marks the
                // footer as having no more data.
                if (page >= totalPage) {
                    layout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                reload();
                // Re-enables load-more, which an earlier last page may have turned off.
                layout.setNoMoreData(false);
            }
        });
    }

    /** Fetches page 1, which replaces the rows. */
    protected void reload() {
        page = 1;
        getList();
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        putParams(params);
        // Put after putParams, so a nowPage set by the subclass is overwritten; it is sent as a
        // string.
        params.put("nowPage", page + "");
        mOkHttpHelper.post_json(mContext, listUrl(), params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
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
                // An empty totalPage leaves the last known value.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                // Clearing only when the reply arrives keeps the old rows on screen during a
                // refresh.
                if (page == 1) {
                    listBeans.clear();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
                // Checked after every reply, so a refresh that returns nothing hides rows that
                // were there.
                recyclerView.setVisibility(listBeans.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Error and failure stop both indicators just as success does, so no spinner is
                // left running.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
