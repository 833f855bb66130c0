/*
 * Shows the tracking history of one shipment. It reads the express code, number and name from the
 * fragment arguments and puts the name and number into two header views. It then posts the code
 * and number as JSON to the express-info endpoint and appends the returned entries to a vertical
 * list. ButterKnife binds the view fields in onCreateView and releases them in onDestroyView. The
 * adapter holds the same list instance, so new entries appear by adding to that list and notifying
 * the adapter.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.order.adapter.WuLiuAdapter;
import com.dorrivik.fyb.utils.ListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 物流信息
 *
 */
public class WuLiuInfoFra extends TitleFragment{


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvExpressName)
    TextView tvExpressName;
    @BindView(R.id.tvExpressNo)
    TextView tvExpressNo;
    /**
     * Holds the binding made in onCreateView; onDestroyView calls unbind on it, which sets the
     * three view fields back to null.
     */
    Unbinder unbinder;


    private WuLiuAdapter adapter;
    /**
     * The adapter is given this exact instance, so entries must be added to it rather than to a
     * replacement list, or they won't show.
     */
    private List<DataListBean> list;
    private String expressCode ;
    private String expressNo ;
    private String expressName ;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_wuliu,container,false);
        // Binding has to happen before initView, because initView writes to the bound views
        // straight away.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Needs arguments to be set on the fragment; a missing key yields null, and the
        // concatenation below would then show the text "null" after the label.
        expressCode = getArguments().getString("expressCode");
        expressNo = getArguments().getString("expressNo");
        expressName = getArguments().getString("expressName");

        tvExpressName.setText(expressName);
        tvExpressNo.setText("物流单号："+expressNo);

        list = new ArrayList<>();
        adapter = new WuLiuAdapter(mContext,list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        // Runs only after the adapter is attached, so the callback can fill the list and refresh
        // it.
        getOrderTracesByJson();
    }

    public void getOrderTracesByJson() {
        Map<String,Object> map = new HashMap<>();
        map.put("expressCode",expressCode);
        map.put("expressNo",expressNo);
        mOkHttpHelper.post_json(mContext, Url.expressInfo, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // When ListUtil reports dataList as empty, the list stays as it was but the
                // adapter is still notified.
                if (!ListUtil.isEmpty(resultBean.dataList)){
                    // Appends without clearing, so each extra call to getOrderTracesByJson adds
                    // its results after the earlier ones.
                    list.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        // Title text that the TitleFragment base shows for this screen.
        return "物流信息";
    }
}
