/*
 * Shows one service point that arrives as a serialized DataListBean: its name, business, address
 * and phone, plus a three-column image grid. Tapping the phone row asks for the call permission on
 * Android 6.0 and later, then dials through TellUtil once it is granted; on older versions it
 * dials directly. Tapping tvYd closes the screen and posts a SelectServiceEvent carrying the
 * point's name and id, so a subscriber elsewhere receives the choice. Views are bound in
 * onCreateView and released in onDestroyView.
 */
package com.dorrivik.fyb.ui.fragment.service;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.event.SelectServiceEvent;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.service.adapter.ImageAdapter;
import com.dorrivik.fyb.utils.TellUtil;
import com.dorrivik.fyb.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import org.greenrobot.eventbus.EventBus;

public class ServiceDetailFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llPhone)
    LinearLayout llPhone;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvBusiness)
    TextView tvBusiness;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvPhone)
    TextView tvPhone;

    Unbinder unbinder;

    @BindView(R.id.tvYd)
    TextView tvYd;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_service_detail, container, false);
        // Binding has to come before initView, because initView writes into the bound fields. The
        // Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * Copied from the argument bean in initView and sent later with the SelectServiceEvent when
     * tvYd is tapped.
     */
    private String pointid;
    private String pointname;


    private void initView() {

        // Requires a "bean" argument. With no arguments, or no such key, the null result is
        // dereferenced and throws a NullPointerException.
        DataListBean bean = (DataListBean) getArguments().getSerializable("bean");

        pointid = bean.pointid;
        pointname = bean.name;


        adapter = new ImageAdapter(getContext(), bean.imagelist);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        tvAddress.setText(bean.address);
        tvBusiness.setText(bean.business);
        tvName.setText(bean.name);
        tvPhone.setText(bean.phone);
        llPhone.setOnClickListener(this);

        tvYd.setOnClickListener(this::onClick);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * PermissionGrant 与 PermissionDenied 相对应  打电话
     */
    @PermissionGrant(1003)
    public void pmsCallPhoneSuccess() {
        // Dials whatever text the phone view shows, which initView set from bean.phone.
        TellUtil.tell(getContext(), tvPhone.getText().toString());
    }

    @PermissionDenied(1003)
    public void pmsCallPhoneError() {
        ToastUtil.show("请设置电话权限");
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the result to MPermissions, which reaches the permission proxy and from there
        // pmsCallPhoneSuccess or pmsCallPhoneError for code 1003.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llPhone:
                // With an empty phone text the tap does nothing, so neither a permission request
                // nor a dial happens.
                if (!TextUtils.isEmpty(tvPhone.getText())) {
                    int currentapiVersion = Build.VERSION.SDK_INT;
                    // Runtime permissions start at API 23 (M). Below that the install-time grant
                    // is enough, so the success callback runs at once.
                    if (currentapiVersion >= Build.VERSION_CODES.M) {
                        MPermissions.requestPermissions(ServiceDetailFra.this, 1003, Manifest.permission.CALL_PHONE);
                    } else {
                        pmsCallPhoneSuccess();
                    }
                }
                break;
            case R.id.tvYd:
                // The screen is closed first and the event is posted after, using the name and id
                // saved in initView.
                act.finishSelf();

                EventBus.getDefault().post(new SelectServiceEvent(pointname,pointid));
                break;
        }
    }

    ImageAdapter adapter;

    @Override
    public String getTitleName() {
        return "服务点详情";
    }
}
