/*
 * Shows a bottom dialog that splits an order's charges into a car group and a deposit group, plus
 * an order total, all taken from a DataobjectBean passed in through initData. onCreateView
 * inflates and binds the layout, wires the taps and starts three asynchronous explain requests.
 * Their replies land in jcfwsm, ycyjsm and wzyjsm, which onClick shows in a CustomHintDialog.
 * onResume places the window and fills every price label from the bean, so initData must be called
 * before the dialog is shown. The pay button reports back only through the OnConfirmClick given to
 * setOnConfirmClick.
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

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 常租费用
 */

public class CzFymxFra extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvCarTotalPrice)
    TextView tvCarTotalPrice;
    @BindView(R.id.tvClzj)
    TextView tvClzj;
    @BindView(R.id.tvClzjPrice)
    TextView tvClzjPrice;
    @BindView(R.id.tvJcfwfsm)
    TextView tvJcfwfsm;
    @BindView(R.id.tvJcfwfPrice)
    TextView tvJcfwfPrice;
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
    @BindView(R.id.tvOrderPrice)
    TextView tvOrderPrice;
    @BindView(R.id.tvGoPay)
    TextView tvGoPay;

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
     * Explanation texts, each written only by the onSuccess branch for its type code and read by
     * onClick; each stays null until its request succeeds.
     */
    String jcfwsm, ycyjsm, wzyjsm;

    public CzFymxFra() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature can only be requested before the dialog's content is set, so this must
        // run here; it removes the dialog's title area.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.fra_dialog_fymx_cz, null);
        // Fills the @BindView fields through CzFymxFra_ViewBinding; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, frView);
        tvGoPay.setOnClickListener(this::onClick);
        ivClose.setOnClickListener(this::onClick);
        tvJcfwfsm.setOnClickListener(this::onClick);
        tvWzyjfsm.setOnClickListener(this::onClick);
        tvYcyjsm.setOnClickListener(this::onClick);
        // Three independent requests whose replies can arrive in any order; each writes only the
        // field its type selects in onSuccess.
        getExplains("2");
        getExplains("4");
        getExplains("5");

        return frView;
    }

    public void initData(DataobjectBean dataBean) {
        this.dataobjectBean = dataBean;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public CzFymxFra setOnConfirmClick(OnConfirmClick click) {
        this.onConfirmClick = click;
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The dialog's window exists by the time the fragment resumes, so it is set up here: full
        // screen width, pinned to the bottom, transparent background and the ani_bottom animation.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(layoutParams);

        // Only a state of exactly "0" shows the pay button; any other value removes it from the
        // layout with GONE.
        if (dataobjectBean.state.equals("0")) {
            tvGoPay.setVisibility(View.VISIBLE);
        } else {
            tvGoPay.setVisibility(View.GONE);
        }

        // Shows carmoney divided by month through BigDecimalUtils, then the month count, while the
        // next line shows the whole carmoney.
        tvClzj.setText("¥" + BigDecimalUtils.divide(dataobjectBean.carmoney, dataobjectBean.month) + " x " + dataobjectBean.month);
        tvClzjPrice.setText("¥" + dataobjectBean.carmoney);
        // The car group total adds carmoney and basicsmoney as doubles; for "3000" and "500" it is
        // 3500.0, so the label reads ¥3500.0 because Java prints the decimal part of a double.
        // Non-numeric text makes parseDouble throw.
        double carPrice = Double.parseDouble(dataobjectBean.carmoney) + Double.parseDouble(dataobjectBean.basicsmoney);
        tvCarTotalPrice.setText("¥" + carPrice);

        tvJcfwfPrice.setText("¥" + dataobjectBean.basicsmoney);
        tvYcyjPrice.setText("¥" + dataobjectBean.usemoney);
        tvWzyjPrice.setText("¥" + dataobjectBean.regulationsmoney);
        // The deposit group adds usemoney and regulationsmoney in the same way, but only its own
        // row shows it; it is not added to the order total.
        double yjPrice = Double.parseDouble(dataobjectBean.usemoney) + Double.parseDouble(dataobjectBean.regulationsmoney);
        tvYjTotalPrice.setText("¥" + yjPrice);

        // The order total reuses carPrice, so it always equals the car group total.
        tvOrderPrice.setText("¥" + carPrice);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; the Unbinder throws if called twice, so this runs once for each
        // created view.
        unbinder.unbind();
    }

    /**
     * Posts a JSON body with cmd getExplains and the given type to the server URL; the callback
     * captures type and uses it to choose which field receives datastr.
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
    public void onClick(View v) {

        // Each info label opens a CustomHintDialog with its cached text, which is still null if
        // its request has not succeeded yet.
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvJcfwfsm:
                new CustomHintDialog(getContext(), "费用说明", jcfwsm, "我知道了").show();
                break;
            case R.id.tvYcyjsm:
                new CustomHintDialog(getContext(), "费用说明", ycyjsm, "我知道了").show();
                break;
            case R.id.tvWzyjfsm:
                new CustomHintDialog(getContext(), "费用说明", wzyjsm, "我知道了").show();
                break;
            case R.id.tvGoPay:
                // The dialog is dismissed before the listener runs; setOnConfirmClick must have
                // supplied a listener before the pay button is tapped.
                dismiss();
                onConfirmClick.onConform();
                break;
        }
    }

    /**
     * Pay-button callback, fired once per tap after the dialog is dismissed.
     */
    public interface OnConfirmClick {
        void onConform();
    }
}
