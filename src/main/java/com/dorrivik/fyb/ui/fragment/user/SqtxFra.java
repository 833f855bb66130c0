/*
 * Handles a withdrawal request. It reads type, fee rate, balance, extra fee and minimum amount
 * from the fragment arguments, shows the fee rule, and recomputes the net amount as the user
 * types. A bank card is picked through UserCardFra, whose result fills cardId and the card label.
 * Submit checks the amount against the balance and the minimum, then posts addwithdrawal. Success
 * shows a hint dialog whose dismissal closes the screen, and the right nav button opens TxjlFra.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.actlink.NaviRightListener;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.http.OkHttpHelper;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.dialog.CustomHintDialog;
import com.dorrivik.fyb.utils.BigDecimalUtils;
import com.dorrivik.fyb.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * @Description: 申请提现
 */
public class SqtxFra extends TitleFragment implements NaviRightListener, View.OnClickListener {
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvAllMoney)
    TextView tvAllMoney;
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.tvDzMoney)
    TextView tvDzMoney;
    @BindView(R.id.tvSyHint)
    TextView tvSyHint;
    @BindView(R.id.tvDfHint)
    TextView tvDfHint;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.llBank)
    LinearLayout llBank;
    @BindView(R.id.etRemark)
    EditText etRemark;
    Unbinder unbinder;
    /**
     * These values are kept as strings from the arguments and passed to BigDecimalUtils without
     * parsing. cardId stays null until a card is picked.
     */
    private String type;
    private String sxfScale;
    private String balance;
    private String cardId;
    private String extraFee;
    private String minMoney;
    CustomHintDialog hintDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_sqtx, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        type = getArguments().getString("type");
        sxfScale = getArguments().getString("sxfScale");
        balance = getArguments().getString("balance");
        extraFee = getArguments().getString("extraFee");
        minMoney = getArguments().getString("minMoney");
        // The rate is shown as a percentage: sxfScale "0.006" times 100 gives 0.6, displayed as
        // "0.6%+" followed by extraFee. A missing rate is shown as 0%.
        if (!TextUtils.isEmpty(sxfScale)) {
            Double scale = BigDecimalUtils.multiply(sxfScale, "100");
            tvHint.setText("手续费：" + scale + "%+" + extraFee + "，实际到账：");
        } else {
            tvHint.setText("手续费：0%+" + extraFee + "，实际到账：");
        }
        tvMoney.setText("可提现余额￥" + balance + ",");
        tvAllMoney.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        etMoney.setHint("最低提现" + minMoney + "元");
        llBank.setOnClickListener(this::onClick);
        // Created once. Its dismiss listener closes the host activity, so closing the success
        // dialog in any way also leaves the screen.
        hintDialog = new CustomHintDialog(mContext, "提交成功", "请耐心等待后台审核！", "我知道了");
        hintDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                act.finishSelf();
            }
        });
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied field resets the net amount to 0. Otherwise the net is amount −
                // (amount × sxfScale + extraFee), computed only once the amount reaches minMoney;
                // below that, the last shown value stays. Example: 100 with rate 0.006 and fee 2
                // gives 100 − (0.6 + 2) = 97.4.
                if (TextUtils.isEmpty(editable)) {
                    tvDzMoney.setText("0");
                } else {
                    if (BigDecimalUtils.compare(minMoney, etMoney.getText().toString()) <= 0) {
                        tvDzMoney.setText("¥" + BigDecimalUtils.subtract(etMoney.getText().toString(), BigDecimalUtils.add(BigDecimalUtils.multiply(etMoney.getText().toString(), sxfScale) + "", extraFee) + ""));
                    }
                }
            }
        });
        // Only types "0" and "1" reveal a hint view; any other value changes neither.
        switch (type) {
            case "0":
                tvSyHint.setVisibility(View.VISIBLE);
                break;
            case "1":
                tvDfHint.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public String getTitleName() {
        return "提现";
    }

    /**
     * Called only after onClick's checks pass. The amount is sent as typed, with type from the
     * arguments and cardId from the card picker.
     */
    private void applyWithdraw() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "addwithdrawal");
        params.put("uid", userId);
        params.put("type", type);
        params.put("cardId", cardId);
        params.put("remark", etRemark.getText().toString());
        params.put("money", etMoney.getText().toString());
        OkHttpHelper.getInstance().post_json(mContext, Url.applyWithdraw, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Any successful reply opens the dialog, and dismissing it finishes the activity.
                hintDialog.show();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

        });
    }

    @Override
    public int rightText() {
        return R.string.txjl;
    }

    @Override
    public void onRightClicked(View view) {
        ActivitySwitcher.startFragment(act, TxjlFra.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A card is accepted only when resultCode is 1 and a bean extra is present; requestCode is
        // not compared. The label is the bank name plus the last four characters of cardNum, so
        // "6222001234" shows "(1234)".
        if (data != null) {
            if (resultCode == 1) {
                DataListBean dataListBean = (DataListBean) data.getSerializableExtra("bean");
                if (dataListBean != null) {
                    cardId = dataListBean.cardId;
                    tvBankName.setText(dataListBean.bankName + "(" + dataListBean.cardNum.substring(dataListBean.cardNum.length() - 4, dataListBean.cardNum.length()) + ")");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAllMoney:
                // Fills the amount with the whole balance, and the text watcher then recomputes
                // the net.
                etMoney.setText(balance);
                break;
            case R.id.tvSubmit:
                // Checks run in order: positive balance, non-empty amount, amount not above
                // balance, amount not below minMoney. With balance 50 and minimum 10, typing 60
                // fails the balance check and typing 5 fails the minimum check.
                if (BigDecimalUtils.compare(balance, "0") <= 0) {
                    ToastUtil.show("暂无可提现金额");
                    return;
                }
                if (TextUtils.isEmpty(etMoney.getText().toString())) {
                    ToastUtil.show("请输入提现金额");
                    return;
                }
                if (BigDecimalUtils.compare(balance, etMoney.getText().toString()) < 0) {
                    ToastUtil.show("可提现金额不足");
                    return;
                }
                if (BigDecimalUtils.compare(minMoney, etMoney.getText().toString()) > 0) {
                    ToastUtil.show("最低提现" + minMoney + "元");
                    return;
                }
                applyWithdraw();
                break;
            case R.id.llBank:
                Bundle bundle = new Bundle();
                // Passes type "select" to UserCardFra and starts it for a result with request code
                // 0. The chosen card comes back through onActivityResult.
                bundle.putString("type", "select");
                ActivitySwitcher.startFrgForResult(act, UserCardFra.class, bundle, 0);
                break;
        }
    }
}
