/*
 * Displays five money figures returned by the revenueAnalysis endpoint. The CachableFrg base class
 * creates the view from rootLayout, and initView starts the request. When the answer arrives, each
 * figure is written to its TextView unless the view has been destroyed in the meantime.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.CachableFrg;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class JrsyFra extends CachableFrg {

    @BindView(R.id.tvTodayMoney)
    TextView tvTodayMoney;
    @BindView(R.id.tvTcMoney)
    TextView tvTcMoney;
    @BindView(R.id.tvBtMoney)
    TextView tvBtMoney;
    @BindView(R.id.tvJlMoney)
    TextView tvJlMoney;
    @BindView(R.id.tvDfMoney)
    TextView tvDfMoney;
    Unbinder unbinder;

    @Override
    protected int rootLayout() {
        // Layout resource the base class inflates; its ids must include the five views bound
        // below.
        return R.layout.fra_sy_jr;
    }

    @Override
    protected void initView() {
        revenueAnalysis();
        }




    private void revenueAnalysis() {
     Map<String, Object> params = new HashMap<>();
     params.put("uid", userId);
     // Only the first page is asked for, because nowPage is fixed at "1".
     params.put("nowPage", "1");
     // Unlike Czsq and DhFra, this call posts to its own URL and sends no cmd key.
     mOkHttpHelper.post_json(getContext(), Url.revenueAnalysis, params, new BaseCallback<ResultBean>() {
             @Override
             public void onBeforeRequest(Request request) {
                 }

             @Override
             public void onFailure(Request request, Exception e) {
                 }

             @Override
             public void onSuccess(Response response, ResultBean resultBean) {
                 // An answer that arrives after the screen was left finds its views unbound.
                 if (getView() == null) {
                     return;
                 }

                 // Each ResultBean field maps to the TextView with the same prefix.
                 tvTodayMoney.setText(resultBean.todayMoney);
                 tvTcMoney.setText(resultBean.tcMoney);
                 tvBtMoney.setText(resultBean.btMoney);
                 tvJlMoney.setText(resultBean.jlMoney);
                 tvDfMoney.setText(resultBean.dfMoney);
                 }

             @Override
             public void onResponse(Response response) {
                 }

             @Override
             public void onError(Response response, int errorCode, Exception e) {
                 }
             });
     }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow super.onCreateView, since the bound fields are looked up in the view
        // it returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view); // bind
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind(); // 解除Butterknife
    }

}
