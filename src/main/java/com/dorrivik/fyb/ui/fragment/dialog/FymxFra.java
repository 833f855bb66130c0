/*
 * Shows a bottom dialog that itemizes an order's charges from a DataobjectBean passed to initData.
 * It has optional rows for sendmoney, getmoney and drivermoney, which are counted and shown only
 * when the bean's flags or driverid call for them. onCreateView binds the layout, wires six taps
 * and starts four explain requests, for types 2 through 5. onSuccess stores the replies in jcfwsm,
 * sjfwsm, ycyjsm and wzyjsm, and onClick shows them in a CustomHintDialog. onResume places the
 * window and recomputes the totals each time it runs, so initData must come first.
 */
package com.dorrivik.fyb.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataobjectBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.OkHttpHelper;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.utils.AppUtil;
import com.dorrivik.fyb.utils.BigDecimalUtils;
import com.dorrivik.fyb.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 费用明细
 */

public class FymxFra extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvOrderPrice)
    TextView tvOrderPrice;
    @BindView(R.id.tvGoPay)
    TextView tvGoPay;
    @BindView(R.id.tvCarTotalPrice)
    TextView tvCarTotalPrice;
    @BindView(R.id.tvClzj)
    TextView tvClzj;
    @BindView(R.id.tvClzjPrice)
    TextView tvClzjPrice;
    @BindView(R.id.tvSmscPrice)
    TextView tvSmscPrice;
    @BindView(R.id.llSendCar)
    LinearLayout llSendCar;
    @BindView(R.id.tvSmqcPrice)
    TextView tvSmqcPrice;
    @BindView(R.id.llGetCar)
    LinearLayout llGetCar;
    @BindView(R.id.tvJcfwfsm)
    TextView tvJcfwfsm;
    @BindView(R.id.tvJcfwfPrice)
    TextView tvJcfwfPrice;
    @BindView(R.id.tvSjfwfsm)
    TextView tvSjfwfsm;
    @BindView(R.id.tvSjfwf)
    TextView tvSjfwf;
    @BindView(R.id.tvSjfwfPrice)
    TextView tvSjfwfPrice;
    @BindView(R.id.tvYjTotalPrice)
    TextView tvYjTotalPrice;
    @BindView(R.id.tvYcyjsm)
    TextView tvYcyjsm;
    @BindView(R.id.tvYcyjPrice)
    TextView tvYcyjPrice;
    @BindView(R.id.tvWzyjfsm)
    TextView tvWzyjfsm;
    @BindView(R.id.tvWzyjPrice)
    TextView tvWzyjPrice;
    @BindView(R.id.llSjPrice)
    LinearLayout llSjPrice;

    View frView;
    Unbinder unbinder;
    /**
     * Set by initData and read on every onResume, so it must be non-null by then and carry numeric
     * amount strings.
     */
    DataobjectBean dataobjectBean;
    Window window;
    OnConfirmClick onConfirmClick;
    /**
     * Explanation texts for types "2", "3", "4" and "5" in that order; each is set only when its
     * request succeeds.
     */
    String jcfwsm, sjfwsm, ycyjsm, wzyjsm;

    public FymxFra() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature can only be requested before the dialog's content is set, so this must
        // run here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.fra_dialog_fymx, null);
        unbinder = ButterKnife.bind(this, frView);
        tvGoPay.setOnClickListener(this::onClick);
        ivClose.setOnClickListener(this::onClick);
        tvSjfwfsm.setOnClickListener(this::onClick);
        tvJcfwfsm.setOnClickListener(this::onClick);
        tvYcyjsm.setOnClickListener(this::onClick);
        tvWzyjfsm.setOnClickListener(this::onClick);
        // Issues types "2" to "5", since i stops before 6; the four replies may arrive in any
        // order.
        for (int i = 2; i < 6; i++) {
            getExplains(i + "");
        }

        return frView;
    }

    public void initData(DataobjectBean dataBean) {
        this.dataobjectBean = dataBean;
    }

    public FymxFra setOnConfirmClick(OnConfirmClick click) {
        this.onConfirmClick = click;
        return this;
    }

    /**
     * Posts cmd getExplains with the given type; the captured type selects which field receives
     * datastr on success.
     */
    private void getExplains(String type) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("cmd", "getExplains");
        paramsMap.put("type", type);
        OkHttpHelper.getInstance().post_json(getContext(), Url.THE_SERVER_URL, paramsMap, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                switch (type) {
                    case "2":
                        jcfwsm = resultBean.datastr;
                        break;
                    case "3":
                        sjfwsm = resultBean.datastr;
                        break;
                    case "4":
                        ycyjsm = resultBean.datastr;
                        break;
                    case "5":
                        wzyjsm = resultBean.datastr;
                        break;
                }
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Stretches the dialog to the full screen width and pins it to the bottom with a
        // transparent background and the ani_bottom animation.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(layoutParams);

        // Only a state of exactly "0" shows the pay button; any other value removes it with GONE.
        if (dataobjectBean.state.equals("0")) {
            tvGoPay.setVisibility(View.VISIBLE);
        } else {
            tvGoPay.setVisibility(View.GONE);
        }

        // Splits carmoney per day with BigDecimalUtils and shows the day count; the next line
        // shows the whole carmoney.
        tvClzj.setText("¥" + BigDecimalUtils.divide(dataobjectBean.carmoney, dataobjectBean.days) + " x " + dataobjectBean.days);
        tvClzjPrice.setText("¥" + dataobjectBean.carmoney);
        // carPrice starts at carmoney, gains each enabled optional charge and then basicsmoney.
        // For example, carmoney 600, sendcar "1" with sendmoney 50, getcar "0", no driver and
        // basicsmoney 40 gives 690.0, shown as ¥690.0.
        double carPrice = Double.parseDouble(dataobjectBean.carmoney);
        // Only the exact flag "1" adds sendmoney; any other value hides the llSendCar row and
        // leaves sendmoney unparsed.
        if (dataobjectBean.sendcar.equals("1")) {
            carPrice += Double.parseDouble(dataobjectBean.sendmoney);
        } else {
            llSendCar.setVisibility(View.GONE);
        }
        // Same rule for getcar: "1" adds getmoney, anything else hides llGetCar.
        if (dataobjectBean.getcar.equals("1")) {
            carPrice += Double.parseDouble(dataobjectBean.getmoney);
        } else {
            llGetCar.setVisibility(View.GONE);
        }
        // The driver row depends on driverid, not a flag. When StringUtil.isEmpty reports it as
        // not empty, drivermoney is split per day, shown and added; otherwise llSjPrice is hidden
        // and drivermoney is not parsed.
        if (!StringUtil.isEmpty(dataobjectBean.driverid)) {
            tvSjfwf.setText("¥" + BigDecimalUtils.divide(dataobjectBean.drivermoney, dataobjectBean.days) + " x " + dataobjectBean.days);
            tvSjfwfPrice.setText("¥" + dataobjectBean.drivermoney);
            carPrice += Double.parseDouble(dataobjectBean.drivermoney);
        } else {
            llSjPrice.setVisibility(View.GONE);
        }

        // basicsmoney is added in every case, so it counts even when every optional row is hidden.
        carPrice += Double.parseDouble(dataobjectBean.basicsmoney);
        tvCarTotalPrice.setText("¥" + carPrice);

        // These labels are filled even when their rows were hidden above, so a hidden row holds
        // text that was not counted in carPrice.
        tvSmscPrice.setText("¥" + dataobjectBean.sendmoney);
        tvSmqcPrice.setText("¥" + dataobjectBean.getmoney);
        tvJcfwfPrice.setText("¥" + dataobjectBean.basicsmoney);
        tvYcyjPrice.setText("¥" + dataobjectBean.usemoney);
        tvWzyjPrice.setText("¥" + dataobjectBean.regulationsmoney);
        // The deposit sum appears only in its own row and is not part of the order total.
        double yjPrice = Double.parseDouble(dataobjectBean.usemoney) + Double.parseDouble(dataobjectBean.regulationsmoney);
        tvYjTotalPrice.setText("¥" + yjPrice);

        // The order total reuses carPrice, so it equals the car group total.
        tvOrderPrice.setText("¥" + carPrice);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views once for each created view; a second unbind would throw.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {

        // Each info label opens a CustomHintDialog with its cached text, which is null until its
        // request succeeds.
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvJcfwfsm:
                new CustomHintDialog(getContext(), "费用说明", jcfwsm, "我知道了").show();
                break;
            case R.id.tvSjfwfsm:
                new CustomHintDialog(getContext(), "费用说明", sjfwsm, "我知道了").show();
                break;
            case R.id.tvYcyjsm:
                new CustomHintDialog(getContext(), "费用说明", ycyjsm, "我知道了").show();
                break;
            case R.id.tvWzyjfsm:
                new CustomHintDialog(getContext(), "费用说明", wzyjsm, "我知道了").show();
                break;
            case R.id.tvGoPay:
                // The dialog is dismissed first and then the listener runs; setOnConfirmClick must
                // have supplied one before the pay button is tapped.
                dismiss();
                onConfirmClick.onConform();
                break;
        }
    }

    /**
     * Pay-button callback, fired once per tap after dismissal.
     */
    public interface OnConfirmClick {
        void onConform();
    }
}
