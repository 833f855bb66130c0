/*
 * Shows a product's evaluations as a paged list that grows on load-more and starts over on
 * pull-to-refresh. onCreateView inflates and binds the views, then initView reads the product id
 * from the arguments, wires the refresh layout and starts the first request. Each getList call
 * posts the current page number, and its callback updates page, totalPage and dataListBeans, the
 * list that was handed to the adapter, before notifying the adapter. onDestroyView releases the
 * bound views, so late network answers must check getView() before touching them.
 */
package com.dorrivik.fyb.ui.fragment.goods;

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
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.goods.adapter.GoodsEvaluateAdapter;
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
 * 所有评价
 */
public class GoodsEvaluateFra extends TitleFragment {

    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    private String goodsid;

    float starPoint;
    /**
     * page is the 1-based page last requested, stepped back when that request fails. totalPage
     * comes from the server and starts at 1, so load-more requests nothing until a response
     * reports more pages.
     */
    private int page = 1, totalPage = 1;
    /**
     * Holds every loaded row across pages; a page-1 answer empties it first and later pages are
     * appended.
     */
    List<DataListBean> dataListBeans;
    GoodsEvaluateAdapter evaluateAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public String getTitleName() {
        return "更多评价";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    Unbinder unbinder;

    private void initView() {
        // Arguments must be set with a "goodsid" entry before the view is created; that id is sent
        // with every page request.
        goodsid = getArguments().getString("goodsid");


        tvNoData.setText("该商品还没有评价");

        dataListBeans = new ArrayList<>();

        // The adapter is given dataListBeans, which the callbacks below clear and extend and then
        // report with notifyDataSetChanged.
        evaluateAdapter = new GoodsEvaluateAdapter(getContext(), dataListBeans);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With totalPage 3, page 3 only marks the list as finished and sends nothing,
                // while page 1 moves to 2 and fetches it.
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
                // Clears a finished state left from an earlier load-more, so scrolling to the end
                // can load pages again after a refresh.
                refreshLayout.setNoMoreData(false);

            }
        });
        recyclerView.setAdapter(evaluateAdapter);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.autoRefresh();
        getList();
    }

    /**
     * 获取课程评价列表
     */
    private void getList() {

        Map<String, String> params = new HashMap<>();
        params.put("productId", goodsid);
        // The page travels as a string; page 2 is sent as "2", with a fixed 20 rows per page.
        params.put("nowPage", page + "");
        params.put("pageCount", "20");
        mOkHttpHelper.post_json(getContext(), Url.evaluateList, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                // A page that failed is asked for again by the next load-more.
                if (page > 1) {
                    page--;
                }
                // Both spinners are ended because the callback does not know whether a refresh or
                // a load-more started the request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    // An empty value keeps the previous count; a value that is not a whole number
                    // makes parseInt throw.
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list instead of adding to it, so a refresh does not repeat
                // rows already shown.
                if(page==1){
                    dataListBeans.clear();
                    evaluateAdapter.notifyDataSetChanged();
                }
                // A missing dataList adds nothing, so the rows already loaded stay as they are.
                if (resultBean.dataList != null) {
                    dataListBeans.addAll(resultBean.dataList);
                }
                // The count covers all loaded pages, so the list is hidden only when nothing has
                // loaded at all.
                if (dataListBeans.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                evaluateAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                // A page that failed is asked for again by the next load-more.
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


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which is why every callback returns early
        // once getView() is null.
        unbinder.unbind();

    }


}
