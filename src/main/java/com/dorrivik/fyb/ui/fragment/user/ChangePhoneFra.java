/*
 * Moves the account to a new phone number. getCode asks Url.sendSmsCode to send a code to the
 * number typed in etPhone. submit then sends that number, the code and the user id to
 * Url.updatePhoneNum. onClick reads and checks the new number once and passes it to whichever
 * button was tapped, so each step uses the number as typed at that moment. After success, the new
 * number is saved under "phone" and the screen closes.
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
 * 更换手机号: an SMS code is sent to the new number, which replaces the account's phone (and the
 * stored "phone") once the code is confirmed. UserInfoFra shows it on resume.
 */
public class ChangePhoneFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.tvOldPhone)
    TextView tvOldPhone;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_change_phone, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Shows the current number from preferences, or an empty string if none is stored.
        tvOldPhone.setText(SharePrefUtil.getString(mContext, "phone", ""));
        tvGetCode.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "更换手机号";
    }

    /**
     * Sends the code to the number passed in, which is the new one, not the stored one.
     */
    private void getCode(String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNum", phone);
        mOkHttpHelper.post_json(mContext, Url.sendSmsCode, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show(resultBean.getResultNote());
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * phone is final so that the success callback can save it.
     */
    private void submit(final String phone) {
        String code = etCode.getText().toString().trim();
        // Only an empty code is rejected locally.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show("请输入验证码");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("phoneNum", phone);
        params.put("code", code);
        mOkHttpHelper.post_json(mContext, Url.updatePhoneNum, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show(resultBean.getResultNote());
                // The stored phone is replaced only after the server call succeeds, so a failed
                // change leaves the old number in place.
                SharePrefUtil.saveString(mContext, "phone", phone);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Checked before the switch, so an empty number blocks both the code request and the
        // submit. For example, an input of only spaces trims to empty and shows the prompt.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入新手机号");
            return;
        }
        switch (v.getId()) {
            case R.id.tvGetCode:
                getCode(phone);
                break;
            case R.id.tvSubmit:
                submit(phone);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the base class has run its own teardown.
        unbinder.unbind();
    }
}
