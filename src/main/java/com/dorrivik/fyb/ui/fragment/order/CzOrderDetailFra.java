/*
 * Shows one order's details, fetched by the order number from the arguments. initView registers
 * for EVT_DOORDER, wires the fee-detail dialog and the two clickable texts, then sends two
 * requests. The detail request fills the views and the dialog and stores paymoney; the explanation
 * request fills tvSm. The dialog's confirm action and the pay button both open PayOrderFra with
 * paymoney and the order number, so paymoney stays null until the detail request succeeds. An
 * EVT_DOORDER event finishes the host activity.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataobjectBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.biz.EventCenter;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.dialog.CzFymxFra;
import com.dorrivik.fyb.utils.BigDecimalUtils;
import com.dorrivik.fyb.utils.PicassoUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class CzOrderDetailFra extends TitleFragment implements View.OnClickListener {


    @BindView(R.id.tvStateTop)
    TextView tvStateTop;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvcmname)
    TextView tvcmname;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.tvMonths)
    TextView tvMonths;
    @BindView(R.id.tvCarmoney)
    TextView tvCarmoney;
    @BindView(R.id.tvusemoney)
    TextView tvusemoney;
    @BindView(R.id.tvpname1)
    TextView tvpname1;
    @BindView(R.id.tvordernum)
    TextView tvordernum;
    @BindView(R.id.tvAdtime)
    TextView tvAdtime;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvSm)
    TextView tvSm;
    @BindView(R.id.tvpaymoney)
    TextView tvpaymoney;
    @BindView(R.id.tvFymx)
    TextView tvFymx;
    @BindView(R.id.tvGoPay)
    TextView tvGoPay;

    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    Unbinder unbinder;

    private String ordernum;
    /**
     * Set only in a successful detail response, from dataobject.paymoney, and read when navigating
     * to payment.
     */
    private String paymoney;

    /**
     * One dialog instance lives with this fragment; it is filled by initData and shown again on
     * each fee-detail click.
     */
    CzFymxFra fymxFra = new CzFymxFra();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order_detail_cz, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // This registration is what lets onEvent receive EVT_DOORDER.
        eventCenter.registEvent(this, EventCenter.EventType.EVT_DOORDER);
        ordernum = getArguments().getString("ordernum");
        // Confirming in the fee dialog leads to the same payment screen as tvGoPay, with the same
        // two arguments.
        fymxFra.setOnConfirmClick(new CzFymxFra.OnConfirmClick() {
            @Override
            public void onConform() {
                Bundle bundle = new Bundle();
                bundle.putString("money", paymoney);
                bundle.putString("orderNum", ordernum);
                ActivitySwitcher.startFragment(act, PayOrderFra.class, bundle);
            }
        });

        tvFymx.setOnClickListener(this);
        tvGoPay.setOnClickListener(this);

        // The two requests are independent and update separate views.
        myorderdetail();


        getExplains();
    }

    private void myorderdetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "getlongrentcardetail");
        map.put("ordernum", ordernum);
        mOkHttpHelper.post_json(getContext(), Url.THE_SERVER_URL, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean comm) {
                // Without a dataobject, every view keeps its layout text and paymoney stays null.
                if (comm.dataobject == null) return;

                DataobjectBean dataobjectBean = comm.dataobject;
                fymxFra.initData(dataobjectBean);

                // States "0" to "4" each set both status texts; any other value leaves them
                // unchanged. Only state "0" makes the bottom pay bar visible here.
                switch (dataobjectBean.state) {
                    case "0":
                        tvState.setText("待付款");
                        tvStateTop.setText("订单当前状态：待付款");
                        llBottom.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        tvState.setText("预约成功");
                        tvStateTop.setText("订单当前状态：预约成功");
                        break;
                    case "2":
                        tvState.setText("租赁中");
                        tvStateTop.setText("订单当前状态：租赁中");
                        break;
                    case "3":
                        tvState.setText("已完成");
                        tvStateTop.setText("订单当前状态：已完成");
                        break;
                    case "4":
                        tvState.setText("已延期");
                        tvStateTop.setText("订单当前状态：已延期");
                        break;
                }

                tvcmname.setText(dataobjectBean.cmname);
                // Joins the three fields with "|", for example displacement "1.5T", typename "SUV"
                // and chairs "5" give "1.5T|SUV|5".
                tvInfo.setText(dataobjectBean.displacement + "|" + dataobjectBean.typename + "|" + dataobjectBean.chairs);
                PicassoUtil.setImag(mContext, dataobjectBean.images, ivImage);
                // Terms above 11 months are split into years and months: "26" gives 26 / 12 = 2
                // and 26 % 12 = 2, shown as 2年2个月; "12" gives 1年0个月; "6" stays 6个月.
                if (BigDecimalUtils.compare(dataobjectBean.month, "11") > 0) {
                    tvMonths.setText(Integer.parseInt(dataobjectBean.month) / 12 + "年" + Integer.parseInt(dataobjectBean.month) % 12 + "个月");
                } else {
                    tvMonths.setText(dataobjectBean.month + "个月");
                }
                tvCarmoney.setText("¥" + dataobjectBean.paymoney);
                tvAdtime.setText(dataobjectBean.adtime);
                tvordernum.setText(dataobjectBean.ordernum);
                tvpaymoney.setText(dataobjectBean.paymoney);
                tvpname1.setText(dataobjectBean.pname1);
                // Shows the sum of usemoney and regulationsmoney, computed by BigDecimalUtils.add.
                tvusemoney.setText(BigDecimalUtils.add(dataobjectBean.usemoney, dataobjectBean.regulationsmoney));

                // Stored so that both payment entry points can pass the amount on.
                paymoney = dataobjectBean.paymoney;

            }

            // Failures change no view, so the screen keeps its layout defaults.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void getExplains() {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "getExplains");
        map.put("type", "7");
        mOkHttpHelper.post_json(getContext(), Url.THE_SERVER_URL, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean comm) {
                // Only a non-null datastr is shown, with a label prefixed; otherwise tvSm keeps
                // its layout text.
                if (comm.datastr != null) {
                    tvSm.setText("长租说明：" + comm.datastr);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        super.onEvent(event);
        // Any other event type passes only through the superclass handler.
        if (event.type.equals(EventCenter.EventType.EVT_DOORDER)) {
            act.finishSelf();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvFymx:
                // The dialog is shown with the activity's fragment manager under the tag "Menu".
                fymxFra.show(getActivity().getSupportFragmentManager(), "Menu");
                break;
            case R.id.tvGoPay:
                Bundle bundle = new Bundle();
                bundle.putString("money", paymoney);
                bundle.putString("orderNum", ordernum);
                ActivitySwitcher.startFragment(act, PayOrderFra.class, bundle);
                break;
        }
    }

    @Override
    public String getTitleName() {
        return "订单详情";
    }

}
