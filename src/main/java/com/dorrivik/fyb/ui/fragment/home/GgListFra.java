/*
 * Shows announcements as a paged list with pull-to-refresh and pull-up loading, fetching 20 per
 * page through getList with the announcementlist command. The refresh listener resets or advances
 * page and calls getList. The callbacks update totalPage, finish the indicators and fill
 * listBeans, which the adapter shares by reference. Tapping an announcement opens WebFra with that
 * item's url and title. Views are bound in onCreateView and unbound in onDestroyView, and each
 * callback checks getView() before touching them.
 */
package com.dorrivik.fyb.ui.fragment.home;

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
import com.dorrivik.fyb.ui.fragment.home.adapter.GgListAdapter;
import com.dorrivik.fyb.ui.fragment.system.WebFra;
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
 * 公告列表
 */

public class GgListFra extends TitleFragment {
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

    private int page = 1;
    private int totalPage = 1;

    GgListAdapter adapter;
    private List<DataListBean> listBeans;

    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "公告列表";
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Text for the empty-state area of the shared recycler layout.
        tvNoData.setText("暂无公告");
        listBeans = new ArrayList();
        adapter = new GgListAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With totalPage still 1, as before the first answer, a pull-up sends nothing and
                // marks the list complete.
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
                // Clearing the no-more-data mark lets pull-up loading work again after an earlier
                // load reached the last page.
                refreshLayout.setNoMoreData(false);
            }
        });
        recyclerView.setAdapter(adapter);
        // With load-more enabled, a pull-up runs onLoadMore, which fetches the next page until
        // totalPage is reached.
        refreshLayout.setEnableLoadMore(true); //是否启用上拉加载功能
        refreshLayout.autoRefresh();

        adapter.setOnItemClickListener(new GgListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                // Reads url and title from the clicked row in listBeans, the same list the adapter
                // displays.
                bundle.putString("url",listBeans.get(position).url);
                bundle.putString("title",listBeans.get(position).title);
                ActivitySwitcher.startFragment(act, WebFra.class,bundle);

            }
        });
        getList();
    }


    /**
     * Posts the request for the current page. page is read again when the answer arrives, and an
     * answer for page 1 replaces all rows.
     */
    private void getList() {
        Map map = new HashMap();
        map.put("cmd", "announcementlist");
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
                // Reverting page after a failed load-more (for example, from 3 back to 2) makes
                // the next pull-up request page 3 again.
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
                // An empty totalPage keeps the previous count, so the load-more limit stays as it
                // was.
                if (!StringUtil.isEmpty(resultBean.totalPage))
                    totalPage = Integer.parseInt(resultBean.totalPage);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // Page 1 clears the old rows before adding new ones, so a refresh replaces the
                // list.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }

                if (resultBean.dataList != null)
                    listBeans.addAll(resultBean.dataList);
                // An empty result hides the list view; any later non-empty result shows it again.
                if (listBeans.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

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

            @Override
            public void onResponse(Response response) {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. Callbacks that arrive after this return at their getView()
        // check.
        unbinder.unbind();
    }

}
