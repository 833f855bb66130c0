/*
 * Shows the end-of-live page: the hint, the viewer count from the peopleNum argument (default "0")
 * and, for anyone other than the anchor, a follow button. initView then asks Url.anchorInfo for
 * the anchor's name and icon. Both requests go through post, which sends uid and anchorId and
 * picks what to do with a successful reply by its URL. The failure and error callbacks are empty,
 * so a failed follow request leaves the label unchanged.
 */
package com.dorrivik.fyb.ui.fragment.living;

import android.view.View;
import android.widget.TextView;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.CachableFrg;
import com.dorrivik.fyb.utils.PicassoUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Where a live room ends. Arguments anchorId, roomId, peopleNum and, for a viewer, isAttent. The
 * anchor sees how many watched; a viewer can follow or unfollow the anchor (Url.attentionAnchor).
 */
public class UserLivingEndFra extends CachableFrg {

    /**
     * Kept as a field because the follow reply in post reads and rewrites its label.
     */
    private TextView tvAtten;

    @Override
    protected int rootLayout() {
        return R.layout.fra_living_end;
    }

    @Override
    public String getTitleName() {
        return "直播已结束";
    }

    @Override
    protected void initView() {
        String anchorId = getArguments().getString("anchorId");
        ((TextView) rootView.findViewById(R.id.tvHint)).setText("直播已结束");
        ((TextView) rootView.findViewById(R.id.tvPeopleNum)).setText("本场观看：" + getArguments().getString("peopleNum", "0") + "人");
        tvAtten = rootView.findViewById(R.id.tvAtten);
        // When the current user is the anchor, the button is hidden and gets no listener, so only
        // Url.anchorInfo is ever posted.
        if (userId.equals(anchorId)) {
            tvAtten.setVisibility(View.GONE);
        } else {
            // isAttent defaults to false when it is absent, so the button then starts in the
            // not-followed state.
            tvAtten.setText(getArguments().getBoolean("isAttent") ? "已关注" : "关注");
            tvAtten.setOnClickListener(v -> post(Url.attentionAnchor, anchorId));
        }
        post(Url.anchorInfo, anchorId);
    }

    /** Url.anchorInfo fills the anchor's name and icon; Url.attentionAnchor flips the follow label. */
    private void post(String url, String anchorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("anchorId", anchorId);
        mOkHttpHelper.post_json(mContext, url, map, new BaseCallback<ResultBean>() {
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
                // Any URL other than Url.anchorInfo is treated as the follow request.
                if (url.equals(Url.anchorInfo)) {
                    PicassoUtil.setImag(mContext, bean.anchorIcon, rootView.findViewById(R.id.ivIcon));
                    ((TextView) rootView.findViewById(R.id.tvName)).setText(bean.anchorName);
                } else {
                    // The label flips from its current text, not from the reply: "关注" becomes
                    // "已关注", and any other text becomes "关注".
                    tvAtten.setText(tvAtten.getText().toString().equals("关注") ? "已关注" : "关注");
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }
}
