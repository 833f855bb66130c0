/*
 * Builds a form that gathers a service point, a rental length in months and a car, then hands all
 * three to ConfirmCzOrderFra. When the view is created, it fetches an explanation text and the
 * nearby service points, and takes the first point as the default. The user may replace the point
 * through SelectServicePointFra (request code 0) and sets the length in MonthChooseDialogFra. Only
 * after that can the user pick a car through SelectCarFra (request code 2), and that result opens
 * the confirm screen at once. pointid1, months and carBean carry the choices between these steps,
 * and an EVT_DOORDER event closes the hosting activity.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.dialog.MonthChooseDialogFra;
import com.dorrivik.fyb.ui.fragment.map.SelectServicePointFra;
import com.dorrivik.fyb.ui.fragment.order.ConfirmCzOrderFra;
import com.dorrivik.fyb.ui.fragment.order.SelectCarFra;
import com.dorrivik.fyb.utils.BigDecimalUtils;
import com.dorrivik.fyb.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class Czsq extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.tvSelectQuService)
    TextView tvSelectQuService;
    @BindView(R.id.tvQuService)
    TextView tvQuService;
    @BindView(R.id.tvChooseSj)
    TextView tvChooseSj;
    @BindView(R.id.tvChooseCar)
    TextView tvChooseCar;
    @BindView(R.id.tvExplains)
    TextView tvExplains;

    Unbinder unbinder;
    /**
     * Id of the chosen service point, set from the first nearby point or from a manual pick. It
     * stays null if the server returns no point and the user picks none, and it is then passed on
     * as null.
     */
    private String pointid1;
    /**
     * Total rental length in months as a decimal string, e.g. "15" for 1 year and 3 months. It is
     * null until the dialog is confirmed, and while it is null, car selection is blocked.
     */
    private String months;
    /**
     * Car returned by SelectCarFra, reassigned on every request-code-2 result with data, even when
     * that result is null.
     */
    DataListBean carBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_czsq, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        initView();
        return rootView;
    }

    private void initView() {
        // Registering here pairs with onEvent below; without it, the EVT_DOORDER event would never
        // close this screen.
        eventCenter.registEvent(this, EventCenter.EventType.EVT_DOORDER);

        getExplains();
        nearpointlist();
        // Written on every view creation, so it replaces whatever value the shared static held
        // before this screen opened.
        AppConsts.zuType = 1;
        tvChooseSj.setOnClickListener(this);
        // The method reference here and the plain listener above both end in the same onClick,
        // which switches on the view id.
        tvQuService.setOnClickListener(this::onClick);
        tvChooseCar.setOnClickListener(this::onClick);
    }

    private void nearpointlist() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "nearpointlist");
        // cityid, longitude and latitude come from shared state and inherited fields, so the list
        // reflects the position known when the view was built.
        params.put("cityid", AppConsts.currentCityID);
        params.put("longitude", lng);
        params.put("latitude", lat);
        mOkHttpHelper.post_json(getContext(), Url.THE_SERVER_URL, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // no nearby service point: keep the default selection
                if (resultBean.dataList == null || resultBean.dataList.isEmpty()) {
                    return;
                }
                // The first entry of the list becomes the default point, and its name is shown
                // without the trailing '>' that a manual pick adds.
                tvQuService.setText(resultBean.dataList.get(0).name);
                pointid1 = resultBean.dataList.get(0).pointid;
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    private void getExplains() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "getExplains");
        // Type "7" selects which explanation text the server returns; DhFra sends the same command
        // with "8".
        params.put("type", "7");
        mOkHttpHelper.post_json(getContext(), Url.THE_SERVER_URL, params, new BaseCallback<ResultBean>() {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.datastr != null) {
                    // The server text is shown after a fixed prefix label; a null datastr leaves
                    // the layout's own text in place.
                    tvExplains.setText("长租说明：" + resultBean.datastr);
                }
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data) {
            // Request codes must match those passed to startFrgForResult in onClick: 0 for the
            // service point, 2 for the car.
            if (requestCode == 0) {
                DataListBean bean = (DataListBean) data.getSerializableExtra("bean");
                // A manual pick overwrites the default point taken from nearpointlist.
                pointid1 = bean.pointid;
                tvQuService.setText(bean.name + ">");
            } else if (requestCode == 2) {
                carBean = (DataListBean) data.getSerializableExtra("bean");
                if (carBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", carBean);
                    // The point name is read back from the label, so it carries exactly what the
                    // label shows, including the '>' after a manual pick.
                    bundle.putString("pointName1", tvQuService.getText().toString());
                    bundle.putString("pointid1", pointid1);
                    bundle.putString("months", months);

                    ActivitySwitcher.startFragment(act, ConfirmCzOrderFra.class, bundle);
                }
            }
        }
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        super.onEvent(event);
        // Finishes the whole activity, not just this fragment.
        if (event.type.equals(EventCenter.EventType.EVT_DOORDER)) {
            act.finishSelf();
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "长租申请";
    }

    @Override
    public void onClick(View view) {
        // Created for every click but filled only in the car case.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tvQuService:
                ActivitySwitcher.startFrgForResult(getActivity(), SelectServicePointFra.class, 0);

                break;
            case R.id.tvChooseSj:
                new MonthChooseDialogFra().setOnConfirmClick(new MonthChooseDialogFra.OnConfirmClick() {
                    @Override
                    public void onConform(String years, String months) {
                        // Example: years "2" and months "3" show "2年/3月" and store 2 × 12 + 3 =
                        // 27. Years "0" and months "5" show "5月" and store "5".
                        if (BigDecimalUtils.compare(years, "0") > 0) {
                            tvChooseSj.setText(years + "年/" + months + "月");
                            Czsq.this.months = (Integer.parseInt(years) * 12 + Integer.parseInt(months)) + "";
                        } else {
                            tvChooseSj.setText(months + "月");
                            Czsq.this.months = months;
                        }
                    }
                }).show(getActivity().getSupportFragmentManager(), "Menu");
                break;
            case R.id.tvChooseCar:
                // The car result opens the confirm screen at once with months in its bundle, so
                // the length must be chosen before a car.
                if (months == null) {
                    ToastUtil.show("请选择预计周期");
                    return;
                }
                // Sends the current point id to SelectCarFra; it may still be null.
                bundle.putString("pointid", pointid1);
                ActivitySwitcher.startFrgForResult(act, SelectCarFra.class, bundle, 2);
                break;
        }
    }


}
