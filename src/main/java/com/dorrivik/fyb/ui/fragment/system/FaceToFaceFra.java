/*
 * Posts the user's uid to faceToFaceOpen when initView runs and fills the three bound views from
 * the answer. qrcode is loaded into ivEwm, inviteCode is shown after the 邀请码： prefix, and datastr
 * becomes the hint text.
 */
package com.dorrivik.fyb.ui.fragment.system;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.CachableFrg;
import com.dorrivik.fyb.utils.PicassoUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 面对面开通: the user's registration QR code and invite code, for a newcomer to scan on the spot.
 */
public class FaceToFaceFra extends CachableFrg {
    @BindView(R.id.ivEwm)
    ImageView ivEwm;
    @BindView(R.id.tvInviteCode)
    TextView tvInviteCode;
    @BindView(R.id.tvHint)
    TextView tvHint;

    @Override
    protected int rootLayout() {
        return R.layout.fra_face_to_face;
    }

    @Override
    protected void initView() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        // The views keep what their layout shows until this request succeeds. onError does
        // nothing, so a failed request leaves no code or hint on screen.
        mOkHttpHelper.post_json(getContext(), Url.faceToFaceOpen, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                PicassoUtil.setImag(mContext, resultBean.qrcode, ivEwm);
                // For example, an inviteCode of AB12 shows as 邀请码：AB12.
                tvInviteCode.setText("邀请码：" + resultBean.inviteCode);
                tvHint.setText(resultBean.datastr);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public String getTitleName() {
        return "面对面开通";
    }
}
