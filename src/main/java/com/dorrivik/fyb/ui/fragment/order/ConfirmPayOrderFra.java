/*
 * Shows the price of a car-rental order and submits it. Start-up reads the rental arguments, puts
 * rent and driver cost multiplied by days into the shared order bean, hands it to the FymxFra fee
 * dialog, and fetches the basic fees that complete totalPrice. The go-pay button or the dialog's
 * confirm posts submitcaraddorder with the arguments and the chosen address id. On success it
 * opens PayOrderFra with the locally computed totalPrice and the returned order number, sends
 * EVT_DOORDER and closes this screen. A returned address sets aid and isfar and recomputes the
 * price from them.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.content.Intent;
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
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.DataobjectBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.biz.EventCenter;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.dialog.FymxFra;
import com.dorrivik.fyb.utils.BigDecimalUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

// 订单支付确认界面
public class ConfirmPayOrderFra extends TitleFragment implements View.OnClickListener {


    /**
     * Bound by ButterKnife in onCreateView and cleared in onDestroyView.
     */
    @BindView(R.id.tvSelectQuService)
    TextView tvSelectQuService;
    @BindView(R.id.tvOrderPrice)
    TextView tvOrderPrice;
    @BindView(R.id.tvFymx)
    TextView tvFymx;
    @BindView(R.id.tvGoPay)
    TextView tvGoPay;

    /**
     * The car chosen in ZuCheFra comes as the "bean" argument, with the rental's keys beside it;
     * order holds the fees that FymxFra details. isfar, price1 and price2 start as "0", so
     * refreshMoney has a value to read before any address is chosen.
     */
    DataListBean carBean;
    DataobjectBean order = new DataobjectBean();
    /**
     * Null until an address comes back through onActivityResult; it is sent as is.
     */
    private String aid;
