/*
 * Loads the customer-service contacts from kefuCenter, with an empty request body, when the view
 * is created. It shows the hotline, WeChat ID and service hours, each with its prefix. The raw
 * hotline and wx values are kept in fields so that the click handler can dial or copy them without
 * the prefix text.
 */
package com.dorrivik.fyb.ui.fragment.system;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dorrivik.fyb.utils.StringUtil;
import com.dorrivik.fyb.utils.TellUtil;
import com.dorrivik.fyb.utils.ToastUtil;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 客服中心: the service hotline (tap to dial), the service WeChat (tap to copy) and the hours.
 */
public class KfzxFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.tvHotline)
    TextView tvHotline;
    @BindView(R.id.tvWx)
    TextView tvWx;
    @BindView(R.id.tvServiceHours)
    TextView tvServiceHours;
    Unbinder unbinder;
    /**
     * Null until kefuCenter answers; onClick checks them, so taps made before then do nothing.
     */
    private String hotline;
    private String wx;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_kfzx, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        tvHotline.setOnClickListener(this);
        tvWx.setOnClickListener(this);
        getKefu();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "客服中心";
    }

    private void getKefu() {
        mOkHttpHelper.post_json(mContext, Url.kefuCenter, new HashMap<String, Object>(), new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                hotline = resultBean.hotline;
                wx = resultBean.wx;
                // The labels show prefixed text, which is why the click handler uses the fields
                // rather than the label text.
                tvHotline.setText("客服热线：" + hotline);
                tvWx.setText("客服微信：" + wx);
                tvServiceHours.setText("服务时间：" + resultBean.serviceHours);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One handler serves both labels, chosen by view id; any other id falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.tvHotline:
                if (!StringUtil.isEmpty(hotline)) {
                    // Hands the stored number to TellUtil.tell; an empty hotline skips the call.
                    TellUtil.tell(mContext, hotline);
                }
                break;
            case R.id.tvWx:
                if (!StringUtil.isEmpty(wx)) {
                    // Puts the WeChat ID on the clipboard as plain text labelled wx, replacing
                    // what was there, then confirms with a toast.
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("wx", wx));
                    ToastUtil.show("微信号已复制");
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }
}
