/*
 * Sets the pay password in two server calls. getCode asks Url.sendSmsCode to send a code to the
 * phone stored under "phone". submit then sends that code and the new password to
 * Url.updatePayPassword. Both buttons go through onClick, which picks the action by view id.
 * submit checks its input locally before any request, and the screen closes only after the update
 * succeeds.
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

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.utils.SharePrefUtil;
import com.dorrivik.fyb.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 设置/修改支付密码: an SMS code sent to the account's phone, then the six-digit pay password twice.
 */
public class ChangePayPswFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.etPayPsw)
    EditText etPayPsw;
    @BindView(R.id.etConfirmPayPsw)
    EditText etConfirmPayPsw;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Kept from bind so that onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_change_pay_psw, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The phone comes from shared preferences, not from user input. With none stored, the view
        // shows an empty string, and getCode sends that as is.
        tvPhone.setText(SharePrefUtil.getString(mContext, "phone", ""));
        tvGetCode.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "修改支付密码";
    }

    private void getCode() {
        Map<String, Object> params = new HashMap<>();
        // The number is read back from tvPhone, the same value shown to the user.
        params.put("phoneNum", tvPhone.getText().toString());
        mOkHttpHelper.post_json(mContext, Url.sendSmsCode, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Success only shows the server's note; the user then types the code by hand.
                ToastUtil.show(resultBean.getResultNote());
            }

            // Nothing happens here on error, so the user can tap again.
            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void submit() {
        // Both inputs are trimmed, so surrounding spaces are ignored: " 123456 " counts as 123456.
        String code = etCode.getText().toString().trim();
        final String payPsw = etPayPsw.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show("请输入验证码");
            return;
        }
        // Exactly six digits are required: "123456" passes, while "12345" and "12a456" fail.
        if (!payPsw.matches("\\d{6}")) {
            ToastUtil.show("支付密码必须是六位数字");
            return;
        }
        // The confirmation is trimmed the same way before the comparison.
        if (!payPsw.equals(etConfirmPayPsw.getText().toString().trim())) {
            ToastUtil.show("支付密码输入不一致请重新输入");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // userId comes from the base fragment.
        params.put("uid", userId);
        params.put("code", code);
        params.put("payPassword", payPsw);
        mOkHttpHelper.post_json(mContext, Url.updatePayPassword, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show(resultBean.getResultNote());
                // The screen closes only on success. On error it stays open and keeps the input.
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvGetCode:
                getCode();
                break;
            case R.id.tvSubmit:
                submit();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the views are gone.
        unbinder.unbind();
    }
}
