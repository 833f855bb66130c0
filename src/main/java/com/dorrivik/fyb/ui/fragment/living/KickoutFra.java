/*
 * Shows the removed-from-live-room page for the anchor named by the anchorId argument. It sets the
 * hint text and a button leading to the anchor's home page. It then posts uid and anchorId to
 * Url.anchorInfo and fills in the icon and name when the reply succeeds. The tap handler starts
 * AnchorHomeAct with the same anchorId and then finishes the hosting activity. The failure, error
 * and raw-response callbacks do nothing, so after any failure the name and icon stay as the layout
 * sets them.
 */
package com.dorrivik.fyb.ui.fragment.living;

import android.os.Bundle;
import android.widget.TextView;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.activity.AnchorHomeAct;
import com.dorrivik.fyb.ui.fragment.CachableFrg;
import com.dorrivik.fyb.utils.PicassoUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Where a viewer lands when the anchor (argument anchorId) removed them from the live room: the
 * anchor's name and icon (Url.anchorInfo) and a way to the anchor's page.
 */
public class KickoutFra extends CachableFrg {

    @Override
    protected int rootLayout() {
        return R.layout.fra_living_end;
    }

    @Override
    public String getTitleName() {
        return "直播间";
    }

    @Override
    protected void initView() {
        // Read once, then captured by both the click handler and the request map.
        String anchorId = getArguments().getString("anchorId");
        ((TextView) rootView.findViewById(R.id.tvHint)).setText("您已被主播移出直播间");
        TextView tvAtten = rootView.findViewById(R.id.tvAtten);
        tvAtten.setText("查看主播主页");
        tvAtten.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("anchorId", anchorId);
            ActivitySwitcher.start(mContext, AnchorHomeAct.class, bundle);
            act.finishSelf();
        });
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("anchorId", anchorId);
        mOkHttpHelper.post_json(mContext, Url.anchorInfo, map, new BaseCallback<ResultBean>() {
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
            public void onSuccess(Response response, ResultBean bean) {
                // Only bean.anchorIcon and bean.anchorName are read from the reply, and the views
                // are looked up from rootView at that moment.
                PicassoUtil.setImag(mContext, bean.anchorIcon, rootView.findViewById(R.id.ivIcon));
                ((TextView) rootView.findViewById(R.id.tvName)).setText(bean.anchorName);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }
}
