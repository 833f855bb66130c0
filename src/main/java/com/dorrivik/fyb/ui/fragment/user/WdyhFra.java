/*
 * Shows a summary of the signed-in user's referred users as counters, a two-column grid of
 * category counts, a pie chart and two tabbed list pages. The view is inflated and bound, then
 * initView sets up the grid and sends one request to Url.myUserList with the user id, type "0" and
 * page "1". The success callback drives everything else: it fills the counters, adds a grid entry
 * for each category whose count is present and not "0", and rebuilds the chart from those same
 * entries. It then builds the pager with WdyhListFra pages for types "0" and "1". yhBeans is the
 * shared state here, so chartDataSet and getPercent only give meaningful slices after the callback
 * has filled it.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.adapter.MFragmentStatePagerAdapter;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.bean.WdyhBean;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.user.adapter.WdyhAdpter;
import com.dorrivik.fyb.utils.BigDecimalUtils;
import com.dorrivik.fyb.view.PieChart02View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.xclcharts.chart.PieData;

public class WdyhFra extends TitleFragment {
    @BindView(R.id.tvTodayNum)
    TextView tvTodayNum;
    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.activity_main)
    CoordinatorLayout activityMain;
    @BindView(R.id.chartView)
    PieChart02View chartView;
    /**
     * Slices handed to the chart view; kept as a field and cleared on each rebuild rather than
     * reallocated.
     */
    private LinkedList<PieData> chartData = new LinkedList<>();
    WdyhAdpter adpter;
    /**
     * Category entries shown by the grid and read again by the chart code; a new list is made on
     * each initView.
     */
    List<WdyhBean> yhBeans;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fra_wdyh, container, false);
        // Binding must happen before initView, which uses recyclerView straight away.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    private void initView() {
        yhBeans = new ArrayList<>();
        adpter = new WdyhAdpter(mContext, yhBeans);
        // Two columns, so the up to four category entries fill at most two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        recyclerView.setAdapter(adpter);
        myUserList();
    }

    private void myUserList() {
        Map<String, Object> map = new HashMap<>();
        // The request asks for the first page of type "0"; only the summary fields of the reply
        // are used here.
        map.put("uid", userId);
        map.put("type", "0");
        map.put("nowPage", "1");
        mOkHttpHelper.post_json(getContext(), Url.myUserList, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                tvTodayNum.setText(bean.todayNum);
                tvTotalNum.setText(bean.totalNum);
                // A category is shown only when the server sent a count other than "0", so a
                // category with 0 users gets neither a grid cell nor a chart slice.
                if(bean.zcyhNum!=null&&!bean.zcyhNum.equals("0")) {
                    yhBeans.add(new WdyhBean("注册用户", bean.zcyhNum));
                }
                if(bean.dzNum!=null&&!bean.dzNum.equals("0")) {
                    yhBeans.add(new WdyhBean("普通用户", bean.dzNum));
                }
                if(bean.pfsNum!=null&&!bean.pfsNum.equals("0")) {
                    yhBeans.add(new WdyhBean("服务商", bean.pfsNum));
                }
                if(bean.operateNum!=null&&!bean.operateNum.equals("0")) {
                    yhBeans.add(new WdyhBean("运营中心", bean.operateNum));
                }
                // The grid adapter is told about the added entries before the chart is built from
                // the same list.
                adpter.notifyDataSetChanged();
                chartDataSet();
                List<Fragment> fras = new ArrayList<>();
                // Tab titles carry the two counts from this reply, for example "我的用户(12)" when
                // wdyhNum is "12".
                String[] title = {"我的用户(" + bean.wdyhNum + ")", "其他(" + bean.qtNum + ")"};
                Bundle bundle = new Bundle();
                bundle.putString("type","0");
                // Each page gets its own Bundle, so WdyhListFra reads "0" for the first tab and
                // "1" for the second.
                WdyhListFra wdyhListFra = new WdyhListFra();
                wdyhListFra.setArguments(bundle);
                Bundle bundle2 = new Bundle();
                bundle2.putString("type","1");
                WdyhListFra qtFra = new WdyhListFra();
                qtFra.setArguments(bundle2);
                fras.add(wdyhListFra);
                fras.add(qtFra);
                // Pages live inside this fragment, so they are managed by the child fragment
                // manager.
                viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fras, title));
                // The tab layout reads its tabs from the pager's adapter, so this must follow
                // setAdapter.
                tabLayout.setViewPager(viewPager);
            }

            // A failed request leaves the counters, grid, chart and pager untouched.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //数据展示
    private void chartDataSet() {
        // Clearing first keeps a second call from stacking duplicate slices.
        chartData.clear();
        for (int j = 0; j < yhBeans.size(); j++) {
            // The entry label picks the slice colour; a label that matches no case adds no slice.
            switch (yhBeans.get(j).name) {
                case "注册用户":
                    chartData.add(new PieData(yhBeans.get(j).name, getPercent(yhBeans.get(j).num), mContext.getResources().getColor(R.color.color_zcyh)));
                    break;
                case "普通用户":
                    chartData.add(new PieData(yhBeans.get(j).name, getPercent(yhBeans.get(j).num), mContext.getResources().getColor(R.color.color_hyyh)));
                    break;
                case "服务商":
                    chartData.add(new PieData(yhBeans.get(j).name, getPercent(yhBeans.get(j).num), mContext.getResources().getColor(R.color.color_dz)));
                    break;
                case "运营中心":
                    chartData.add(new PieData(yhBeans.get(j).name, getPercent(yhBeans.get(j).num), mContext.getResources().getColor(R.color.color_pfs)));
                    break;
                case "县级用户":
                    chartData.add(new PieData(yhBeans.get(j).name, getPercent(yhBeans.get(j).num), mContext.getResources().getColor(R.color.color_xjyh)));
                    break;
                case "市级用户":
                    chartData.add(new PieData(yhBeans.get(j).name, getPercent(yhBeans.get(j).num), mContext.getResources().getColor(R.color.color_shijyh)));
                    break;
                case "省级用户":
                    chartData.add(new PieData(yhBeans.get(j).name, getPercent(yhBeans.get(j).num), mContext.getResources().getColor(R.color.color_shengjyh)));
                    break;
            }
        }

        // The chart view receives the finished list in one call.
        chartView.chartDataSet(chartData);
    }

    /**
     * Returns this count as a percentage of the sum of all entries. The total is recomputed on
     * every call. With counts "30" and "10" the total is 40, sent to divide as "40.0", and the
     * "30" entry gives 30 divided by 40, scaled by 100.
     */
    private double getPercent(String num) {
        double total = 0;
        for (int j = 0; j < yhBeans.size(); j++) {
            total += Double.parseDouble(yhBeans.get(j).num);
        }
        return BigDecimalUtils.divide(num, total + "") * 100;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the bound view fields so the fragment does not hold on to
        // the destroyed views.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "我的用户";
    }
}
