/*
 * Lists the user's addresses from Url.addressList in a BaseQuickAdapter bound to the list field.
 * The list reloads in onResume, so changes made in AddAddressFra show on return. The row buttons
 * set the default or delete through post, which calls getList again on success. Edit and add open
 * AddAddressFra, and edit passes the row's bean. With isSelect, tapping a row returns that address
 * to the caller with RESULT_OK and closes the screen.
 */
package com.dorrivik.fyb.ui.fragment.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.CachableFrg;
import com.dorrivik.fyb.view.NormalDialog;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * The user's delivery addresses: set the default, edit, delete, add. With "isSelect" a tapped row
 * goes back to the caller as "data".
 */
public class AddressListFra extends CachableFrg {

    /**
     * The adapter holds this same instance, so the list is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private final List<DataListBean> list = new ArrayList<>();
    private BaseQuickAdapter<DataListBean, BaseViewHolder> adapter;
    private boolean isSelect;

    @Override
    protected int rootLayout() {
        return R.layout.fra_address_list;
    }

    @Override
    protected void initView() {
        // With no arguments the screen is in plain management mode, where tapping a row does
        // nothing.
        isSelect = getArguments() != null && getArguments().getBoolean("isSelect");
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseQuickAdapter<DataListBean, BaseViewHolder>(R.layout.item_address, list) {
            @Override
            protected void convert(@NotNull BaseViewHolder helper, DataListBean item) {
                // Computed once per bind and captured by the tvDefault listener, so tapping the
                // label of the current default posts nothing.
                boolean isDefault = "1".equals(item.isDefault);
                helper.setText(R.id.tvName, item.name)
                        .setText(R.id.tvPhone, item.phone)
                        .setText(R.id.tvAddress, item.province + item.city + item.area + item.details)
                        .setText(R.id.tvDefault, isDefault ? "默认地址" : "设为默认")
                        .setTextColorRes(R.id.tvDefault, isDefault ? R.color.main_color : R.color.txt_lv4);
                helper.getView(R.id.tvDefault).setOnClickListener(v -> {
                    if (!isDefault) {
                        post(Url.setDefaultAddr, item.id);
                    }
                });
                helper.getView(R.id.tvEdit).setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", item);
                    // Passing the row's bean makes AddAddressFra fill its fields and send addrId
                    // on save.
                    ActivitySwitcher.startFragment(act, AddAddressFra.class, bundle);
                });
                helper.getView(R.id.tvDelete).setOnClickListener(v -> {
                    // Deletion goes through a confirm dialog. Only the right-hand button posts
                    // Url.delAddr; the left-hand handler does nothing here.
                    NormalDialog dialog = new NormalDialog(mContext, "确定删除该地址吗？", "取消", "删除", true);
                    dialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                        @Override
                        public void OnRightClick() {
                            post(Url.delAddr, item.id);
                        }

                        @Override
                        public void OnLeftClick() {
                        }
                    });
                    dialog.show();
                });
            }
        };
        // Rows listen in both modes, but a tap returns something only when isSelect is set.
        adapter.setOnItemClickListener((a, view, position) -> {
            if (isSelect) {
                Intent intent = new Intent();
                // DataListBean travels as a Serializable extra, the same way AddressListFra passes
                // it in a Bundle for editing.
                intent.putExtra("data", list.get(position));
                // The result is set before finishSelf so the caller receives it when the activity
                // ends.
                act.setResult(Activity.RESULT_OK, intent);
                act.finishSelf();
            }
        });
        recyclerView.setAdapter(adapter);
        rootView.findViewById(R.id.tvAdd).setOnClickListener(v -> ActivitySwitcher.startFragment(act, AddAddressFra.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than once in initView also picks up an add or edit made in
        // AddAddressFra.
        getList();
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        mOkHttpHelper.post_json(mContext, Url.addressList, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Cleared before filling, so a null dataList leaves an empty list and shows the
                // no-data text.
                list.clear();
                if (resultBean.dataList != null) {
                    list.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
                rootView.findViewById(R.id.tvNoData).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /** Sets the default or deletes one address, then reloads the list. */
    private void post(String url, String addrId) {
        // Both endpoints take the same uid and addrId params, so one method serves them. The
        // reload on success redraws the default labels or drops the deleted row.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("addrId", addrId);
        mOkHttpHelper.post_json(mContext, url, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                getList();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public String getTitleName() {
        return "收货地址";
    }
}
