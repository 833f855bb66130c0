/*
 * Shows a credit screen with two panels that the llZd and llEd tabs switch between: a refreshable
 * paged list fed by the "creditmoneylist" command, and llShowEd. onCreateView binds the views and
 * calls initView, which wires the listeners, starts the first refresh and sends the
 * "mycreditmoney" totals request. Both requests post JSON to Url.THE_SERVER_URL with the user's
 * uid. Their callbacks write into the bound views, the shared listBeans list and the page
 * counters. The returnmoney value kept from the totals reply gates the tvHk action, which asks the
 * server for an order and opens PayOrderFra with it.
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.order.PayOrderFra;
import com.dorrivik.fyb.ui.fragment.user.adapter.XyjjlAdapter;
import com.dorrivik.fyb.utils.AppUtil;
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

public class XyjFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.ivNoData)
    ImageView ivNoData;

    @BindView(R.id.tvNoData)
    TextView tvNoData;

    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tvCreditmoney)
    TextView tvCreditmoney;

    @BindView(R.id.tvSygz)
    TextView tvSygz;

    @BindView(R.id.tvHkr)
    TextView tvHkr;

    @BindView(R.id.tvAllMoney)
    TextView tvAllMoney;

    @BindView(R.id.llZd)
    LinearLayout llZd;

    @BindView(R.id.llEd)
    LinearLayout llEd;

    @BindView(R.id.tvHk)
    TextView tvHk;

    @BindView(R.id.tvAllMoney1)
    TextView tvAllMoney1;

    @BindView(R.id.tvReturnMoney)
    TextView tvReturnMoney;

    @BindView(R.id.llShowEd)
    LinearLayout llShowEd;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.tvWdzd)
    TextView tvWdzd;

    @BindView(R.id.tvWded)
    TextView tvWded;

    /**
     * Last page requested. Load-more raises it before the request and a failed reply lowers it
     * back, so after a failed load of page 3 the next pull asks for page 3 again.
     */
    private int page = 1;
    /**
     * Page count reported by the server. It starts at 1, so load-more sends nothing until a reply
     * says there are more pages.
     */
    private int totalPage = 1;
    /**
     * The same list instance is handed to the adapter, so the callbacks change the rows by editing
     * this list and then notifying the adapter.
     */
    private List<DataListBean> listBeans;
    XyjjlAdapter adapter;
    /**
     * Value passed in the "creditmoney" argument; it is only shown in tvCreditmoney.
     */
    private String creditmoney;
    /**
     * Amount from the last "mycreditmoney" reply. It stays null until that reply arrives, and both
     * the tvHk check and the repayment request read it.
     */
    private String returnmoney;
    Unbinder unbinder;
    /**
     * Layout params of the two tab views, taken once in initView and edited in place by onClick.
     * setLayoutParams is called after each edit so that the new margins are applied.
     */
    LinearLayout.LayoutParams zdLayoutParams;
    LinearLayout.LayoutParams edLayoutParams;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_xyj, container, false);
        // Fills the @BindView fields from rootView. initView below relies on them being set, and
        // onDestroyView releases them through this Unbinder.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        act.hindNaviBar();
        // getArguments() is read without a check, so the fragment has to be started with an
        // arguments Bundle. A missing "creditmoney" key just leaves tvCreditmoney as laid out.
        creditmoney = getArguments().getString("creditmoney");
        if (creditmoney != null) {
            tvCreditmoney.setText(creditmoney);
        }
        ivBack.setOnClickListener(this);
        tvSygz.setOnClickListener(this);
        llZd.setOnClickListener(this);
        llEd.setOnClickListener(this);
        tvHk.setOnClickListener(this);
        zdLayoutParams = (LinearLayout.LayoutParams) llZd.getLayoutParams();
        edLayoutParams = (LinearLayout.LayoutParams) llEd.getLayoutParams();
        tvNoData.setText("暂无记录");
        listBeans = new ArrayList<>();
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new XyjjlAdapter(getContext(), listBeans);
        xRecyclerView.setAdapter(adapter);
        // Refresh always restarts at page 1. Load-more moves one page forward unless page has
        // reached totalPage; in that case it marks the end and sends nothing, so with totalPage 3
        // and page 3 a pull up stops there.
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
                // Runs right after the request is posted, not after its reply, so load-more is
                // enabled again even if an earlier pull had marked the end.
                refreshLayout.setNoMoreData(false);
            }
        });
        // Starts the refresh and, through the listener above, the page 1 request. The totals
        // request runs alongside it.
        refreshLayout.autoRefresh();
        mycreditmoney();
    }

    /**
     * Posts one page request of 20 rows, with nowPage taken from the page field as text, so page
     * must be set before this call. The callbacks read page again when the reply comes and use it
     * to decide between replacing and appending.
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "creditmoneylist");
        map.put("uid", userId);
        map.put("nowPage", page + "");
        map.put("pageCount", "20");

        mOkHttpHelper.post_json(getContext(), Url.THE_SERVER_URL, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                // Rolls back the increment made by onLoadMore. Page 1 is never lowered, so a
                // failed refresh stays at 1.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean data) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                // An empty totalPage keeps the previous value.
                if (!StringUtil.isEmpty(data.totalPage)) {
                    totalPage = Integer.parseInt(data.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A page 1 reply (first load or pull to refresh) replaces the list, while later
                // pages are appended after the rows already shown.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (data.dataList != null) {
                    listBeans.addAll(data.dataList);
                }
                // The list view is hidden when there are no rows at all, for example after a page
                // 1 reply with a null or empty dataList.
                if (listBeans.size() == 0) {
                    xRecyclerView.setVisibility(View.GONE);
                } else {
                    xRecyclerView.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                // Same rollback as in onFailure.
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

    /**
     * Fetches the totals once, when the view is created. Failure and error are ignored, so
     * returnmoney then stays null and tvHk only shows its toast.
     */
    private void mycreditmoney() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cmd", "mycreditmoney");
        map.put("uid", userId);

        mOkHttpHelper.post_json(getContext(), Url.THE_SERVER_URL, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean data) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                if (data.dataobject != null) {
                    // tvAllMoney gets a fixed text prefix before the amount, while tvAllMoney1
                    // gets the bare amount.
                    tvAllMoney.setText("总额度" + data.dataobject.allmoney);
                    tvAllMoney1.setText(data.dataobject.allmoney);
                    // Kept for the tvHk check and for returnmycreditmoney.
                    returnmoney = data.dataobject.returnmoney;
                    tvReturnMoney.setText(data.dataobject.returnmoney);
                }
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
     * Sends the stored returnmoney with the uid. On success, the same amount and the reply's
     * orderNum go to PayOrderFra under "money" and "orderNum". On error nothing opens. onSuccess
     * touches only act and fields, no bound view.
     */
    private void returnmycreditmoney() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cmd", "returnmycreditmoney");
        map.put("uid", userId);
        map.put("returnmoney", returnmoney);

        mOkHttpHelper.post_json(getContext(), Url.THE_SERVER_URL, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean data) {
                Bundle bundle = new Bundle();
                bundle.putString("money", returnmoney);
                bundle.putString("orderNum", data.orderNum);
                ActivitySwitcher.startFragment(act, PayOrderFra.class, bundle);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which is why the reply callbacks check getView()
        // before touching them.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvHk:
                // The test is on the text. null (totals not loaded or failed) and exactly "0" stop
                // here, while any other string, such as "0.00", goes on to the request.
                if (returnmoney == null || returnmoney.equals("0")) {
                    ToastUtil.show("暂无可还金额");
                    return;
                }
                returnmycreditmoney();
                break;
            case R.id.ivBack:
                act.finishSelf();
                break;
            // Selecting llEd shows llShowEd in place of the list, and the llZd case does the
            // reverse. Each case gives the selected tab a 10dp right margin, no bottom margin and
            // bg_rect_top_white_5dp. The other tab gets a 10dp left and bottom margin and
            // bg_rect_white_5dp, and the text colours are swapped to match.
            case R.id.llEd:
                llShowEd.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                edLayoutParams.rightMargin = AppUtil.dip2px(mContext, 10);
                edLayoutParams.bottomMargin = AppUtil.dip2px(mContext, 0);
                llEd.setLayoutParams(edLayoutParams);

                // Here zdLayoutParams is fetched again from the view before editing, whereas the
                // llZd case edits the stored objects directly.
                zdLayoutParams = (LinearLayout.LayoutParams) llZd.getLayoutParams();
                zdLayoutParams.leftMargin = AppUtil.dip2px(mContext, 10);
                zdLayoutParams.bottomMargin = AppUtil.dip2px(mContext, 10);
                llZd.setLayoutParams(zdLayoutParams);

                llZd.setBackgroundResource(R.drawable.bg_rect_white_5dp);
                llEd.setBackgroundResource(R.drawable.bg_rect_top_white_5dp);
                tvWdzd.setTextColor(mContext.getResources().getColor(R.color.txt_lv6));
                tvHkr.setTextColor(mContext.getResources().getColor(R.color.txt_lv1));
                tvWded.setTextColor(mContext.getResources().getColor(R.color.txt_select));
                tvAllMoney.setTextColor(mContext.getResources().getColor(R.color.txt_select));
                break;
            case R.id.llZd:
                llShowEd.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                zdLayoutParams.rightMargin = AppUtil.dip2px(mContext, 10);
                zdLayoutParams.bottomMargin = AppUtil.dip2px(mContext, 0);
                llZd.setLayoutParams(zdLayoutParams);

                edLayoutParams.leftMargin = AppUtil.dip2px(mContext, 10);
                edLayoutParams.bottomMargin = AppUtil.dip2px(mContext, 10);
                llEd.setLayoutParams(edLayoutParams);

                tvWdzd.setTextColor(mContext.getResources().getColor(R.color.txt_select));
                tvHkr.setTextColor(mContext.getResources().getColor(R.color.txt_select));
                tvWded.setTextColor(mContext.getResources().getColor(R.color.txt_lv6));
                tvAllMoney.setTextColor(mContext.getResources().getColor(R.color.txt_lv1));
                llZd.setBackgroundResource(R.drawable.bg_rect_top_white_5dp);
                llEd.setBackgroundResource(R.drawable.bg_rect_white_5dp);
                break;
        }
    }

    @Override
    public String getTitleName() {
        return "";
    }
}
