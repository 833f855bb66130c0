/*
 * Shows monthly revenue entries for userId both as a list and as a twelve-point line chart.
 * initView wires the adapter and the refresh layout, then calls autoRefresh, whose onRefresh
 * callback runs getList to post the id to Url.monthRevenueAnalysis. On success the shared
 * listBeans is refilled in place, so the adapter, which holds the same list, shows the new rows.
 * On the first success only, chartDataSet places each entry in a month slot and hands the series
 * to the chart view. View fields exist only between ButterKnife.bind in onCreateView and unbind in
 * onDestroyView, which is why every callback first checks getView().
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.EventCenter;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.CachableFrg;
import com.dorrivik.fyb.ui.fragment.user.adapter.MonthSyAdapter;
import com.dorrivik.fyb.view.LineChart02View;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.xclcharts.chart.LineData;
import org.xclcharts.renderer.XEnum;

public class YsyFra extends CachableFrg {
    Unbinder unbinder;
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

    @BindView(R.id.lineChart)
    LineChart02View lineChart;

    /**
     * The adapter and listBeans share one list object. listBeans must be cleared and refilled,
     * never reassigned, or the adapter would keep showing the old list.
     */
    MonthSyAdapter adapter;
    List<DataListBean> listBeans;
    /**
     * chartDataSet sets this to true, so the chart is filled from the first successful response
     * only. Later refreshes update the list but leave the chart as it was.
     */
    private boolean isSetChart = false;
    /**
     * Series handed to the chart view. Each chartDataSet call appends one LineData to it.
     */
    private LinkedList<LineData> chartData = new LinkedList<>();


    @Override
    protected int rootLayout() {
        return R.layout.fra_sy_yue;
    }

    @Override
    protected void initView() {
        tvNoData.setText("暂时没有数据");
        eventCenter.registEvent(this, EventCenter.EventType.EVT_DOORDER);
        eventCenter.registEvent(this, EventCenter.EventType.EVT_CHANGEORDERTYPE);
        listBeans = new ArrayList<>();
        adapter = new MonthSyAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        //刷新
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {


            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(false);
        // autoRefresh starts the refresh animation and fires onRefresh, which performs the first
        // load, so getList is not called directly here.
        refreshLayout.autoRefresh();
        // The no-data panel stays hidden. An empty result hides the RecyclerView instead.
        llNoData.setVisibility(View.GONE);

    }



    /**
     * Posts {"uid": userId} as JSON. Every outcome ends the refresh so the spinner stops, and only
     * onSuccess touches the data.
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.monthRevenueAnalysis, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                // Both finish calls end whichever state the layout is in. With load-more disabled,
                // in practice this is the refresh.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                // Clearing and then adding keeps the instance shared with the adapter. A null
                // dataList leaves the list empty.
                listBeans.clear();
                if(resultBean.dataList!=null) {
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
                // A null or [] dataList gives size 0, which hides the list entirely.
                if (listBeans.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                if (!isSetChart) {
                    chartDataSet();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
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
     * Builds twelve slots, each starting at 0.0, where slot index = month number - 1. For example,
     * entries {month "03", sum "1200.5"} and {month "11", sum "80"} give
     * [0,0,1200.5,0,0,0,0,0,0,0,80,0]. A month string outside "01".."12", such as "3", matches no
     * case and is skipped. A sum that is not numeric makes Double.parseDouble throw
     * NumberFormatException.
     */
    private void chartDataSet() {
        // The flag is set before parsing, so a parse failure still marks the chart as done and it
        // is not retried.
        isSetChart = true;
        LinkedList<DataBean> list = new LinkedList<>();
        for (int i = 0; i < 12; i++) {
            DataBean bean = new DataBean();
            list.add(bean);
        }


        // If two entries name the same month, the later one overwrites the earlier.
        for (int i = 0; i < listBeans.size(); i++) {
            switch (listBeans.get(i).month) {
                case "01":
                    list.get(0).sum = Double.parseDouble( listBeans.get(i).sum);
                    break;
                case "02":
                    list.get(1).sum = Double.parseDouble( listBeans.get(i).sum);
                    break;
                case "03":
                    list.get(2).sum = Double.parseDouble( listBeans.get(i).sum);
                    break;
                case "04":
                    list.get(3).sum = Double.parseDouble( listBeans.get(i).sum);
                    break;
                case "05":
                    list.get(4).sum = Double.parseDouble( listBeans.get(i).sum);
                    break;
                case "06":
                    list.get(5).sum = Double.parseDouble( listBeans.get(i).sum);
                    break;
                case "07":
                    list.get(6).sum = Double.parseDouble( listBeans.get(i).sum);
                    break;
                case "08":
                    list.get(7).sum = Double.parseDouble( listBeans.get(i).sum);
                    break;
                case "09":
                    list.get(8).sum = Double.parseDouble( listBeans.get(i).sum);
                    break;
                case "10":
                    list.get(9).sum = Double.parseDouble( listBeans.get(i).sum);
                    break;
                case "11":
                    list.get(10).sum = Double.parseDouble( listBeans.get(i).sum);
                    break;
                case "12":
                    list.get(11).sum = Double.parseDouble( listBeans.get(i).sum);
                    break;
            }
        }


        // Copies the sums in month order, January first, into the Double list that LineData takes.
        LinkedList<Double> score = new LinkedList<>();
        for (int i = 0; i < list.size(); i++) {
            score.add(list.get(i).sum);
        }
        LineData lineData = new LineData("本年月收益", score, Color.rgb(251, 201, 25));
        lineData.setDotStyle(XEnum.DotStyle.DOT);

        chartData.add(lineData);
        // Both chart arguments come from the highest month. With a highest month of 1200, the
        // chart gets 1700 and 150. With all months at 0, it gets 500 and 0.
        lineChart.chartDataSet(chartData, getMax(score) + 500, getMax(score) / 8);

    }


    /**
     * Starts at 0, so it returns 0 for an empty list or for all-negative values. For example, [-5,
     * -2] gives 0.
     */
    private double getMax(List<Double> list) {
        double max = 0;
        for (int i = 0; i < list.size(); i++) {
            if (max < list.get(i)) {
                max = list.get(i);
            }
        }
        return max;
    }

    /**
     * One month's sum. It keeps its default 0.0 when no entry names that month.
     */
    private class DataBean {
        public double sum;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields are filled only here, after the base class returns the view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. This is why network callbacks that arrive late check
        // getView() before touching them.
        unbinder.unbind();
    }


}
