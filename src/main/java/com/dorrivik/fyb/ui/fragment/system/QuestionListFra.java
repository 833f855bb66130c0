/*
 * Shows a pull-to-refresh list of question entries from the server and opens a tapped entry in a
 * WebFra page. onCreateView inflates the layout, binds the views and calls initView. initView
 * connects the adapter to the listBeans list, sets up the refresh listener and starts the first
 * load. getList posts to Url.questionList, and its success callback clears and refills that same
 * list so the adapter sees the new rows. Load-more is switched off, so refreshing is the only way
 * to reload, and the views are unbound in onDestroyView.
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
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.system.adapter.QuestionAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class QuestionListFra extends TitleFragment {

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
     * The adapter is built around this list, and the list is only ever cleared and refilled, never
     * replaced, so the adapter and the click handler both index the same rows.
     */
    List<DataListBean> listBeans;
    QuestionAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Sets the label in the empty-data layout; getList never changes llNoData, only the
        // RecyclerView's visibility.
        tvNoData.setText("暂无数据");
        listBeans = new ArrayList<>();
        adapter = new QuestionAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Load-more is disabled here and again after the adapter is set, so the empty onLoadMore
        // is never relied on.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getList();
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(false);
        // autoRefresh shows the refresh header and fires onRefresh, which calls getList; getList
        // is also called directly at the end of initView.
        refreshLayout.autoRefresh();
        adapter.setOnItemClickListener(new QuestionAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("title", listBeans.get(position).title);
                bundle.putString("url", listBeans.get(position).contentUrl);
                // Passes the entry's title under "title" and its contentUrl under "url" to the
                // page that is started.
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
            }
        });
        getList();
    }

    private void getList() {
        // No request parameters are sent, so the server returns the full question list in one
        // response.
        HashMap<String, Object> params = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), Url.questionList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Failure and error only stop the refresh animation; rows already in listBeans
                // stay on screen unchanged.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                refreshLayout.finishRefresh();
                // The list is emptied and the adapter told at once, so a refresh that returns
                // nothing still removes the old rows.
                listBeans.clear();
                adapter.notifyDataSetChanged();
                // A null dataList is treated as an empty result rather than passed to addAll.
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                // For example, zero rows returned sets the RecyclerView to GONE, and three rows
                // makes it VISIBLE again.
                if (listBeans.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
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
        // Releases the views bound in onCreateView; ButterKnife's unbinder throws if this runs a
        // second time.
        unbinder.unbind();
    }


    @Override
    public String getTitleName() {
        return "常见问答";
    }
}
