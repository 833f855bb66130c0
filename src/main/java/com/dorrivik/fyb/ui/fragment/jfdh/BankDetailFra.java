/*
 * Shows the detail of one bank: a query text and a list of categories fetched from the server for
 * the bankId passed in the arguments. onCreateView binds the views, then initView wires the list
 * to a BankDetailAdapter over listBeans and starts the request; the answer is appended to
 * listBeans, which the adapter shares, and the adapter is notified. Tapping a category opens
 * DhDetailFra with that category's id, and onDestroyView releases the view bindings.
 */
package com.dorrivik.fyb.ui.fragment.jfdh;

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
import com.dorrivik.fyb.bean.BankDetailBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.jfdh.adapter.BankDetailAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * <p>
 * 积分兑换->详情
 */
public class BankDetailFra extends TitleFragment {
    Unbinder unbinder;
    @BindView(R.id.tvChaXun)
    TextView tvChaXun;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String bankId;


    BankDetailAdapter adapter;
    List<BankDetailBean.InfoBean.CatListBean> listBeans;

    //*重写*//
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_bank_detial, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The arguments must exist and should carry a bankId string; without arguments this line
        // throws, and a missing key leaves bankId null for the request.
        bankId = getArguments().getString("bankId");
        listBeans = new ArrayList<>();
        // The adapter and this fragment share the same listBeans object, so adding to it and then
        // notifying is how rows appear.
        adapter = new BankDetailAdapter(mContext, listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BankDetailAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                // The position indexes listBeans, which matches the adapter's rows because both
                // read the same list.
                bundle.putString("catId", listBeans.get(position).getId());
                ActivitySwitcher.startFragment(act, DhDetailFra.class, bundle);
            }
        });
        getBankDetail();
    }

    private void getBankDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("bank_id", bankId);
        // Sends bank_id to Url.bankDetail; errors are ignored, which leaves the list empty.
        mOkHttpHelper.post_json(getContext(), Url.bankDetail, map, new SpotsCallBack<BankDetailBean>(mContext) {
            @Override
            public void onSuccess(Response response, BankDetailBean bankDetailBean) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                if (bankDetailBean.getInfo() != null) {
                    tvChaXun.setText(bankDetailBean.getInfo().getChaxun());
                }
                if (bankDetailBean.getInfo() != null && bankDetailBean.getInfo().getCat_list() != null) {
                    BankDetailBean.InfoBean infoBean = bankDetailBean.getInfo();
                    if (infoBean.getCat_list() != null) {
                        // Categories are appended rather than replacing earlier rows; initView
                        // makes one request per created view.
                        listBeans.addAll(infoBean.getCat_list());
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    //*重写销毁*//
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is gone so this fragment holds no old views.
        unbinder.unbind();
    }

    //*标题*//
    @Override
    public String getTitleName() {
        return "详情";
    }

}
