/*
 * Shows a three-column grid of entries fetched once from Url.bankList for the current user.
 * Tapping an entry opens BankDetailFra with that entry's id. onCreateView inflates fra_jfdh, binds
 * the views and calls initView, which sets up the grid over bankList and sends the request; the
 * success callback appends the results to that same list and refreshes the adapter. The right-hand
 * title action, labelled by R.string.jilu, opens DhjlFra.
 */
package com.dorrivik.fyb.ui.fragment.jfdh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.actlink.NaviRightListener;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.jfdh.adapter.BankListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 积分兑换
 */

public class JfdhFra extends TitleFragment implements NaviRightListener {
    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    Unbinder unbinder;

    BankListAdapter adapter;

    /**
     * The adapter is built on this list and the click handler indexes into it, so both rely on
     * this one instance being kept and filled in place.
     */
    List<DataListBean> bankList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_jfdh, container, false);
        // Views must be bound before initView, which uses xRecyclerView at once.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        bankList = new ArrayList<>();
        adapter = new BankListAdapter(mContext, bankList);
        xRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        xRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BankListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                // The clicked position indexes bankList directly, and that entry's id is passed to
                // BankDetailFra under the key "bankId".
                bundle.putString("bankId", bankList.get(position).id);
                ActivitySwitcher.startFragment(act, BankDetailFra.class, bundle);
            }
        });

        // The request is sent once for each creation of the view; this screen has no paging or
        // pull-to-refresh.
        getBankList();
    }

    private void getBankList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.bankList, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Results are appended without clearing the list first; a null dataList leaves the
                // grid unchanged.
                if (resultBean.dataList != null) {
                    bankList.addAll(resultBean.dataList);
                    adapter.notifyDataSetChanged();
                }
            }

            // An error leaves the grid as it was, with no message shown here.
            @Override
            public void onError(Response response, int resultCode, Exception e) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRightClicked(View v) {
        // DhjlFra is started without arguments.
        ActivitySwitcher.startFragment(act, DhjlFra.class);
    }

    @Override
    public String getTitleName() {
        return "积分兑换";
    }

    @Override
    public int rightText() {
        return R.string.jilu;
    }
}
