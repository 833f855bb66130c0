/*
 * Shows the details of a single withdrawal record, which arrives in the arguments under the key
 * "bean"; TxjlFra puts it there when a row is tapped. initView fills the amount, fee, bank and
 * card rows from the record. It hides the time and reason rows when their values are empty and
 * chooses a status image from checkStatus. The done button finishes the host activity.
 */
package com.dorrivik.fyb.ui.fragment.user;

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
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.utils.HideDataUtil;
import com.dorrivik.fyb.utils.StringUtil;

public class TxDetailFra extends TitleFragment {

    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvHandlingFee)
    TextView tvHandlingFee;
    @BindView(R.id.tvActualMoney)
    TextView tvActualMoney;
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.tvCardNum)
    TextView tvCardNum;
    @BindView(R.id.tvCheckTime)
    TextView tvCheckTime;
    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.tvDone)
    TextView tvDone;
    @BindView(R.id.ivState)
    ImageView ivState;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_tx_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Needs arguments to be set; when the record is null, every text row keeps its layout
        // content and only the done button is wired.
        DataListBean bean = (DataListBean) getArguments().getSerializable("bean");
        if (bean != null) {
            tvBankName.setText("到账银行：" + bean.bankName);
            // The card number is shown only after it passes through HideDataUtil.hideCardNo.
            tvCardNum.setText("到账卡号：" + HideDataUtil.hideCardNo(bean.cardNum));
            tvMoney.setText("提现金额：" + bean.money);
            tvActualMoney.setText("实际到账：" + bean.actualMoney);
            tvHandlingFee.setText("手续费：" + bean.HandlingFee);
            if (!StringUtil.isEmpty(bean.checkTime)) {
                tvCheckTime.setText("到账时间：" + bean.checkTime);
            } else {
                tvCheckTime.setVisibility(View.GONE);
            }
            if (!StringUtil.isEmpty(bean.reason)) {
                tvReason.setText("被拒原因：" + bean.reason);
            } else {
                tvReason.setVisibility(View.GONE);
            }

            // The values "0", "1" and "2" each select their own image; any other status leaves
            // ivState with the image from the layout.
            switch (bean.checkStatus) {
                case "0":
                    ivState.setImageResource(R.mipmap.daishenhe);
                    break;
                case "1":
                    ivState.setImageResource(R.mipmap.tixianchengg);
                    break;
                case "2":
                    ivState.setImageResource(R.mipmap.yijujue);
                    // For status "2" the same check time is labelled again with a different
                    // prefix, overwriting the text set above; an empty time leaves the row hidden,
                    // as before.
                    if (!StringUtil.isEmpty(bean.checkTime)) {
                        tvCheckTime.setText("审核时间：" + bean.checkTime);
                    } else {
                        tvCheckTime.setVisibility(View.GONE);
                    }
                    break;
            }
        }
        // Set outside the null check, so the button closes the screen even when no record was
        // passed.
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                act.finishSelf();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "详情";
    }
}
