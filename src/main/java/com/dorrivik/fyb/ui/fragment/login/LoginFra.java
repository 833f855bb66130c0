/*
 * Validates the two input fields, posts the credentials as JSON through the shared OkHttp helper,
 * and on success hands off to the main screen. The fields are bound by ButterKnife in onCreateView
 * and released in onDestroyView, so they are only usable between those two calls. An error
 * response adds nothing of its own here, because onError is empty, and the user stays on this
 * screen to try again.
 */
package com.dorrivik.fyb.ui.fragment.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.MainAct;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.utils.SharePrefUtil;
import com.dorrivik.fyb.utils.StringUtil;
import com.dorrivik.fyb.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import okhttp3.Response;

/**
 * Login with phone number and password. The backend answers the user's id, which is stored as
 * "uid" (with the phone as "phone") before the main screen opens; a refusal shows its message.
 */
public class LoginFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_login, container, false);
        // The Unbinder is kept so onDestroyView can null the bound fields. Binding must run before
        // the next line, because tvLogin is null until ButterKnife fills it.
        unbinder = ButterKnife.bind(this, rootView);
        tvLogin.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // phone is final because the success callback reads it after the request returns. Trimming
        // means input of only spaces counts as empty.
        final String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // The phone is checked before the password, so with both fields empty only the phone
        // prompt is shown and no request is sent.
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
            return;
        }
        if (StringUtil.isEmpty(password)) {
            ToastUtil.show("请输入密码");
            return;
        }
        // The backend expects the phone under "phoneNum", not "phone"; the stored preference key
        // differs from the request key.
        Map<String, String> map = new HashMap<>();
        map.put("phoneNum", phone);
        map.put("password", password);
        mOkHttpHelper.post_json(mContext, Url.login, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Both preference values are written before MainAct starts, so they are in place
                // by the time the next screen opens. The phone stored is the trimmed text that was
                // sent, not the raw field.
                SharePrefUtil.saveString(mContext, "uid", resultBean.userid);
                SharePrefUtil.saveString(mContext, "phone", phone);
                ActivitySwitcher.start(act, MainAct.class);
                // The host activity finishes after MainAct starts, so Back from the main screen
                // does not return to login.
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
        // Unbinding nulls the views; touching etPhone or tvLogin after this point would hit null.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "登录";
    }
}
