/*
 * Shows one order's details and the actions its state allows. onCreateView binds the layout views;
 * initView then reads the order number from the arguments, registers for EVT_DOORDER and posts a
 * detail request. The response sets the status text, the labels and visibility of the three bottom
 * buttons and of the title-bar right button, and caches payment, express and service-phone values.
 * A button click is routed by the button's current label to onClickEvent, which opens another
 * screen, posts a delete or receipt confirmation, or requests the phone permission. Delete and
 * confirm broadcast EVT_DOORDER, and onEvent closes the host activity when that event arrives.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.actlink.NaviRightListener;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.biz.EventCenter;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.utils.PicassoUtil;
import com.dorrivik.fyb.utils.TellUtil;
import com.dorrivik.fyb.utils.ToastUtil;
import com.dorrivik.fyb.view.NormalDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * Function:订单详情
 */
public class OrderDetailFra extends TitleFragment implements View.OnClickListener , NaviRightListener {

    /**
     * Layout views are filled by ButterKnife.bind in onCreateView and set back to null by unbind
     * in onDestroyView. They are package-private because the binding class assigns them directly.
     */
    @BindView(R.id.tvStateTop)
    TextView tvStateTop;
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
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhoneNum)
    TextView tvPhoneNum;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvPayMoney)
    TextView tvPayMoney;
    @BindView(R.id.tvPayMethod)
    TextView tvPayMethod;
    @BindView(R.id.tvOrderId)
    TextView tvOrderId;
    @BindView(R.id.tvAdtime)
    TextView tvAdtime;
    @BindView(R.id.tvPayTime)
    TextView tvPayTime;
    @BindView(R.id.tvSendTime)
    TextView tvSendTime;
    @BindView(R.id.tvReceiptTime)
    TextView tvReceiptTime;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    /**
     * The three bottom buttons carry no fixed action: onClickEvent switches on their text, which
     * orderDetail sets for each order state.
     */
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    /**
     * Container of the bottom buttons, hidden entirely for completed orders (status "4").
     */
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    /**
     * These rows are only ever hidden and never made visible again, so a row hidden either by the
     * order state or by a null time stays hidden.
     */
    @BindView(R.id.llPayTime)
    LinearLayout llPayTime;
    @BindView(R.id.llSendTime)
    LinearLayout llSendTime;
    @BindView(R.id.llReceiptTime)
    LinearLayout llReceiptTime;
    @BindView(R.id.llPayMethod)
    LinearLayout llPayMethod;
    /**
     * Returned by bind and used once in onDestroyView to release the views.
     */
    Unbinder unbinder;
    /**
     * Cached from the detail response for the click handlers. Until that response arrives they are
     * null, except orderId, so for example 联系客服 does nothing then.
     */
    private String orderId, payMoney, expressName, expressCode, expressNo, kefuTel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order_detail, container, false);
        // Binding must come before initView, which attaches listeners to the bound buttons.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // This registration is what lets onEvent close the page when an order changes.
        eventCenter.registEvent(this, EventCenter.EventType.EVT_DOORDER);

        Bundle bundle = getArguments();
        // The arguments must be present and must hold the order number under "orderNum". The same
        // value is sent to the server as "orderId" and passed on to every next screen.
        orderId = bundle.getString("orderNum");
        tvLeft.setOnClickListener(this);
        tvMiddle.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        orderDetail();
    }

    /**
     * 订单详情
     */
    private void orderDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        mOkHttpHelper.post_json(getContext(), Url.orderDetail, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The title-bar right button is hidden for every response; only status "1" shows
                // it again.
                act. right.setVisibility(View.GONE);
                // Status arrives as a string. A value outside "0" to "5" matches no case and
                // leaves the buttons with their layout text.
                switch (resultBean.status) {
                    //订单状态 0未支付，1待发货，2待收货，3待评价，4已完成，5订单关闭
                    case "0"://"待付款"
                        tvStateTop.setText("待付款");
                        tvRight.setText("立即支付");
                        tvMiddle.setText("取消订单");
                        tvLeft.setText("联系客服");
                        llPayMethod.setVisibility(View.GONE);
                        llPayTime.setVisibility(View.GONE);
                        llSendTime.setVisibility(View.GONE);
                        llReceiptTime.setVisibility(View.GONE);
                        break;
                    // Awaiting shipment: only the left button remains, and this is the one state
                    // in which the title-bar right button is shown.
                    case "1"://"待发货"
                        tvStateTop.setText("待发货");
                        tvRight.setVisibility(View.GONE);
                        tvMiddle.setVisibility(View.GONE);
                        tvLeft.setText("联系客服");
                        act.right.setVisibility(View.VISIBLE);
                        llSendTime.setVisibility(View.GONE);
                        llReceiptTime.setVisibility(View.GONE);
                        break;
                    case "2"://"待收货"
                        tvStateTop.setText("待收货");
                        tvRight.setText("确认收货");
                        tvMiddle.setText("查看物流");
                        tvLeft.setText("联系客服");
                        llReceiptTime.setVisibility(View.GONE);
                        break;
                    case "3"://"待评价"
                        tvStateTop.setText("待评价");
                        tvRight.setText("去评价");
                        tvMiddle.setText("查看物流");
                        tvLeft.setText("联系客服");
                        break;
                    case "4"://"已完成"
                        tvStateTop.setText("订单已完成");
                        llBottom.setVisibility(View.GONE);
                        break;
                    case "5"://"订单已取消"
                        tvStateTop.setText("订单已取消");
                        tvRight.setVisibility(View.GONE);
                        tvMiddle.setVisibility(View.GONE);
                        // A closed order keeps only the left button, relabelled so that a tap
                        // deletes the order.
                        tvLeft.setText("删除订单");
                        break;
                }
                payMoney = resultBean.payMoney;
                // Only the first entry of dataList is displayed, so the response must hold at
                // least one item. For an order with two products, the second is not shown.
                tvProductName.setText(resultBean.dataList.get(0).productName);
                PicassoUtil.setImag(mContext, resultBean.dataList.get(0).productImage, ivSkuImage);
                tvSkuName.setText(resultBean.dataList.get(0).skuName);
                tvNum.setText("x " + resultBean.dataList.get(0).qty);
                tvSkuPrice.setText("¥" + resultBean.dataList.get(0).price);
                tvOrderId.setText(resultBean.orderId);
                tvName.setText(resultBean.name);
                tvPhoneNum.setText(resultBean.phoneNum);
                tvAddress.setText(resultBean.address);
                tvPayMoney.setText("¥" + resultBean.payMoney);
                // An unknown pay-method code leaves the label with its layout text.
                switch (resultBean.payMethod) {
                    case "0":
                        tvPayMethod.setText("微信");
                        break;
                    case "1":
                        tvPayMethod.setText("支付宝");
                        break;
                    case "2":
                        tvPayMethod.setText("余额");
                        break;
                }
                tvOrderId.setText(resultBean.orderId);
                tvAdtime.setText(resultBean.adtime);
                // A null timestamp hides its row. For example, a status "2" order with sendTime
                // set and receiptTime null shows the send time and hides the receipt time.
                if (resultBean.payTime != null) {
                    tvPayTime.setText(resultBean.payTime);
                } else {
                    llPayTime.setVisibility(View.GONE);
                }
                if (resultBean.sendTime != null) {
                    tvSendTime.setText(resultBean.sendTime);
                } else {
                    llSendTime.setVisibility(View.GONE);
                }
                if (resultBean.receiptTime != null) {
                    tvReceiptTime.setText(resultBean.receiptTime);
                } else {
                    llReceiptTime.setVisibility(View.GONE);
                }
                // Kept for onClickEvent: the express fields feed the logistics screen, payMoney
                // feeds the payment screen and kefuTel is used for the phone call.
                expressCode = resultBean.expressCode;
                expressNo = resultBean.expressNo;
                expressName = resultBean.expressName;
                payMoney = resultBean.payMoney;
                kefuTel = resultBean.kefuTel;
                // A null remark leaves the layout's text in place.
                if (resultBean.remark !=null){
                    tvRemark.setText(resultBean.remark);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 删除订单
     */
    private void delOrder(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        mOkHttpHelper.post_json(getContext(), Url.delOrder, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The broadcast goes out first so registered listeners see the change, then the
                // host activity is closed.
                eventCenter.sendType(EventCenter.EventType.EVT_DOORDER);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 确认收货
     */
    private void confirmShouhuo(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        mOkHttpHelper.post_json(getContext(), Url.confirmShouhuo, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Nothing on the page is refreshed here; the page closes only if the broadcast
                // EVT_DOORDER reaches onEvent.
                eventCenter.sendType(EventCenter.EventType.EVT_DOORDER);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * 按钮点击事件
     */
    private void onClickEvent(String text) {
        // Every target screen receives the order number under "orderNum".
        Bundle bundle = new Bundle();
        bundle.putString("orderNum", orderId);
        // Dispatch is by visible label, so each case string must match exactly the text
        // orderDetail puts on a button. Changing only one side silently disables the action.
        switch (text) {
            case "查看物流":
                bundle.putString("expressCode", expressCode);
                bundle.putString("expressNo", expressNo);
                bundle.putString("expressName", expressName);
                ActivitySwitcher.startFragment(act,WuLiuInfoFra.class,bundle);
                break;
            case "立即支付":
                bundle.putString("money", payMoney);
                ActivitySwitcher.startFragment(getActivity(), PayOrderFra.class, bundle);
                break;
            case "取消订单":
                // The cancel screen also gets the same id under a second key, "orderId".
                bundle.putString("orderId", orderId);
                ActivitySwitcher.startFragment(getActivity(), CancelOrderFra.class, bundle);
                break;
            case "去评价"://已收货
                ActivitySwitcher.startFragment(getActivity(), EvaluateOrderFra.class, bundle);
                break;
            case "确认收货":
                // The receipt is confirmed only by a tap on the dialog's right button; the
                // left-button callback is empty.
                NormalDialog dialog = new NormalDialog(getContext(), "您确定已收到货了吗？", "取消", "确定", true);
                dialog.show();
                dialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnRightClick() {
                        confirmShouhuo(orderId);
                    }

                    @Override
                    public void OnLeftClick() {
                    }
                });
                break;
            case "删除订单":
                delOrder(orderId);
                break;
            case "联系客服":
                // Without a service number from the response, no call is placed and no permission
                // is requested.
                if (kefuTel != null) {
                    // Below Android 6.0 the permission is granted at install, so the call is
                    // placed directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Code 1003 must match the PermissionGrant and PermissionDenied
                        // annotations and the proxy's switch. The answer comes back through
                        // onRequestPermissionsResult.
                        MPermissions.requestPermissions(this,
                                1003, Manifest.permission.CALL_PHONE);
                    } else {
                        pmsCallPhoneSuccess();
                    }
                }
                break;
            // No bottom button is given this label in orderDetail, so this case is reached only
            // when the title-bar right button's text matches it.
            case "申请退款":
                ActivitySwitcher.startFragment(act, RefundOrderFra.class,bundle);
                break;
        }
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        super.onEvent(event);
        // Any EVT_DOORDER that reaches this fragment closes the host activity, whichever screen
        // sent it.
        if (event.type.equals(EventCenter.EventType.EVT_DOORDER)) {
            act.finishSelf();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call, the bound view fields are null.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // Each button passes its current text, not its id, so the action follows the label set for
        // the order state.
        switch (v.getId()) {
            case R.id.tvLeft:
                onClickEvent(tvLeft.getText().toString());
                break;
            case R.id.tvMiddle:
                onClickEvent(tvMiddle.getText().toString());
                break;
            case R.id.tvRight:
                onClickEvent(tvRight.getText().toString());
                break;
        }
    }

    @PermissionGrant(1003)
    public void pmsCallPhoneSuccess() {
        TellUtil.tell(getContext(), kefuTel);
    }

    @PermissionDenied(1003)
    public void pmsCallPhoneError() {
        // Shows a toast asking the user to set the phone permission.
        ToastUtil.show("请设置电话权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions uses the proxy class to map this result to pmsCallPhoneSuccess or
        // pmsCallPhoneError.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRightClicked(View v) {
        // The title-bar button shares the bottom buttons' label-based dispatch.
        onClickEvent(act.right.getText().toString());
    }

    @Override
    public String getTitleName() {
        return "订单详情";
    }

    @Override
    public int rightText() {
        // Text resource for the title-bar right button. onRightClicked acts on it only if it
        // equals one of onClickEvent's labels.
        return R.string.sqtk;
    }
}
