/*
 * Shows one car model (an image banner, its name, an info line built from the launch arguments,
 * and the current city) above a paged list of points fetched from the server for that model and
 * city. initView reads the arguments, wires the banner, list and refresh layout, and starts a
 * refresh. The refresh listener sets page and calls getList, whose callbacks update totalPage,
 * listBeans and the refresh indicators. Tapping a point opens ZuCheFra. Changing the city comes
 * back through onActivityResult, which stores the city in AppConsts and reloads the list.
 */
package com.dorrivik.fyb.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.home.adapter.FwdAdapter;
import com.dorrivik.fyb.ui.fragment.order.ZuCheFra;
import com.dorrivik.fyb.ui.fragment.system.ChooseCityFra;
import com.dorrivik.fyb.utils.DateUtil;
import com.dorrivik.fyb.utils.LocalUtil;
import com.dorrivik.fyb.utils.PicassoUtil;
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

public class CarDetailFra extends TitleFragment{
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvname)
    TextView tvname;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvChangeCity)
    TextView tvChangeCity;

    /**
     * Current page, starting at 1. onLoadMore raises it before a request and the failure callbacks
     * lower it again, so after a failed page 2 request the next pull-up asks for page 2 again.
     */
    private int page = 1;
    /**
     * Page count reported by the server. Until the first answer arrives it is 1, so a pull-up
     * before then sends nothing and only marks the list as complete.
     */
    private int totalPage = 1;
    private String mid;

    FwdAdapter adapter;
    Unbinder unbinder;
    /**
     * Shared with the adapter by reference, so the callbacks change this list in place and then
     * notify the adapter instead of passing it a new list.
     */
    private List<DataListBean> listBeans;

    @Override
    public String getTitleName() {
        return "车辆详情";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_car_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        initView();
        return rootView;
    }


    /**
     * Expects an arguments bundle holding mid, name, displacement, chairs, typename and imagelist.
     * Without a bundle, getArguments() returns null and the first read of it throws.
     */
    private void initView() {
        tvCity.setText(AppConsts.currentCity);
        mid = getArguments().getString("mid"); // 车型id
        String displacement = getArguments().getString("displacement");// 排量
        String chairs = getArguments().getString("chairs");// 座位数
        String typename = getArguments().getString("typename");
        ArrayList<String> imagelist = getArguments().getStringArrayList("imagelist");

        // Each URL string in imagelist becomes one banner model, which bannerAdapter later casts
        // back to String.
        banner.setData(imagelist, null);

        tvname.setText(getArguments().getString("name"));
        // Joins the three values with bars, so "1.6L", "SUV" and "5" show as 1.6L|SUV|5. A missing
        // value appears as the text null, because Java string concatenation renders null that way.
        tvInfo.setText(displacement + "|" + typename + "|" + chairs);
        listBeans = new ArrayList();
        adapter = new FwdAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) { // 上拉加载
            }

            @Override             // 下拉刷新
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }
        });

        recyclerView.setAdapter(adapter);

        // bannerAdapter is a field set when the fragment object is constructed, so it already
        // exists when onCreateView runs this.
        banner.setAdapter(bannerAdapter);


        refreshLayout.setEnableRefresh(true); //是否启用下拉刷新功能
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) { // 上拉加载
                // Once the last reported page is loaded (for example, page 3 with totalPage 3), a
                // further pull-up marks the list complete and sends no request.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override             // 下拉刷新
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, and onSuccess clears the list for page 1,
                // so refreshed results replace the old rows instead of being appended.
                page = 1;
                getList();
            }
        });


        adapter.setOnItemClickListener(new FwdAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                // position indexes listBeans directly; this matches the rows because the adapter
                // was built on this same list.
                bundle.putString("pointName", listBeans.get(position).pname);
                bundle.putString("pointid1", listBeans.get(position).pid);
                // Both point keys receive the same point id.
                bundle.putString("pointid2", listBeans.get(position).pid);

                // 取车时间
                bundle.putString("time1", LocalUtil.getStartTime());
                // 还车时间
                bundle.putString("time2", LocalUtil.getEndTime());
                bundle.putString("days", "7");

                bundle.putString("sendcar", "1");
                bundle.putString("getcar", "1");


                String toDateWeek1 = LocalUtil.dateToWeek(DateUtil.getCurrentDate("yyyy-MM-dd"));
                String startTime = LocalUtil.getStartTime();
                // Keeps the text after the first space of the start time. The value must contain a
                // space, or index 1 throws ArrayIndexOutOfBoundsException.
                startTime = startTime.split(" ")[1];
                // The label is the weekday of the current date followed directly by that time
                // part, with no separator between them.
                bundle.putString("startTime", toDateWeek1 + startTime);


                // Like the start label, the end label is prefixed with the weekday of the current
                // date.
                String toDateWeek2 = LocalUtil.dateToWeek(DateUtil.getCurrentDate("yyyy-MM-dd"));
                String endTime = LocalUtil.getEndTime();
                endTime = endTime.split(" ")[1];
                bundle.putString("endTime", toDateWeek2 + endTime);


                ActivitySwitcher.startFragment(getActivity(), ZuCheFra.class, bundle);
            }
        });

        //改变城市
        tvChangeCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // onActivityResult uses request code 1 to recognise the returned city choice.
                ActivitySwitcher.startFrgForResult(getActivity(), ChooseCityFra.class, 1);
            }
        });
        // The first page loads through the same path as a pull to refresh.
        refreshLayout.autoRefresh();
    }

    /**
     * 回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without a data intent leaves the city and the list unchanged. Only requestCode
        // and data decide what happens here.
        if (data == null)
            return;
        switch (requestCode) {
            case 1:
                String city = data.getStringExtra("city");
                tvCity.setText(city);
                // Writes the choice to the shared AppConsts fields, so getList reads the new
                // cityid. The autoRefresh that follows reloads page 1 for that city.
                AppConsts.currentCity = city;
                AppConsts.currentCityID = data.getStringExtra("cityId");
                refreshLayout.autoRefresh();
                break;
        }
    }


    /**
     * Fills each banner item by loading the model's URL into the item view through PicassoUtil.
     * The casts rely on the models coming from a String list and on each item view being an
     * ImageView.
     */
    private BGABanner.Adapter bannerAdapter = new BGABanner.Adapter() {
        @Override
        public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
            PicassoUtil.setImag(getContext(), (String) model, (ImageView) itemView);
        }
    };


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Posts the point-list request for model mid in AppConsts.currentCityID, with 20 items per
     * page and the current value of page. The callbacks run later and read page as it is at that
     * time.
     */
    private void getList() {
        Map map = new HashMap();
        map.put("cmd", "carmodelpointlist");
        map.put("uid", userId);
        map.put("cityid", AppConsts.currentCityID);
        map.put("mid", mid);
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
                // Undoes the increment made by onLoadMore so the failed page is requested again.
                // page 1 is left as is because a refresh never raises it.
                if (page > 1) {
                    page--;
                }
                // Both indicators are finished because the request may have come from either a
                // refresh or a load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                // An empty totalPage keeps the previous count. A non-numeric value makes parseInt
                // throw NumberFormatException.
                if (!StringUtil.isEmpty(resultBean.totalPage))
                    totalPage = Integer.parseInt(resultBean.totalPage);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // An answer for page 1 replaces the list; answers for later pages are appended
                // below the rows already shown.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }

                // A null dataList adds nothing, so an empty first page leaves the list empty and
                // the check below hides it.
                if (resultBean.dataList != null)
                    listBeans.addAll(resultBean.dataList);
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
        // Clears the bound view fields. Callbacks that arrive after this stop at their getView()
        // check instead of using them.
        unbinder.unbind();
    }
}
