/*
 * Shows cancellation reasons fetched from the server and, once the user picks one and confirms,
 * posts a cancellation for the order id passed in the fragment arguments. onCreateView binds the
 * views and calls initView, which reads the order id, wires the adapter to the shared reason list
 * and starts getList. Tapping a row stores that reason's title in a field, which onClick checks
 * before calling cancelOrder. A successful cancel sends an EventCenter event and then finishes the
 * host activity.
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
import com.dorrivik.fyb.biz.EventCenter;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.order.adapter.ReasonAdapter;
import com.dorrivik.fyb.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class CancelOrderFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    Unbinder unbinder;
    /**
     * Read once from the "orderId" argument and sent unchanged as the "orderId" field of the
     * cancel request.
     */
    private String orderId;
    /**
     * The same list instance is handed to the adapter, so getList appends into it and only needs
     * notifyDataSetChanged; replacing this reference would leave the adapter showing the old list.
     */
    List<DataListBean> listBeans;
    ReasonAdapter adapter;
    /**
     * Stays null until a row is tapped; a later tap overwrites it, so only the last selected title
     * is sent.
     */
    private String reason;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_cancle_order, container, false);
        // Binding must happen before initView, because initView uses tvConfirm and recyclerView.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    private void initView() {
        // Requires arguments to have been set on the fragment with an "orderId" string.
        orderId = getArguments().getString("orderId");
        tvConfirm.setOnClickListener(this);
        listBeans = new ArrayList<>();
        adapter = new ReasonAdapter(mContext, listBeans);
        adapter.setOnItemClickListener(new ReasonAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // The position indexes listBeans directly; for example, tapping the third row
                // stores listBeans.get(2).title.
                reason = listBeans.get(position).title;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        getList();
    }

    /**
     * 获取取消原因列表
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "0");
        mOkHttpHelper.post_json(getContext(), Url.reasonList, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A null dataList adds nothing, but the adapter is still notified, so the list
                // simply stays empty.
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 取消订单
     */
    private void cancelOrder(String reason) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("reason", reason);
        mOkHttpHelper.post_json(getContext(), Url.cancelOrder, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Subscribers receive EVT_DOORDER before the activity closes, so the event goes
                // out while this screen still exists.
                eventCenter.sendType(EventCenter.EventType.EVT_DOORDER);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView.
        unbinder.unbind();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvConfirm:
                // Confirm does nothing on the network until a reason has been chosen; without one,
                // only a toast is shown.
                if (reason != null) {
                    cancelOrder(reason);
                } else {
                    ToastUtil.show("请选择取消原因");
                }

                break;
        }
    }

    @Override
    public String getTitleName() {
        return "取消订单";
    }
}
