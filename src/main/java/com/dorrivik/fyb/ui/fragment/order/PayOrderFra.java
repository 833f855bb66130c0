/*
 * One screen pays either a goods order or a gift pack from the account balance. initView reads the
 * arguments and wires the pay button to the password dialog; the entered password goes to pay,
 * which posts the request. On success it updates the shared balance, sends EVT_PaySuccess, passes
 * the amount and the server's type on to PaySuccessFra, and closes itself. On error the screen
 * stays as it is, so another tap opens the dialog again.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.os.Bundle;
import android.widget.TextView;

import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.biz.EventCenter;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.CachableFrg;
import com.dorrivik.fyb.ui.fragment.dialog.InputPswDialogFra;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * Pays an order ("money", "orderNum") or a gift pack ("gifeId", "money", "giftType") from the
 * balance once the pay password is typed, then sends EVT_PaySuccess and opens PaySuccessFra.
 */
public class PayOrderFra extends CachableFrg {

    /**
     * All four values come straight from the arguments and stay null when the caller leaves them
     * out.
     */
    private String money, orderNum, gifeId, giftType;

    @Override
    protected int rootLayout() {
        return R.layout.fra_pay_order;
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        money = args.getString("money");
        orderNum = args.getString("orderNum");
        gifeId = args.getString("gifeId");
        giftType = args.getString("giftType");
        ((TextView) rootView.findViewById(R.id.tvMoney)).setText("¥" + money);
        ((TextView) rootView.findViewById(R.id.tvBalance)).setText("账户余额：¥" + AppConsts.blance);
        // Nothing is sent until the dialog reports a password through setOnInputDone.
        rootView.findViewById(R.id.tvPay).setOnClickListener(v -> new InputPswDialogFra()
                .setOnInputDone(this::pay)
                .show(getChildFragmentManager(), "psw"));
    }

    private void pay(String psw) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("payPassword", psw);
        // A non-null gifeId selects gift mode, which sends gifeId and giftType and no order id.
        // Otherwise orderNum is sent under the key "orderId", which differs from the argument
        // name.
        if (gifeId != null) {
            params.put("gifeId", gifeId);
            params.put("giftType", giftType);
        } else {
            params.put("orderId", orderNum);
        }
        mOkHttpHelper.post_json(mContext, Url.payOrder, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The cached balance is replaced before the event is sent, so any code reached
                // through the event that reads AppConsts.blance sees the balance after payment.
                AppConsts.blance = resultBean.balance;
                eventCenter.sendType(EventCenter.EventType.EVT_PaySuccess);
                Bundle bundle = new Bundle();
                bundle.putString("money", money);
                bundle.putString("orderNum", orderNum);
                bundle.putString("gifeId", gifeId);
                // The server's type decides what PaySuccessFra offers next: "0" views the order
                // and "1" evaluates the gift pack.
                bundle.putString("type", resultBean.type);
                ActivitySwitcher.startFragment(act, PaySuccessFra.class, bundle);
                // The pay screen closes after the success screen starts, so Back does not return
                // to an order that is already paid.
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public String getTitleName() {
        return "支付订单";
    }
}
