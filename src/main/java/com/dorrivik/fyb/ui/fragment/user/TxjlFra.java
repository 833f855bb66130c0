/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more; tapping
 * a row opens TxDetailFra for that record. onCreateView inflates the layout, binds the views and
 * calls initView. initView wires the adapter, which shares listBeans, and the listener, then
 * starts a refresh. Each refresh or load-more calls getList, whose callback merges the page into
 * listBeans. The listener and the callback share page and totalPage: page moves forward on
 * load-more, resets to 1 on refresh and rolls back on failure, and a success updates totalPage.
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
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.user.adapter.TxjlAdapter;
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

public class TxjlFra extends TitleFragment {

    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    /**
     * The adapter holds this same list, so rows are added or cleared in place and the adapter is
     * then notified.
     */
    private List<DataListBean> listBeans;
    private int page = 1;//页数
    /**
     * Stays 1 until a successful answer carries a non-empty totalPage, so load-more stops right
     * away before the first answer arrives.
     */
    private int totalPage = 1;//总页数

    TxjlAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_txjl, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        tvNoData.setText("暂无记录");

        listBeans = new ArrayList<>();
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TxjlAdapter(getContext(), listBeans);
        adapter.setOnItemClickListener(new TxjlAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                // The tapped row is passed whole as a Serializable under "bean", which is the key
                // TxDetailFra reads.
                bundle.putSerializable("bean", listBeans.get(position));
                ActivitySwitcher.startFragment(act, TxDetailFra.class, bundle);
            }
        });
        xRecyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With totalPage 4, once page 4 is loaded this marks that there is no more data
                // and sends no request.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarts at page 1 and turns load-more back on after an earlier load reached the
                // end.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        // Triggers onRefresh, which requests page 1 as the first load.
        refreshLayout.autoRefresh();
    }

    //获取列表
    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", userId);
        map.put("nowPage", page + "");
        // Only uid and nowPage are sent, so the server decides how many rows a page holds.
        mOkHttpHelper.post_json(getContext(), Url.applyWithdrawList, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                // Rolls back the increment from onLoadMore so the same page is requested on the
                // next load-more, e.g. a failed page 2 leaves page at 1.
                if (page > 1) {
                    page--;
                }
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
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 comes from a refresh, so the earlier rows are dropped first; any later
                // page is appended.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                // The list is hidden while it has no rows and shown again once it has any.
                if (listBeans.size() == 0) {
                    xRecyclerView.setVisibility(View.GONE);
                } else {
                    xRecyclerView.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(Response response) {

            }

            // Handled exactly like onFailure: page rolls back and both indicators close.
            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, callbacks that arrive late see getView() as null and return before touching
        // views.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "提现记录";
    }
}
