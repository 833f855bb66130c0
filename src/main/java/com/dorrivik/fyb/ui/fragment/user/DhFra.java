/*
 * Lets the user type a code and redeem it through the addbalance command, opening DhSuccessFra
 * when the server answers with success. Creating the view starts two separate requests, one for
 * explanation text and one for an image address that PicassoUtil loads into ivImage. The title
 * bar's right text opens ScanFra. From Android M on, the camera permission is requested first
 * through MPermissions with code 1003. onRequestPermissionsResult forwards the answer so that the
 * generated proxy can call pmsCameraSuccess on a grant.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.actlink.NaviRightListener;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.scan.ScanFra;
import com.dorrivik.fyb.ui.fragment.system.DhSuccessFra;
import com.dorrivik.fyb.utils.PicassoUtil;
import com.dorrivik.fyb.utils.ToastUtil;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionGrant;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class DhFra extends TitleFragment implements NaviRightListener {

    @BindView(R.id.etCodes)
    EditText etCodes;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvExplains)
    TextView tvExplains;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_dh, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        initView();
        return rootView;
    }

    private void initView() {
        getExplains();
        getimage();
        // The button only triggers addbalance; the input check lives there.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addbalance();
            }
        });
    }

    private void addbalance() {
        // Blank input stops here with a toast, so no request goes out with an empty code.
        if (TextUtils.isEmpty(etCodes.getText())) {
            ToastUtil.show("请输入兑换码");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "addbalance");
        // userId is an inherited field; the code is sent exactly as typed, without trimming.
        params.put("uid", userId);
        params.put("codes", etCodes.getText().toString());
        // Uses a SpotsCallBack built on mContext, with only onSuccess and onError overridden here.
        mOkHttpHelper.post_json(getContext(), Url.THE_SERVER_URL, params, new SpotsCallBack<ResultBean>(mContext) {


            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The result bean is not inspected: any call that reaches onSuccess opens the
                // success screen, and the typed code stays in the field.
                ActivitySwitcher.startFragment(act, DhSuccessFra.class);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void getimage() {
        Map<String, Object> params = new HashMap<>();
        // The request carries only the command, with no user id.
        params.put("cmd", "getimage");
        mOkHttpHelper.post_json(getContext(), Url.THE_SERVER_URL, params, new BaseCallback<ResultBean>() {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // datastr is treated as the image location; when it is null, the ImageView keeps
                // its layout content.
                if (resultBean.datastr != null) {
                    PicassoUtil.setImag(mContext, resultBean.datastr, ivImage);
                }
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }
        });
    }


    private void getExplains() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "getExplains");
        // Type "8" picks this screen's explanation text; Czsq sends the same command with "7".
        params.put("type", "8");
        mOkHttpHelper.post_json(getContext(), Url.THE_SERVER_URL, params, new BaseCallback<ResultBean>() {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                if (resultBean.datastr != null) {
                    // Unlike Czsq, the text is shown without a prefix.
                    tvExplains.setText(resultBean.datastr);
                }
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls the bound views, so later callbacks must check getView()
        // before touching them, as getExplains does.
        unbinder.unbind();

    }

    @Override
    public String getTitleName() {
        return "兑换**币";
    }

    @Override
    public int rightText() {
        // Supplies the label for the title bar's right action, which onRightClicked handles.
        return R.string.scan;
    }

    @Override
    public void onRightClicked(View v) {
        // Before Android M, permissions are granted at install time, so the scanner opens
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPmsCamera();
        } else {
            pmsCameraSuccess();
        }
    }

    /**
     * 相机权限检测
     */
    private void checkPmsCamera() {
        // Request code 1003 must match @PermissionGrant(1003) and the case in
        // DhFra$$PermissionProxy, or the grant never reaches pmsCameraSuccess.
        MPermissions.requestPermissions(this, 1003, Manifest.permission.CAMERA);
    }

    /**
     * The annotation value ties this method to the grant branch of the generated proxy.
     */
    @PermissionGrant(1003)
    public void pmsCameraSuccess() {
        ActivitySwitcher.startFragment(act, ScanFra.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions dispatches to DhFra$$PermissionProxy from here; without this call, a
        // granted camera permission would have no effect.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
