/*
 * Collects four text fields (etun, etIdno, etno, etcmb) and posts them with the user id to the
 * perfectInfo endpoint. The only button runs addAuthentication, which refuses the request while
 * any field is empty. On a successful reply the server note is shown, AppConsts.authstate is set
 * to "1" and the host screen closes. Errors are ignored.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * @Description: 实名认证
 */
public class SmrzFra extends TitleFragment implements View.OnClickListener {


    @BindView(R.id.etun)
    EditText etun;
    @BindView(R.id.etIdno)
    EditText etIdno;
    @BindView(R.id.etno)
    EditText etno;
    @BindView(R.id.etcmb)
    EditText etcmb;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    Unbinder unbinder;
    private String idcardtime;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_smrz, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        tvAdd.setOnClickListener(this);
    }

    @Override
    public String getTitleName() {
        return "实名认证";
    }


    /**
     * Fields are checked in this order and only for emptiness. The text is not trimmed, so a
     * single space counts as filled and is sent exactly as typed. The values go under the keys un,
     * idno, no and cmb plus uid, with no cmd key.
     */
    private void addAuthentication() {
        if (TextUtils.isEmpty(etun.getText().toString())) {
            ToastUtil.show("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(etIdno.getText().toString())) {
            ToastUtil.show("请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(etno.getText().toString())) {
            ToastUtil.show("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(etcmb.getText().toString())) {
            ToastUtil.show("请输入银行预留手机号");
            return;
        }
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("un", etun.getText().toString());
        parmas.put("idno", etIdno.getText().toString());
        parmas.put("no", etno.getText().toString());
        parmas.put("cmb", etcmb.getText().toString());
        parmas.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.perfectInfo, parmas, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show(resultBean.getResultNote());
                // Every successful reply records authstate "1" in AppConsts before the host screen
                // closes.
                AppConsts.authstate = "1";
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
        // Releases the field bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAdd:
                addAuthentication();
                break;
        }
    }
}
