/*
 * Fills a pull-to-refresh list page by page from the "mygoodsworklist" command, sent as JSON to
 * Url.THE_SERVER_URL with the user's uid and the page number. initView builds the adapter over
 * listBeans, wires refresh and load-more to getList and starts the first refresh. getList's
 * callbacks then adjust page and totalPage and edit listBeans, which both the adapter and the row
 * click handler read.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.os.Bundle;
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
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.CachableFrg;
import com.dorrivik.fyb.ui.fragment.order.OrderDetailFra;
import com.dorrivik.fyb.ui.fragment.user.adapter.UserWorkAdapter;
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
 * Paged list of "mygoodsworklist" records. Tapping a row opens OrderDetailFra with that row's
 * ordernum under "orderNum".
 */
public class YsczpFra extends CachableFrg {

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

    UserWorkAdapter adapter;
    List<DataListBean> listBeans;
    /**
     * Last page requested. onLoadMore raises it and a failed reply lowers it back, never below 1.
     */
    private int page = 1;
    /**
     * Starts at 1, so load-more stops until a reply reports more pages. An empty totalPage keeps
     * the old value.
     */
    private int totalPage =1;
    Unbinder unbinder;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        listBeans = new ArrayList<>();
        adapter = new UserWorkAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Refresh resets to page 1 and re-enables load-more. Load-more moves one page on, or marks
        // the end once page has reached totalPage, so with totalPage 4 a pull at page 4 sends
        // nothing.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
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
        recyclerView.setAdapter(adapter);
        // Pulling up reaches onLoadMore, which requests the next page. Page 1 is requested by
        // refresh.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.autoRefresh();
        adapter.setOnItemClickListener(new UserWorkAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("orderNum", listBeans.get(position).ordernum);
                ActivitySwitcher.startFragment(getActivity(), OrderDetailFra.class, bundle);
            }
        });
    }




    /**
     * Requests the page held in page. No page size is sent with the request.
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "mygoodsworklist");
        map.put("uid", userId);
        map.put("nowPage", page + "");


        mOkHttpHelper.post_json(getContext(), Url.THE_SERVER_URL, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes onLoadMore's increment so that the same page is asked for on the next
                // pull. onError below does the same.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {

                if(!StringUtil.isEmpty(bean.totalPage)){
                    totalPage = Integer.parseInt(bean.totalPage);
                }

                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A page 1 reply replaces the rows, while any later page is appended to them.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                // A null dataList adds nothing, but the adapter is still notified.
                if (bean.dataList != null) {
                    listBeans.addAll(bean.dataList);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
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
