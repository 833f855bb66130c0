/*
 * Shows the confirmation screen for a long-term car rental order and submits it to the server. The
 * arguments supply the month count, the car bean and the pick-up point, and initView fills the car
 * and rent rows from them. It then starts one fee request and six explanation requests, whose
 * answers arrive asynchronously and in any order. Fee answers land in string fields that
 * refreshFees and refreshMoney read, and explanation texts wait in fields until a label tap shows
 * them in a dialog. Tapping the rent button posts the order with the fee values held at that
 * moment.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.content.Intent;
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

import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.biz.EventCenter;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.dialog.CustomHintDialog;
import com.dorrivik.fyb.utils.BigDecimalUtils;
import com.dorrivik.fyb.utils.PicassoUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Description:长租下单
 */
public class ConfirmCzOrderFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.ivCarImage)
    ImageView ivCarImage;//车辆图片
    @BindView(R.id.tvCarName)
    TextView tvCarName;//车辆名称
    @BindView(R.id.tvCarInfo)
    TextView tvCarInfo;//车型
    @BindView(R.id.llItem)
    LinearLayout llItem;
    @BindView(R.id.tvSelectQuService)
    TextView tvSelectQuService;//取车服务地点选择
    @BindView(R.id.tvQuService)
    TextView tvQuService;//取车服务地点
    @BindView(R.id.tvZq)
    TextView tvZq;//租期
    @BindView(R.id.tvCarTotalPrice)
    TextView tvCarTotalPrice;//车辆总价
    @BindView(R.id.tvClzj)
    TextView tvClzj;//车辆租金
    @BindView(R.id.tvClzjPrice)
    TextView tvClzjPrice;//车辆租金价格
    @BindView(R.id.tvJcfwfsm)
    TextView tvJcfwfsm;//基础服务费说明
    @BindView(R.id.tvJcfwfPrice)
    TextView tvJcfwfPrice;//基础服务费
    @BindView(R.id.tvYjTotalPrice)
    TextView tvYjTotalPrice;//押金
    @BindView(R.id.tvYcyjsm)
    TextView tvYcyjsm;//押金说明
    @BindView(R.id.tvYcyjPrice)
    TextView tvYcyjPrice;//押金
    @BindView(R.id.tvWzyjfsm)
    TextView tvWzyjfsm;//违章金说明
    @BindView(R.id.tvWzyjPrice)
    TextView tvWzyjPrice;//违章金
    @BindView(R.id.tvSm)
    TextView tvSm;//说明
    @BindView(R.id.tvOrderPrice)
    TextView tvOrderPrice;//订单
    @BindView(R.id.tvGoZu)
    TextView tvGoZu;//去租车

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
     * fields are null outside that span.
     */
    Unbinder unbinder;
    /**
     * Month count kept as text from the arguments; it is parsed as an int for the term label and
     * sent unparsed in the order request.
     */
    private String months;
    private String pmid;
    private String driverid;
    DataListBean carBean;
    private String pointid1;
    /**
     * Rent total as text, the product of the chosen monthly price and months; refreshMoney parses
     * it and the order sends it.
     */
    private String carmoney;
    /**
     * Starts at "0" so refreshMoney can parse it and an order can be sent before the fee answer
     * arrives; replaced by the money of the answer entry whose type is "1".
     */
    private String basicsmoney="0";
    /**
     * Same default and replacement rule as basicsmoney, for entries of type "4"; regulationsmoney
     * below takes type "5".
     */
    private String usemoney="0";
    private String regulationsmoney="0";
    private String totalPrice;

    /**
     * Explanation texts for types 2 to 5, filled by getExplains and shown by onClick; each stays
     * null until its answer arrives.
     */
    String jcfwsm;
    String sjfwsm;
    String ycyjsm;
    String wzyjsm;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order_confirm_cz, container, false);
        // Binding has to come before initView, which writes to the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The caller must pass months, driverid, bean, pointid1 and pointName1 in the arguments;
        // months must hold an integer for the parsing below.
        months = getArguments().getString("months");
        driverid = getArguments().getString("driverid");
        carBean = (DataListBean) getArguments().getSerializable("bean");
        if (carBean != null){
            // Terms under 12 months show as months only; longer ones split into years and
            // remaining months, e.g. "15" gives 15/12 = 1 and 15%12 = 3, shown as 1年/3个月, and "24"
            // gives 2年/0个月.
            if (Integer.parseInt(months)<12){
                tvZq.setText(months+"个月");
            }else {
                tvZq.setText(Integer.parseInt(months)/12 +"年/" +Integer.parseInt(months)%12 +"个月");
            }
            pmid = carBean.pmid;
            tvCarInfo.setText(carBean.displacement +"|" +carBean.typename +carBean.chairs +"座");
            tvCarName.setText(carBean.name);
            // AppConsts.zuType picks the monthly price: 0 uses money1, any other value money2; the
            // row shows price x months and carmoney keeps the product as text, e.g. "2000" and "3"
            // give 6000.
            if (AppConsts.zuType==0){
                tvClzj.setText("¥" + carBean.money1 +" x " +months);
                carmoney =BigDecimalUtils.multiply(carBean.money1,months)+"";
                tvClzjPrice.setText("¥" +carmoney);
            }else {
                tvClzj.setText("¥" + carBean.money2 +" x " +months);
                carmoney =BigDecimalUtils.multiply(carBean.money2,months)+"";
                tvClzjPrice.setText("¥" +carmoney);
            }
            // Only the first entry of imagelist is shown, so the list must not be empty.
            PicassoUtil.setImag(mContext,carBean.imagelist.get(0),ivCarImage);
        }
        pointid1 = getArguments().getString("pointid1");
        tvQuService.setText(getArguments().getString("pointName1"));
        tvGoZu.setOnClickListener(this::onClick);
        tvJcfwfsm.setOnClickListener(this::onClick);
        tvYcyjsm.setOnClickListener(this::onClick);
        tvWzyjfsm.setOnClickListener(this::onClick);
        // The fee request and the explanation requests below run concurrently, with no order among
        // their answers.
        getBasicsmoney();
        // Requests explanation types 2 through 7, six calls; onSuccess keeps types 2 to 5 in
        // fields, writes type 7 straight into tvSm and drops type 6.
        for (int i=2;i<8;i++){
            getExplains(""+i);
        }
    }

    /**
     * 获取基础数据
     */
    private void getBasicsmoney() {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "getBasicsmoney");
        mOkHttpHelper.post_json(getContext(), Url.THE_SERVER_URL, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                // A null dataList keeps all three fees as they are but still refreshes the rows;
                // entries of other types are ignored, and when a type repeats the last entry wins.
                if (resultBean.dataList!=null){
                    for (int i=0;i<resultBean.dataList.size();i++){
                        switch (resultBean.dataList.get(i).type){
                            case "1":
                                basicsmoney = resultBean.dataList.get(i).money;
                                break;
                            case "4":
                                usemoney = resultBean.dataList.get(i).money;
                                break;
                            case "5":
                                regulationsmoney = resultBean.dataList.get(i).money;
                                break;
                        }
                    }
                }
                refreshFees();
            }
            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * 获取说明
     */
    private void getExplains(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "getExplains");
        map.put("type",type);
        mOkHttpHelper.post_json(getContext(), Url.THE_SERVER_URL, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }
            @Override
            public void onFailure(Request request, Exception e) {
            }
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                // type is the argument captured from the call, not a value read from the answer;
                // that is how each answer reaches its own field.
                switch (type){
                    case "2":
                        jcfwsm=resultBean.datastr;
                        break;
                    case "3":
                        sjfwsm=resultBean.datastr;
                        break;
                    case "4":
                        ycyjsm=resultBean.datastr;
                        break;
                    case "5":
                        wzyjsm=resultBean.datastr;
                        break;
                    case "7":
                        tvSm.setText("长租说明："+resultBean.datastr);
                        break;
                }
            }
            @Override
            public void onError(Response response, int code, Exception e) {
            }
            @Override
            public void onResponse(Response response) {
            }
        });
    }


    /**
     * 确认长租订单
     */
    private void addrentcarorder() {
        Map<String, Object> map = new HashMap<>();
        // The fee amounts go out as held at tap time, so a tap before the fee answer arrives sends
        // the "0" defaults; the totals shown on screen are not sent.
        map.put("cmd", "addlongrentcarorder");
        map.put("uid", userId);
        map.put("pointid1", pointid1);
        map.put("pmid", pmid);
        map.put("month", months);

        map.put("carmoney", carmoney);
        map.put("basicsmoney", basicsmoney);
        map.put("usemoney", usemoney);
        map.put("regulationsmoney", regulationsmoney);
        mOkHttpHelper.post_json(getContext(), Url.THE_SERVER_URL, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The server's order number is handed to CzOrderDetailFra, other screens are told
                // with EVT_DOORDER, and only after both is the current activity closed.
                Bundle bundle= new Bundle();
                bundle.putString("ordernum",resultBean.orderNum);
                ActivitySwitcher.startFragment(act,CzOrderDetailFra.class,bundle);
                eventCenter.sendType(EventCenter.EventType.EVT_DOORDER);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data recomputes the totals from the current fields; requestCode
        // and resultCode are not checked.
        if (data != null) {
            refreshMoney();
        }
    }

    /**
     * Writes the three fee rows from the fields and then the totals, so it may run only while the
     * views are bound, which the getView check in getBasicsmoney ensures.
     */
    private void refreshFees() {
        tvJcfwfPrice.setText("¥"+basicsmoney);
        tvYcyjPrice.setText("¥"+usemoney);
        tvWzyjPrice.setText("¥"+regulationsmoney);
        refreshMoney();
    }

    //计算金额
    private void refreshMoney() {
        // The rent total adds rent and basic fee, e.g. "6000" and "500" give 6500.0, shown as
        // ¥6500.0 because a double prints with a decimal part; carmoney must hold a number, which
        // needs a car bean in initView.
        double carTotal= Double.parseDouble(carmoney)+ Double.parseDouble(basicsmoney);
        tvCarTotalPrice.setText("¥"+carTotal);
        // The deposit total adds usemoney and regulationsmoney; it is shown on its own row and is
        // not part of the order price below, which repeats the rent total.
        double yjTotal= Double.parseDouble(usemoney)+ Double.parseDouble(regulationsmoney);
        tvYjTotalPrice.setText("¥"+yjTotal);
        tvOrderPrice.setText("¥"+carTotal);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field; a callback arriving after this has to return before
        // touching any view.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // Each label opens a dialog with the explanation text held at tap time, which is still
        // null if its answer has not arrived; tvGoZu submits the order.
        switch (v.getId()) {
            case R.id.tvJcfwfsm://服务费
                CustomHintDialog customHintDialog = new CustomHintDialog(mContext, "费用说明", jcfwsm, "我知道了");
                customHintDialog.show();
                break;
            case R.id.tvSjfwfsm://服务费
                CustomHintDialog customHintDialog1 = new CustomHintDialog(mContext, "费用说明", sjfwsm, "我知道了");
                customHintDialog1.show();
                break;
            case R.id.tvYcyjsm://押金说明
                CustomHintDialog customHintDialog2 = new CustomHintDialog(mContext, "费用说明", ycyjsm, "我知道了");
                customHintDialog2.show();
                break;
            case R.id.tvWzyjfsm://违章金说明
                CustomHintDialog customHintDialog3 = new CustomHintDialog(mContext, "费用说明", wzyjsm, "我知道了");
                customHintDialog3.show();
                break;
            case R.id.tvGoZu:
                addrentcarorder();
                break;
        }
    }

    @Override
    public String getTitleName() {
        return "确认订单";
    }
}
