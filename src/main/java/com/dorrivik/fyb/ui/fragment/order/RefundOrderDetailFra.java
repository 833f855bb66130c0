/*
 * Shows one refund order. It reads "orderNum" from the arguments, posts it to the order detail
 * endpoint, and fills the product, time, reason and amount views from the answer. The answer also
 * supplies kefuTel, and tapping tvLxkf dials it. On API 23 and later the dial happens only after
 * MPermissions reports that CALL_PHONE was granted.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.dorrivik.fyb.utils.PicassoUtil;
import com.dorrivik.fyb.utils.TellUtil;
import com.dorrivik.fyb.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class RefundOrderDetailFra extends TitleFragment {

    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.ivSkuImage)
    RoundedImageView ivSkuImage;
    @BindView(R.id.tvProductName)
    TextView tvProductName;
    @BindView(R.id.tvSkuName)
    TextView tvSkuName;
    @BindView(R.id.tvSkuPrice)
    TextView tvSkuPrice;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvOrderId)
    TextView tvOrderId;
    @BindView(R.id.tvApplyTime)
    TextView tvApplyTime;
    @BindView(R.id.tvCheckTime)
    TextView tvCheckTime;
    @BindView(R.id.tvRefundReason)
    TextView tvRefundReason;
    @BindView(R.id.tvRefundMoney)
    TextView tvRefundMoney;
    @BindView(R.id.tvLxkf)
    TextView tvLxkf;
    Unbinder unbinder;

    private String orderId;
    /**
     * Null until the detail request succeeds, so taps on tvLxkf before that do nothing.
     */
    private String kefuTel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates and binds here and calls initView at once, so the request starts as soon as the
        // view exists.
        rootView = inflater.inflate(R.layout.fra_order_detail_refund, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        orderId = getArguments().getString("orderNum");
        orderDetail();

        tvLxkf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kefuTel == null)
                    return;
                // From API 23 CALL_PHONE needs a runtime grant. Request code 1003 routes the
                // result to pmsCallPhoneSuccess or pmsCallPhoneError, and older releases dial at
                // once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    MPermissions.requestPermissions(RefundOrderDetailFra.this, 1003, Manifest.permission.CALL_PHONE);
                } else {
                    pmsCallPhoneSuccess();
                }
            }
        });
    }

    private void orderDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        mOkHttpHelper.post_json(getContext(), Url.orderDetail, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                // Status "7" switches ivSuccess to another drawable; any other status keeps the
                // layout's image.
                if (resultBean.status.equals("7"))
                    ivSuccess.setImageResource(R.drawable.shaixuan_xuanzhong);
                // The product fields come from the first dataList entry only, so the answer is
                // expected to hold at least one entry.
                tvProductName.setText(resultBean.dataList.get(0).productName);
                PicassoUtil.setImag(mContext, resultBean.dataList.get(0).productImage, ivSkuImage);
                tvSkuName.setText(resultBean.dataList.get(0).skuName);
                // Quantity and price get display prefixes. For example, qty 2 shows as "x 2" and
                // price 99 shows as "¥99".
                tvNum.setText("x " + resultBean.dataList.get(0).qty);
                tvSkuPrice.setText("¥" + resultBean.dataList.get(0).price);
                tvOrderId.setText(resultBean.orderId);
                tvApplyTime.setText(resultBean.applyTime);
                tvCheckTime.setText(resultBean.checkTime);
                tvRefundReason.setText(resultBean.refundReason);
                tvRefundMoney.setText("¥" + resultBean.refundMoney);
                // Stored for the tvLxkf tap handler and for pmsCallPhoneSuccess.
                kefuTel = resultBean.kefuTel;
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * MPermissions calls this through the proxy when request 1003 is granted. The tap handler also
     * calls it directly below API 23.
     */
    @PermissionGrant(1003)
    public void pmsCallPhoneSuccess() {
        TellUtil.tell(getContext(), kefuTel);

    }

    // 权限被禁止
    @PermissionDenied(1003)
    public void pmsCallPhoneError() {
        ToastUtil.show("请设置电话权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Forwards the result to MPermissions, which then calls the method annotated for code
        // 1003, before the default handling runs.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; a network answer that arrives later must not touch them.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "订单详情";
    }
}
