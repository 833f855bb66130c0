/*
 * Shows one paged list of users, chosen by the "type" argument that WdyhFra sets to "0" or "1".
 * initView reads that argument, attaches an adapter over listBeans and starts an automatic
 * refresh. Pull-to-refresh resets page to 1, and load-more advances page until it reaches
 * totalPage. Both paths call getList, which posts the user id, page and type to Url.myUserList. On
 * success page 1 replaces the rows and later pages append. On failure or error a page above 1 is
 * stepped back, so page and totalPage stay in step with what has been loaded.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.CachableFrg;
import com.dorrivik.fyb.ui.fragment.user.adapter.WdyhAdapter;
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

public class WdyhListFra extends CachableFrg {
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page currently loaded or being requested; starts at 1.
     */
    private int page = 1;//页码
    /**
     * Last page reported by the server; stays 1 until a reply carries totalPage, so load-more does
     * nothing before then.
     */
    private int totalPage = 1;//总页码
    private String type;

    WdyhAdapter adapter;
    List<DataListBean> listBeans;
    Unbinder unbinder;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The view comes from the base class using rootLayout; binding it here fills the fields
        // that initView and the callbacks use.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initView() {
        // Requires arguments holding "type"; WdyhFra always supplies them.
        type = getArguments().getString("type");
        listBeans = new ArrayList<>();
        adapter = new WdyhAdapter(getContext(), listBeans);
        tvNoData.setText("暂无数据");
        listBeans = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WdyhAdapter(getContext(), listBeans);
        adapter.setOnItemClickListener(new WdyhAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {

            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always starts over from the first page.
                page = 1;
                getList();
                // Re-enables load-more after an earlier pull marked the end of the data.
                refreshLayout.setNoMoreData(false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With totalPage 3 and pages 1 to 3 loaded, the next pull only marks the end and
                // sends no request.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }
        });
        // Triggers onRefresh, so the first page is requested as soon as the view is set up.
        refreshLayout.autoRefresh();
    }

    private void getList() {
        Map map = new HashMap();
        map.put("uid", userId);
        // Values are sent as strings, for example "2" for the second page.
        map.put("nowPage", page + "");
        map.put("type", type);

        mOkHttpHelper.post_json(getContext(), Url.myUserList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                // Stepping back means the next load-more asks for the same page again; page 1
                // never drops below 1.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                // totalPage keeps its previous value when the reply leaves it empty.
                if (!StringUtil.isEmpty(bean.totalPage)) {
                    totalPage = Integer.parseInt(bean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A page-1 reply replaces the rows, so a refresh never appends to old data.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (bean.dataList != null) {
                    listBeans.addAll(bean.dataList);
                }
                // The list view is hidden when no rows exist after this reply and shown again once
                // rows arrive.
                if (listBeans.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                if (page > 1) {
                    page--;
                }
                // On error the indicators are stopped and a failed load-more's page is taken back;
                // the list is left as it is.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

}
