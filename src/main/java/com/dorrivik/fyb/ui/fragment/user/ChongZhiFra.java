/*
 * Takes a recharge amount and a payment channel and asks the backend to create a recharge order.
 * It then hands the order number, the amount and the returned url to Billing.pay. The two steps
 * are chained: the pay call happens only inside the order request's success callback. Only a paid
 * result fires EVT_PaySuccess through eventCenter and closes the host activity.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import billing.Billing;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.EventCenter;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.utils.BigDecimalUtils;
import com.dorrivik.fyb.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * Recharge: an amount and a payment channel (WeChat "0", Alipay "1"). The backend makes the
 * recharge order, the payment service pays it; a paid recharge sends EVT_PaySuccess and closes.
 */
public class ChongZhiFra extends TitleFragment {
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.rgPay)
    RadioGroup rgPay;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_chongzhi, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        tvSubmit.setOnClickListener(v -> recharge());
        return rootView;
    }

    private void recharge() {
        String money = etMoney.getText().toString().trim();
        // BigDecimalUtils.compare is reached only for non-empty text. An amount that compares at
        // or below "0" gets the same prompt as an empty field.
        if (TextUtils.isEmpty(money) || BigDecimalUtils.compare(money, "0") <= 0) {
            ToastUtil.show("请输入充值金额");
            return;
        }
        // Any checked id other than rbAli maps to "0", including -1 when no button is checked. The
        // request therefore always carries a channel.
        String payMethod = rgPay.getCheckedRadioButtonId() == R.id.rbAli ? "1" : "0";
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("money", money);
        params.put("payMethod", payMethod);
        mOkHttpHelper.post_json(getContext(), Url.recharge, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // payMethod and money reuse the values sent with the order request. The order
                // number and url come from the server's reply to it.
                Billing.pay(payMethod, resultBean.orderNum, money, resultBean.url, (paid, message) -> {
                    ToastUtil.show(message);
                    // The act null check keeps a late payment result from closing an activity that
                    // is already gone. A payment that is not completed only shows its message.
                    if (paid && act != null) {
                        eventCenter.sendType(EventCenter.EventType.EVT_PaySuccess);
                        act.finishSelf();
                    }
                });
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "充值";
    }
}
