/*
 * Lets a user change the login password. onCreateView inflates the form, binds its fields and
 * makes this fragment the submit button's click handler. onClick checks the three inputs and posts
 * the user id with the old and new password. On success it shows the server's note and closes the
 * host activity. The bound fields are set in onCreateView and released in onDestroyView.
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
import com.dorrivik.fyb.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 修改登录密码: the old password, then the new one twice.
 */
public class ChangePswFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.etOldPsw)
    EditText etOldPsw;
    @BindView(R.id.etNewPsw)
    EditText etNewPsw;
    @BindView(R.id.etConfirmPsw)
    EditText etConfirmPsw;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_change_psw, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        tvSubmit.setOnClickListener(this);
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "修改登录密码";
    }

    @Override
    public void onClick(View v) {
        // Both inputs are trimmed, so surrounding spaces never count toward the length rule or the
        // match check. For example, "  abc12 " becomes "abc12", which has five characters and is
        // rejected.
        String oldPsw = etOldPsw.getText().toString().trim();
        String newPsw = etNewPsw.getText().toString().trim();
        if (TextUtils.isEmpty(oldPsw)) {
            ToastUtil.show("请输入原密码");
            return;
        }
        // The confirm field is compared only after the length check passes. A short new password
        // therefore shows the length message even when the two entries also differ.
        if (newPsw.length() < 6) {
            ToastUtil.show("新密码不能少于6位");
            return;
        }
        if (!newPsw.equals(etConfirmPsw.getText().toString().trim())) {
            ToastUtil.show("两次输入的密码不一致");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("oldPassword", oldPsw);
        params.put("password", newPsw);
        // Only onSuccess acts: it shows the server's result note and closes the host activity. The
        // onError override adds nothing of its own.
        mOkHttpHelper.post_json(mContext, Url.updatePassword, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show(resultBean.getResultNote());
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
        unbinder.unbind();
    }
}
