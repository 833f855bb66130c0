/*
 * A dialog that slides up from the bottom and offers six fixed gift amounts plus a recharge link,
 * checking the shared balance in AppConsts.blance before it hands an amount to the caller.
 * onCreateView inflates the layout, binds the views, sends all seven taps to onClick and prints
 * the balance once, and onResume styles the window each time the dialog resumes. Each gift button
 * compares the balance with its own amount. If the balance is too low a toast appears and the
 * dialog stays open; otherwise the amount goes to the OnConfirmClick listener and the dialog
 * closes. Set the listener with setOnConfirmClick before any gift is tapped.
 */
package com.dorrivik.fyb.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.ui.fragment.user.ChongZhiFra;
import com.dorrivik.fyb.utils.AppUtil;
import com.dorrivik.fyb.utils.BigDecimalUtils;
import com.dorrivik.fyb.utils.ToastUtil;

public class GiftDialog extends DialogFragment implements View.OnClickListener{

    View frView;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView; it holds the view fields below
     * for the life of the view.
     */
    Unbinder unbinder;
    Window window;
    @BindView(R.id.tvGift1)
    TextView tvGift1;
    @BindView(R.id.tvGift2)
    TextView tvGift2;
    @BindView(R.id.tvGift3)
    TextView tvGift3;
    @BindView(R.id.tvGift4)
    TextView tvGift4;
    @BindView(R.id.tvGift5)
    TextView tvGift5;
    @BindView(R.id.tvGift6)
    TextView tvGift6;
    @BindView(R.id.tvBlance)
    TextView tvBlance;
    @BindView(R.id.tvCharge)
    TextView tvCharge;

    /**
     * Receives the chosen amount; onClick calls it without a null check.
     */
    OnConfirmClick onConfirmClick;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs here because the dialog's content is not set yet; requestWindowFeature fails once
        // content has been added. Removing the title lets the layout fill the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is inflated with no parent, so its root layout params are dropped; onResume
        // sets the width instead.
        frView = inflater.inflate(R.layout.dialog_fra_gift, null);
        // Binding must come before the listeners below, since the view fields stay null until it
        // runs.
        unbinder = ButterKnife.bind(this, frView);

        tvCharge.setOnClickListener(this::onClick);
        tvGift1.setOnClickListener(this::onClick);
        tvGift2.setOnClickListener(this::onClick);
        tvGift3.setOnClickListener(this::onClick);
        tvGift4.setOnClickListener(this::onClick);
        tvGift5.setOnClickListener(this::onClick);
        tvGift6.setOnClickListener(this::onClick);

        // The balance is written only here, so a balance changed while the dialog is open shows up
        // only after the view is recreated.
        tvBlance.setText("余额："+AppConsts.blance);
        return frView;
    }

    /**
     * Returns this so the call can be chained, for example new
     * GiftDialog().setOnConfirmClick(listener) followed by show.
     */
    public GiftDialog setOnConfirmClick( OnConfirmClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Done in onResume because the dialog window exists and is showing by then. A transparent
        // background, bottom gravity and full screen width turn it into a bottom sheet.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);

        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = AppUtil.getScreenWidth(getContext());// 宽度
        window.setAttributes(params);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; the binding throws if unbind runs twice for one bind.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvCharge:
                // Opens the recharge screen but leaves this dialog open behind it.
                ActivitySwitcher.startFragment(getActivity(), ChongZhiFra.class);
                break;
            case R.id.tvGift1:
                // Only a negative comparison blocks, so a balance equal to the amount passes; a
                // balance of "1" can send gift 1 but not "6".
                if (BigDecimalUtils.compare(AppConsts.blance, "1") < 0) {
                    ToastUtil.show("余额不足");
                    return;
                }
                // The same string that was checked is passed on; this dialog never deducts it from
                // the balance.
                onConfirmClick.onConform("1");
                dismiss();
                break;
            case R.id.tvGift2:
                if (BigDecimalUtils.compare(AppConsts.blance, "6") < 0) {
                    ToastUtil.show("余额不足");
                    return;
                }
                onConfirmClick.onConform("6");
                dismiss();
                break;
            case R.id.tvGift3:
                if (BigDecimalUtils.compare(AppConsts.blance, "8") < 0) {
                    ToastUtil.show("余额不足");
                    return;
                }
                onConfirmClick.onConform("8");
                dismiss();
                break;
            case R.id.tvGift4:
                if (BigDecimalUtils.compare(AppConsts.blance, "168") < 0) {
                    ToastUtil.show("余额不足");
                    return;
                }
                onConfirmClick.onConform("168");
                dismiss();
                break;
            case R.id.tvGift5:
                if (BigDecimalUtils.compare(AppConsts.blance, "520") < 0) {
                    ToastUtil.show("余额不足");
                    return;
                }
                onConfirmClick.onConform("520");
                dismiss();
                break;
            case R.id.tvGift6:
                if (BigDecimalUtils.compare(AppConsts.blance, "888") < 0) {
                    ToastUtil.show("余额不足");
                    return;
                }
                onConfirmClick.onConform("888");
                dismiss();
                break;
        }
    }

    /**
     * Implemented by the caller to act on the amount, given as one of "1", "6", "8", "168", "520"
     * or "888".
     */
    public interface OnConfirmClick {
        void onConform(String money);
    }

    private void initData() {
    }

}
