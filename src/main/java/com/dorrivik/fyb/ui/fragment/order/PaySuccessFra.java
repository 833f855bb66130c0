/*
 * Shows the paid amount and turns tvEvaluate into a link chosen by the "type" argument. Every
 * exit, whether the done button or the link, finishes the host activity.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.ui.fragment.CachableFrg;

import butterknife.BindView;

/**
 * Shown after a balance payment: the amount paid, a done button, and where the paid thing leads
 * (the goods order, or evaluating the gift pack).
 */
public class PaySuccessFra extends CachableFrg {

    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tvEvaluate)
    TextView tvEvaluate;

    @Override
    protected int rootLayout() {
        return R.layout.fra_pay_success;
    }

    @Override
    protected void initView() {
        tvHint.setText("您已成功支付¥" + getArguments().getString("money"));
        tvConfirm.setOnClickListener(v -> act.finishSelf());
        // A single bundle is used, and only the key that the chosen destination needs is put into
        // it.
        Bundle bundle = new Bundle();
        String type = getArguments().getString("type");
        // The literal comes first in equals, so a null type falls through to the else branch. "0"
        // passes orderNum to OrderDetailFra, "1" passes gifeId to EvaluateOrderFra, and any other
        // value hides the button.
        if ("0".equals(type)) {
            bundle.putString("orderNum", getArguments().getString("orderNum"));
            tvEvaluate.setText("查看订单");
            tvEvaluate.setOnClickListener(v -> open(OrderDetailFra.class, bundle));
        } else if ("1".equals(type)) {
            bundle.putString("gifeId", getArguments().getString("gifeId"));
            tvEvaluate.setText("去评价");
            tvEvaluate.setOnClickListener(v -> open(EvaluateOrderFra.class, bundle));
        } else {
            tvEvaluate.setVisibility(View.GONE);
        }
    }

    /**
     * The next fragment starts before this activity finishes, so it takes this screen's place.
     */
    private void open(Class<? extends Fragment> cls, Bundle bundle) {
        ActivitySwitcher.startFragment(act, cls, bundle);
        act.finishSelf();
    }

    @Override
    public String getTitleName() {
        return "支付成功";
    }
}
