/*
 * Lets the signed-in user set a six-digit payment password once an SMS code is confirmed. The
 * phone shown comes from shared preferences. Tapping get-code validates that phone, asks the
 * server for a code and keeps the returned code in a field. Submitting compares the typed code
 * with that field; editPassword then checks both password entries and posts an MD5 hash together
 * with the code. On success the hash is cached in AppConsts and the host screen closes, while the
 * avatar is loaded once when the screen opens.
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
import com.dorrivik.fyb.bean.DataobjectBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.utils.Md5;
import com.dorrivik.fyb.utils.PicassoUtil;
import com.dorrivik.fyb.utils.SharePrefUtil;
import com.dorrivik.fyb.utils.StringUtil;
import com.dorrivik.fyb.utils.StringUtils;
import com.dorrivik.fyb.utils.TimerUtil;
import com.dorrivik.fyb.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class SetPayPswFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.etOldPassword)
    EditText etOldPassword;
    @BindView(R.id.etNewPassword)
    EditText etNewPassword;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ivHead)
    CircleImageView ivHead;
    Unbinder unbinder;
    /**
     * Code returned by the last successful getValidateCode reply. It is null until then, and
     * submit is refused while it is empty.
     */
    String code;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_set_pay_psw, container, false);
        // Binding must happen before initView, which touches the bound views; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "";
    }

    private void initView() {
        // The phone is read from shared preferences under the key phone, with an empty string as
        // default. getCode later validates this same displayed text.
        tvPhone.setText(SharePrefUtil.getString(mContext, "phone", ""));
        tvSubmit.setOnClickListener(this);
        // The lambda forwards to onClick, so both buttons go through the same id switch.
        tvGetCode.setOnClickListener(v -> onClick(v));
        getUserInfo();
    }

    /**
     * Fetches the user profile only to show the avatar. Failures, errors and a reply without
     * dataobject all leave ivHead unchanged, since those callbacks do nothing.
     */
    private void getUserInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "userInfo");
        params.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.THE_SERVER_URL, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.dataobject != null) {
                    DataobjectBean dataobjectBean = resultBean.dataobject;
                    PicassoUtil.setImag(mContext, dataobjectBean.icon, ivHead);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    private void getCode() {
        String uPhone = tvPhone.getText().toString().trim();
        // Emptiness is checked first, then the format via StringUtils.isMobile, each with its own
        // toast and no request sent.
        if (TextUtils.isEmpty(uPhone)) {
            ToastUtil.show("请输入手机号");
            return;
        }
        if (!StringUtils.isMobile(uPhone)) {
            ToastUtil.show("输入的手机号格式不正确");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "getValidateCode");
        params.put("phone", uPhone);
        mOkHttpHelper.post_json(getContext(), Url.THE_SERVER_URL, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                // Result "0" marks success: the code is stored for the local check in onClick and
                // a TimerUtil countdown starts on tvGetCode. Any other result shows the server's
                // note and keeps the previously stored code.
                if (resultBean.getResult().equals("0")) {
                    SetPayPswFra.this.code = resultBean.code;
                    new TimerUtil(tvGetCode).timers();
                    ToastUtil.show("验证码已发送，其注意查收" );
                } else {
                    ToastUtil.show(resultBean.getResultNote());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Transport errors show the generic http error string and leave the stored code as
                // it was.
                ToastUtil.show(getString(R.string.httperror));
            }
        });
    }

    /**
     * Reached only from onClick after the SMS code matched. etOldPassword holds the first entry
     * and etNewPassword the repeat. The checks run in this order: first entry empty, repeat empty,
     * repeat exactly 6 characters, then equality. So a repeat of "12345" is rejected on length
     * before any mismatch is looked at.
     */
    private void editPassword() {
        if (TextUtils.isEmpty(etOldPassword.getText())) {
            ToastUtil.show("请输入支付密码");
            return;
        }
        if (TextUtils.isEmpty(etNewPassword.getText())) {
            ToastUtil.show("请再次输入支付密码");
            return;
        }
        if (etNewPassword.getText().toString().length() != 6) {
            ToastUtil.show("支付密码必须是六位");
            return;
        }
        if (!etNewPassword.getText().toString().equals(etOldPassword.getText().toString())) {
            ToastUtil.show("支付密码输入不一致请重新输入");
            return;
        }

        // Only the MD5 hash of the password is sent, with the trimmed text of etCode alongside it.
        String newPwd = etNewPassword.getText().toString();

        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "updatepaypassword");
        params.put("uid", userId);
        params.put("paypassword", Md5.encode(newPwd));
        params.put("code", etCode.getText().toString().trim());

        mOkHttpHelper.post_json(getContext(), Url.THE_SERVER_URL, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Every successful reply is treated as done: the same hash is cached in
                // AppConsts.paypassword and the host activity closes.
                ToastUtil.show("修改成功！");
                AppConsts.paypassword = Md5.encode(newPwd);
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
        // Clears the bound view fields, so any callback that runs after this must not touch them.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvGetCode:
                getCode();
                break;
            case R.id.tv_submit:
                // Submission needs a code obtained on this screen, a non-empty trimmed entry and
                // an exact, case-sensitive match, checked in that order. For example, stored
                // "4821" with typed " 4821 " passes after trimming.
                String validationCode = etCode.getText().toString().trim();
                if (StringUtil.isEmpty(code)) {
                    ToastUtil.show("请获取验证码");
                    return;
                }
                if (StringUtil.isEmpty(validationCode)) {
                    ToastUtil.show("请输入验证码");
                    return;
                }
                if (!code.equals(validationCode)) {
                    ToastUtil.show("验证码不正确");
                    return;
                }
                editPassword();
                break;
        }
    }
}