//申明String
    private String isfar="0";
    private String price1="0";
    private String price2="0";
    /**
     * totalPrice is null until the fees arrive or an address is chosen, and is the amount handed
     * to PayOrderFra.
     */
    private String totalPrice,sendPrice;
    private boolean isShopCar=false;
    /**
     * 视图创建调用方法
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order_confirm_pay, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * One dialog instance serves the screen and is shown again on each fee-detail click.
     */
    FymxFra fymxFra = new FymxFra();

    private void initView() {
        isShopCar = getArguments().getBoolean("isShopCar");
        // carBean must be present, since its money1 and pmid are read without a check.
        carBean = (DataListBean) getArguments().getSerializable("bean");
        Bundle args = getArguments();
        order.state = "0";
        order.days = args.getString("days");
        order.sendcar = args.getString("sendcar");
        order.getcar = args.getString("getcar");
        order.driverid = args.getString("driverid");
        // Rent is the car's money1 times days, for example "200" and "3" give 600, stored as a
        // string.
        order.carmoney = BigDecimalUtils.multiply(carBean.money1, order.days) + "";
        // The driver fee argument is scaled by days the same way.
        order.drivermoney = BigDecimalUtils.multiply(args.getString("drivermoney"), order.days) + "";
        // The dialog gets the order before the basic fees are fetched, so fee fields are filled
        // later by getBasicsmoney.
        fymxFra.initData(order);
        tvSelectQuService.setText(args.getString("pointName1"));
        getBasicsmoney();

        tvGoPay.setOnClickListener(this);
        tvFymx.setOnClickListener(this);

        // Confirming in the dialog submits the order, as go-pay does, and opens PayOrderFra with
        // its money and number.
        fymxFra.setOnConfirmClick(new FymxFra.OnConfirmClick() {
            @Override
            public void onConform() {
                submitcaraddorder();
            }
        });
    }

    Unbinder unbinder;


    /**
     * Posts cmd submitaddorder with only the user id and, on success, opens PayOrderFra with the
     * current totalPrice and the returned order number.
     */
    private void submitaddorder() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "submitaddorder");
        params.put("uid", userId);

        mOkHttpHelper.post_json(getContext(), Url.THE_SERVER_URL, params, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                Bundle bu = new Bundle();
                bu.putString("money", totalPrice);
                bu.putString("orderNum", resultBean.orderNum);
                ActivitySwitcher.startFragment(act, PayOrderFra.class, bu);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void submitcaraddorder() {
        // The cid list is sent empty.
        List<String> cidlist = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "submitcaraddorder");
        params.put("uid", userId);
        params.put("cidlist", cidlist);
        params.put("aid", aid);
        params.put("pmid", carBean.pmid);
        // Each of these keys is copied from the arguments unchanged; a missing one is sent as
        // null.
        for (String key : new String[]{"pointid1", "pointid2", "time1", "time2", "days", "sendcar", "getcar", "driverid"}) {
            params.put(key, getArguments().getString(key));
        }

        mOkHttpHelper.post_json(getContext(), Url.THE_SERVER_URL, params, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                Bundle bu = new Bundle();
                // The amount passed on is the locally computed totalPrice, not a value from the
                // reply.
                bu.putString("money", totalPrice);
                bu.putString("orderNum", resultBean.orderNum);
                ActivitySwitcher.startFragment(act, PayOrderFra.class, bu);
                // Other screens are told an order was placed, then this one closes, leaving
                // PayOrderFra on top.
                eventCenter.sendType(EventCenter.EventType.EVT_DOORDER);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent changes nothing.
        if (null != data) {
            DataListBean mAddressBean = (DataListBean) data.getSerializableExtra("data");
            aid = mAddressBean.aid;
            isfar = mAddressBean.isfar;
            refreshMoney();


        }
    }

    private void refreshMoney() {
        // isfar "1" selects price2, anything else price1; both start as "0".
        if (isfar.equals("1")) {
            sendPrice = price2;
        } else {
            sendPrice = price1;
        }
        // totalPrice is set to sendPrice added to "0.0" and shown.
        totalPrice = BigDecimalUtils.add("0.0", sendPrice);
        tvOrderPrice.setText("\u00a5"+totalPrice);
    }

    /**
     * The fees by type (1 base service, 2 delivery, 3 collection, 4 car deposit, 5 violation
     * deposit); the order's price is the rent, the chosen delivery and collection, the driver and
     * the base service fee.
     */
    private void getBasicsmoney() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "getBasicsmoney");
        mOkHttpHelper.post_json(getContext(), Url.THE_SERVER_URL, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                // Each fee entry is routed by its type; unknown types are skipped and a repeated
                // type overwrites the earlier value.
                for (DataListBean fee : resultBean.dataList) {
                    switch (fee.type) {
                        case "1": order.basicsmoney = fee.money; break;
                        case "2": order.sendmoney = fee.money; break;
                        case "3": order.getmoney = fee.money; break;
                        case "4": order.usemoney = fee.money; break;
                        case "5": order.regulationsmoney = fee.money; break;
                    }
                }
                // Example: rent 600, base 50, sendcar "1" with delivery 30, getcar "0", no driver
                // id gives 600 + 50 + 30 + 0 + 0 = 680.
                totalPrice = BigDecimalUtils.add(order.carmoney, order.basicsmoney);
                totalPrice = BigDecimalUtils.add(totalPrice, "1".equals(order.sendcar) ? order.sendmoney : "0");
                totalPrice = BigDecimalUtils.add(totalPrice, "1".equals(order.getcar) ? order.getmoney : "0");
                // The driver fee counts whenever a driverid argument exists, whatever its value.
                totalPrice = BigDecimalUtils.add(totalPrice, order.driverid != null ? order.drivermoney : "0");
                tvOrderPrice.setText("\u00a5" + totalPrice);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public String getTitleName() {
        return "\u652f\u4ed8\u8ba2\u5355";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; calling it twice throws.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvFymx:

                // Shown on the activity's fragment manager with tag "Menu".
                fymxFra.show(getActivity().getSupportFragmentManager(), "Menu");
                break;
            case R.id.tvGoPay:

                // Submits the rental order directly, the same call the dialog's confirm makes.
                submitcaraddorder();
                break;
        }
    }
}
