package com.dorrivik.fyb.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import com.dorrivik.fyb.R;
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
        tvEvaluate.setVisibility(View.GONE);
    }

    @Override
    public String getTitleName() {
        return "支付成功";
    }
}
