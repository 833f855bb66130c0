/*
 * Shows a paged list of car models for one pick-up point and hands the chosen model back to the
 * screen that opened it. initView wires up the list, the refresh layout and the three header
 * controls, then calls autoRefresh to start the first load. getList posts the current page
 * together with the sort, brand, price and name filters, and merges the answer into listBeans.
 * Filter values come back through onActivityResult, which stores them and reloads from page 1. The
 * refresh callbacks, the network callbacks and the result handler all share page, totalPage and
 * selectPosition.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.actlink.NaviRightListener;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.dialog.CustomHintDialog;
import com.dorrivik.fyb.ui.fragment.order.adapter.SelectCarAdapter;
import com.dorrivik.fyb.ui.fragment.search.SearchFra;
import com.dorrivik.fyb.ui.fragment.user.Czsq;
import com.dorrivik.fyb.ui.fragment.user.SmrzFra;
import com.dorrivik.fyb.utils.ListUtil;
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

public class SelectCarFra extends TitleFragment implements NaviRightListener,View.OnClickListener{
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
    @BindView(R.id.flSearch)
    FrameLayout flSearch;
    @BindView(R.id.tvPx)
    TextView tvPx;
    @BindView(R.id.tvSx)
    TextView tvSx;
    Unbinder unbinder;

    SelectCarAdapter adapter;
    /**
     * The adapter holds this same list instance, so after initView it is only cleared and appended
     * to, never replaced.
     */
    private List<DataListBean> listBeans;
    /**
     * Read once from the fragment arguments and sent with every request; the fragment must be
     * opened with a Bundle, since getArguments() is used without a null check.
     */
    private String pointid;
    private int type;
    /**
     * page is the last page asked for, counted from 1; totalPage is the count from the last answer
     * that carried one.
     */
    private int page = 1;
    private int totalPage = 1;
    private String sort = "0";// 价格排序 1-价格从高到低，0-从低到高
    /**
     * brandidlist, price1, price2 and name are filters; whichever is empty is left out of the
     * request entirely.
     */
    private ArrayList<String> brandidlist=new ArrayList<>();
    private String price1="";
    private String price2="";
    private String name="";
    /**
     * Row whose detail screen was opened last; it stays -1 until a row is tapped, and a code 3
     * result returns the car at this index.
     */
    private int selectPosition=-1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_select_car, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        pointid=getArguments().getString("pointid");
        tvNoData.setText("暂无车辆");
        listBeans = new ArrayList<>();
        tvPx.setOnClickListener(this);
        tvSx.setOnClickListener(this);
        flSearch.setOnClickListener(this);
        adapter = new SelectCarAdapter(getContext(), listBeans, AppConsts.zuType);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 3 and page 3, no request is made and the footer shows no
                // more data; with page 2 it asks for page 3.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, which makes onSuccess clear the list before adding;
                // setNoMoreData(false) turns the footer back on after an earlier end-of-list
                // turned it off.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SelectCarAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Remembered so that a code 3 result from the detail screen can return this same
                // row.
                selectPosition=position;
                Bundle bundle=new Bundle();
                bundle.putString("pmid",listBeans.get(position).pmid);
                ActivitySwitcher.startFrgForResult(act, CarTypeDetailFra.class,bundle,0);
            }

            @Override
            public void OnSelectClick(int position) {
                // Only an authstate of exactly "1" lets the user pick. Otherwise the selection is
                // dropped, and the hint dialog opens the verification screen when it is dismissed,
                // by whatever means.
                if (!AppConsts.authstate.equals("1")) {
                    CustomHintDialog dialog = new CustomHintDialog(mContext, "温馨提示！",
                            "您还未实名认证，完成实名认证方可订车！", "立即认证");
                    dialog.show();
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            ActivitySwitcher.startFragment(act, SmrzFra.class);
                        }
                    });
                    return;
                }
                Intent intent=new Intent();
                // Code 2 plus "bean" is the contract the caller reads.
                intent.putExtra("bean",listBeans.get(position));
                act.setResult(2,intent);
                act.finishSelf();
            }
        });
        // Runs onRefresh, so the first page loads through the same path as pull-to-refresh.
        refreshLayout.autoRefresh();
    }

    /**
     * Posts one page request; the callback below updates page, totalPage and listBeans from the
     * answer.
     */
    private void getList() {
        Map map = new HashMap();
        map.put("cmd", "searchpointcarmodellist");
        map.put("uid", userId);
        map.put("pointid", pointid);
        map.put("sort", sort);
        // Each optional filter is sent only when set, so clearing one (an empty string or list)
        // removes it from the request.
        if(!ListUtil.isEmpty(brandidlist))
            map.put("brandidlist", brandidlist);
        if(!StringUtil.isEmpty(price1))
            map.put("price1", price1);
        if(!StringUtil.isEmpty(price2))
            map.put("price2", price2);
        if(!StringUtil.isEmpty(name))
            map.put("name",name);
        // Page number and size are sent as strings, and the size is fixed at 20 rows.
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
                // Rolls back the increment made in onLoadMore so the next load-more asks for the
                // same page again; for example, a failed page 3 leaves page at 2. Page 1 is never
                // lowered.
                if (page > 1) {
                    page--;
                }
                // Both finish calls are made because the failed request may have come from either
                // gesture.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                // An empty totalPage keeps the previous value, which starts at 1.
                if (!StringUtil.isEmpty(resultBean.totalPage))
                    totalPage = Integer.parseInt(resultBean.totalPage);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                // The list is hidden when nothing has been loaded at all.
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
     * Only the result code is checked, not the request code, and a null Intent makes nothing
     * happen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Code 2 carries the price range and the brand list; they replace the current filters
            // and the list reloads from page 1.
            if(resultCode==2){
                    price1=data.getStringExtra("price1");
                    price2=data.getStringExtra("price2");
                    brandidlist=data.getStringArrayListExtra("brandidlist");
                    refreshLayout.autoRefresh();
            }
            // Code 3 returns the row remembered in selectPosition to this screen's caller, using
            // the same code 2 and "bean" contract as OnSelectClick.
            if(resultCode==3){
                Intent intent=new Intent();
                intent.putExtra("bean",listBeans.get(selectPosition));
                act.setResult(2,intent);
                act.finishSelf();
            }
            // Code 4 carries a name to search by; it stays in effect for later loads until another
            // code 4 replaces it.
            if(resultCode==4){
                name=data.getStringExtra("name");
                refreshLayout.autoRefresh();
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, which is why the network callbacks check getView()
        // first.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "选择车型";
    }

    @Override
    public int rightText() {
        // Text resource for the right-hand title action, whose tap is handled by onRightClicked.
        return R.string.czsq;
    }

    @Override
    public void onRightClicked(View v) {
        ActivitySwitcher.startFragment(act, Czsq.class);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvPx:
                // Toggles sort between "1" (high to low) and "0" (low to high) and reloads from
                // page 1, and the label shows the order now in force. Since sort starts at "0",
                // the first tap switches to high to low.
                if (sort.equals("1")) {
                    sort = "0";
                    tvPx.setText("价格从低到高");
                } else {
                    sort = "1";
                    tvPx.setText("价格从高到低");
                }
                refreshLayout.autoRefresh();
                break;
            case R.id.tvSx:
                // Hands the current filters to the filter screen, opened with request code 0, so
                // it can show them.
                Bundle bundle=new Bundle();
                bundle.putString("price1",price1);
                bundle.putString("price2",price2);
                bundle.putStringArrayList("brandidlist",brandidlist);
                ActivitySwitcher.startFrgForResult(act, CxxsFra.class,bundle,0);
                break;
            case R.id.flSearch:
                ActivitySwitcher.startFrgForResult(act, SearchFra.class,1);
                break;
        }
    }
}
