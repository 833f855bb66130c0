/*
 * Shows a paged list fetched from the server with the command "mygoodsevaluatelist" in a
 * RecyclerView backed by UserEvaluateAdapter. initView creates the empty list and hands it to the
 * adapter, then calls autoRefresh so the first page loads. After that the refresh and load-more
 * callbacks set the page number and call getList. getList's callbacks update totalPage, replace or
 * extend the shared list, and stop both refresh indicators. The page and totalPage fields are
 * shared between the listener and the network callbacks and hold the paging state.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.CachableFrg;
import com.dorrivik.fyb.ui.fragment.user.adapter.UserEvaluateAdapter;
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

public class KcpjFra extends CachableFrg {

    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    Unbinder unbinder;
    UserEvaluateAdapter adapter;
    /**
     * The same list instance is given to the adapter, so the callbacks change it in place and then
     * notify; giving the field a new list would disconnect it from the adapter.
     */
    List<DataListBean> listBeans;
    /**
     * One-based number of the page last requested; load-more increments it before the request and
     * the failure callbacks step it back.
     */
    private int page = 1;
    /**
     * Starts at 1, so a load-more before any response has arrived marks the list as having no more
     * data.
     */
    private int totalPage = 1;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        listBeans = new ArrayList<>();
        adapter = new UserEvaluateAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With page 3 and totalPage 3 no request is sent and the footer shows no more
                // data; with page 2 of 3, page becomes 3 and that page is fetched.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList();
                // Clears any earlier no-more-data state so load-more works again after a refresh.
                refreshLayout.setNoMoreData(false);
            }
        });
        recyclerView.setAdapter(adapter);
        // With load-more enabled, a pull-up calls onLoadMore for the next page; pull-to-refresh
        // requests the first.
        refreshLayout.setEnableLoadMore(true);

        // Starts the refresh animation and fires onRefresh, which loads page 1.
        refreshLayout.autoRefresh();

        adapter.setOnItemClickListener(new UserEvaluateAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
            }
        });
    }

    /**
     * 我的评价列表
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "mygoodsevaluatelist");
        map.put("uid", userId);
        map.put("nowPage", "" + page);
        mOkHttpHelper.post_json(getContext(), Url.THE_SERVER_URL, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the load-more increment so the next pull-up asks for the same page again;
                // page 1 is never lowered below 1.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage changes only when the server sends a non-empty value; a non-numeric
                // value makes parseInt throw NumberFormatException.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the whole list, and later pages append, so refreshing after
                // loading pages 1–3 leaves only page 1's items.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                // A null dataList leaves the list as it is, but the adapter is still notified.
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }
}
