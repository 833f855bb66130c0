/*
 * Shows a success screen with a link to a record list and refreshes the user's profile into shared
 * app state on open. Tapping the link opens SyjlFra with type 0 and finishes the current activity.
 * The userInfo request copies the icon into shared preferences and copies type, balance and
 * several optional fields into static AppConsts fields. The response changes no view on this
 * screen.
 */
package com.dorrivik.fyb.ui.fragment.system;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataobjectBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.user.SyjlFra;
import com.dorrivik.fyb.utils.SharePrefUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class DhSuccessFra extends TitleFragment {

    @BindView(R.id.tvSeeJl)
    TextView tvSeeJl;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_success_dh, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        tvSeeJl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b=new Bundle();
                b.putInt("type",0);
                // Opens the record screen first and then finishes this activity, so going back
                // from the records does not return to the success screen.
                ActivitySwitcher.startFragment(act, SyjlFra.class, b);
                act.finish();
            }
        });

        getUserInfo();
    }

    /**
     * 获取信息
     */
    private void getUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "userInfo");
        // userId comes from the base fragment; the request sends it unchanged as "uid".
        map.put("uid", userId);
        BaseCallback<ResultBean> call = new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A null dataobject leaves all stored values untouched.
                if (resultBean.dataobject != null) {
                    DataobjectBean bean = resultBean.dataobject;

                    SharePrefUtil.saveString(getContext(), "userhead", bean.icon);
                    // type and blance are copied even when null, while the null-checked fields
                    // below keep their previous values when the server omits them.
                    AppConsts.type = bean.type;
                    AppConsts.blance = bean.blance;
                    if (bean.authstate != null) {
                        AppConsts.authstate = bean.authstate;
                    }
                    if (bean.dmoney != null) {//现金币
                        AppConsts.dmoney = bean.dmoney;
                    }
                    if (bean.creditmoney != null) {//积分
                        AppConsts.creditmoney = bean.creditmoney;
                    }
                    if (bean.paypassword != null) {//支付设置
                        AppConsts.paypassword = bean.paypassword;
                    }

                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        };
        // The callback only updates globals, so the screen works the same whether or not this
        // request succeeds.
        mOkHttpHelper.post_json(getContext(), Url.THE_SERVER_URL, map, call);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "成功";
    }
}
