/*
 * Shows a paged list of orders for the status passed in the "status" argument. It loads the list
 * from Url.orderList into listBeans, which the adapter renders. initView reads the argument, wires
 * the adapter and the refresh layout, and calls autoRefresh; its onRefresh resets page to 1 and
 * calls getList, whose callback replaces or appends rows. Row and button clicks choose a detail,
 * cancel, pay, logistics or evaluate screen from the row's status string. Confirming receipt posts
 * to the server and then broadcasts EVT_DOORDER, which makes onEvent refresh the list again.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.os.Bundle;
import android.view.View;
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
import com.dorrivik.fyb.biz.EventCenter;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.CachableFrg;
import com.dorrivik.fyb.ui.fragment.order.adapter.OrderListAdapter;
import com.dorrivik.fyb.utils.StringUtil;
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

public class OrderListFra extends CachableFrg {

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
     * Sent to the server as "type". initView replaces it with the "status" argument, so this
     * default only holds before that point.
     */
    private String state = "1";
    Unbinder unbinder;
    OrderListAdapter adapter;
    List<DataListBean> listBeans;
    /**
     * page is the 1-based page last requested. totalPage is the page count the server last
     * reported; it starts at 1, so no next page is asked for before the first reply arrives.
     */
    private int page = 1;
    private int totalPage = 1;
    private String phone;

    @Override
    protected int rootLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        tvNoData.setText("暂时没有订单");
        eventCenter.registEvent(OrderListFra.this, EventCenter.EventType.EVT_DOORDER);
        eventCenter.registEvent(OrderListFra.this, EventCenter.EventType.EVT_CHANGEORDERTYPE);
        listBeans = new ArrayList<>();

        // Needs arguments with a "status" entry, because a null getArguments() result would throw
        // here.
        state = getArguments().getString("status");
        // The adapter holds the same listBeans instance that getList clears and fills, so each
        // change to the list only needs a notify call afterwards.
        adapter = new OrderListAdapter(getContext(), listBeans);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 3 and page 3 already loaded, 3 >= 3 marks no more data
                // and sends no request. With page 2, page becomes 3 and getList fetches it.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes getList's callback drop the old rows before adding new
                // ones. The no-more-data flag is cleared at once, before the request returns.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(false);

        // Starts the refresh animation and fires onRefresh, which loads the first page.
        refreshLayout.autoRefresh();

        adapter.setOnItemClickListener(new OrderListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("orderNum", listBeans.get(position).orderId);
                // Statuses "6" and "7" open RefundOrderDetailFra, and every other status opens
                // OrderDetailFra; both screens are keyed by "orderNum".
                switch (listBeans.get(position).status) {
                    case "6":
                    case "7":
                        ActivitySwitcher.startFragment(getActivity(), RefundOrderDetailFra.class, bundle);
                        break;
                    default:
                        ActivitySwitcher.startFragment(getActivity(), OrderDetailFra.class, bundle);
                        break;
                }
            }
        });


        adapter.setOnButtonClickListener(new OrderListAdapter.OnButtonClickListener() {
            @Override
            public void OnLeftClick(int position) {
                Bundle bundle = new Bundle();

                // Only statuses "0" and "2" have a left-button action, so for any other status the
                // click does nothing.
                switch (listBeans.get(position).status) {
                    case "0":
                        //取消订单
                        bundle.putString("orderId", listBeans.get(position).orderId);
                        ActivitySwitcher.startFragment(getActivity(), CancelOrderFra.class, bundle);
                        break;
                    case "2":
                        //查看物流
                        bundle.putString("expressCode", listBeans.get(position).expressCode);
                        bundle.putString("expressNo", listBeans.get(position).expressNo);
                        bundle.putString("expressName", listBeans.get(position).expressName);
                        ActivitySwitcher.startFragment(getActivity(), WuLiuInfoFra.class, bundle);
                        break;
                }
            }

            @Override
            public void OnRightClick(int position) {
                Bundle bundle = new Bundle();

                // Only statuses "0", "2" and "3" have right-button actions, and clicks on rows
                // with other statuses are ignored.
                switch (listBeans.get(position).status) {
                    case "0":
                        //立即付款
                        bundle.putString("orderNum", listBeans.get(position).orderId);
                        bundle.putString("money", listBeans.get(position).payMoney);
                        ActivitySwitcher.startFragment(getActivity(), PayOrderFra.class, bundle);
                        break;
                    case "2":
                        //确认收货
                        NormalDialog dialog = new NormalDialog(getContext(), "您确定已收到货了吗？", "取消", "确定", true);
                        dialog.show();
                        dialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnRightClick() {
                                // The row is read when the dialog's confirm button is pressed,
                                // from whatever listBeans holds at that position at that moment.
                                confirmShouhuo(listBeans.get(position).orderId);
                            }

                            @Override
                            public void OnLeftClick() {

                            }
                        });
                        break;
                    case "3":

                        //评价
                        bundle.putString("orderNum", listBeans.get(position).orderId);
                        ActivitySwitcher.startFragment(getActivity(), EvaluateOrderFra.class, bundle);
                        break;
                }
            }
        });
    }


    /**
     * Posts uid, type and pageNo (with page sent as a string) and fills listBeans from the reply.
     * The failure and error paths only stop the refresh and load-more animations and leave the
     * rows untouched.
     */
    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("type", state);
        params.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.orderList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage is updated only when the reply carries a non-empty value; otherwise
                // the previous count stays.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // On page 1 the old rows are dropped first, so a refresh replaces the list while
                // later pages append to it.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                // A null dataList adds nothing, but the code still reaches the notify call and the
                // empty check below.
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
                // The list is hidden when no rows remain after the update.
                if (listBeans.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }


    /**
     * Posts orderId to Url.confirmShouhuo, with SpotsCallBack built from the context. On success
     * it sends EVT_DOORDER, which this fragment's onEvent answers by reloading page 1. Errors are
     * ignored.
     */
    private void confirmShouhuo(String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        mOkHttpHelper.post_json(getContext(), Url.confirmShouhuo, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                eventCenter.sendType(EventCenter.EventType.EVT_DOORDER);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EVT_DOORDER delivery to this fragment once it is destroyed.
        eventCenter.unregistEvent(OrderListFra.this, EventCenter.EventType.EVT_DOORDER);
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        // Only EVT_DOORDER is handled here; it reloads from page 1 through autoRefresh and
        // onRefresh.
        switch (event.type) {
            case EVT_DOORDER:
                refreshLayout.autoRefresh();
                break;
        }
    }

}
