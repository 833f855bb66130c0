/*
 * Ties the QR scanner to the fragment's visible lifetime: onResume opens QrCamera with addbalance
 * as its result callback, and onPause closes it. Each decoded string is posted with cmd addbalance
 * and the user's uid to THE_SERVER_URL. Success opens DhSuccessFra and finishes the hosting
 * activity. onError does nothing, so the user stays on this screen.
 */
package com.dorrivik.fyb.ui.fragment.scan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import camera.QrCamera;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.system.DhSuccessFra;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * Scans a redeem code with the camera and redeems it (cmd addbalance), as DhFra does with a typed
 * code; a redeemed code opens DhSuccessFra.
 */
public class ScanFra extends TitleFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_scan, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopened on every resume because onPause closes it, so the camera is never held while
        // another screen is in front.
        QrCamera.open(this::addbalance);
    }

    @Override
    public void onPause() {
        super.onPause();
        QrCamera.close();
    }

    private void addbalance(String codes) {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "addbalance");
        params.put("uid", userId);
        params.put("codes", codes);
        mOkHttpHelper.post_json(getContext(), Url.THE_SERVER_URL, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The success screen starts before the activity finishes, so the scan screen is
                // replaced rather than returned to.
                ActivitySwitcher.startFragment(act, DhSuccessFra.class);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public String getTitleName() {
        return "扫一扫";
    }
}
