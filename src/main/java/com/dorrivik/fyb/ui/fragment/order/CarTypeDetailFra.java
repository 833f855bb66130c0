/*
 * Loads one car model's details by the "pmid" argument and lets the user go on to rent it.
 * initView reads pmid and calls carmodeldetail, whose success callback fills the image banner,
 * price, specs, fuel type labels, configuration grid and description. The price field shown
 * depends on the global AppConsts.type and AppConsts.zuType values. The rent button checks
 * AppConsts.authstate. When it is not "1", a hint dialog opens SmrzFra once dismissed. Otherwise
 * the activity result is set to code 3 with an extra "type" of "done", and the activity finishes.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.content.DialogInterface;
import android.content.Intent;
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

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataobjectBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.dialog.CustomHintDialog;
import com.dorrivik.fyb.ui.fragment.order.adapter.ConfiguresAdapter;
import com.dorrivik.fyb.ui.fragment.user.SmrzFra;
import com.dorrivik.fyb.utils.PicassoUtil;
import com.dorrivik.fyb.view.MyGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class CarTypeDetailFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.tvGoZu)
    TextView tvGoZu;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvpname)
    TextView tvpname;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.tvvehicleage1)
    TextView tvvehicleage1;
    @BindView(R.id.tvchairs1)
    TextView tvchairs1;
    @BindView(R.id.tvvehicleage2)
    TextView tvvehicleage2;
    @BindView(R.id.tvdisplacement)
    TextView tvdisplacement;
    @BindView(R.id.tvType1)
    TextView tvType1;
    @BindView(R.id.tvcapacity)
    TextView tvcapacity;
    @BindView(R.id.tvchairs2)
    TextView tvchairs2;
    @BindView(R.id.tvType2)
    TextView tvType2;
    @BindView(R.id.tvExplain)
    TextView tvExplain;
    @BindView(R.id.gvConfigures)
    MyGridView gvConfigures;
    /**
     * Taken from the "pmid" argument and sent as the "pmid" field of the detail request.
     */
    private String pmid;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_car_type_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    /**
     * Each banner model is cast to String and loaded into the item view, which must be an
     * ImageView, so bean.imagelist has to hold image URL strings.
     */
    private BGABanner.Adapter bannerAdapter = new BGABanner.Adapter() {
        @Override
        public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
            PicassoUtil.setImag(getContext(), (String) model, (ImageView) itemView);
        }
    };

    private void initView() {
        pmid = getArguments().getString("pmid");
        tvGoZu.setOnClickListener(this);
        // The request starts immediately, so all detail views show layout defaults until the
        // response arrives.
        carmodeldetail();
    }

    /**
     * 车型详情
     */
    private void carmodeldetail() {
        Map<String, Object> map = new HashMap<>();
        // Unlike calls with their own Url field, this one goes to THE_SERVER_URL, and the "cmd"
        // value names the operation.
        map.put("cmd", "carmodeldetail");
        map.put("pmid", pmid);
        mOkHttpHelper.post_json(getContext(), Url.THE_SERVER_URL, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                DataobjectBean bean = resultBean.dataobject;
                // A null dataobject leaves every view untouched.
                if (bean != null) {
                    banner.setData(bean.imagelist, null);
                    banner.setAdapter(bannerAdapter);

                    // Six price fields are selected in two steps. AppConsts.type "0", "1" or "2"
                    // picks a pair, then zuType 0 takes the first of the pair and any other zuType
                    // the second. For example, type "1" with zuType 2 shows money4. Any other type
                    // value leaves tvMoney unchanged.
                    switch (AppConsts.type) {
                        case "0":
                            if (AppConsts.zuType == 0) {
                                tvMoney.setText(bean.money1);
                            } else {
                                tvMoney.setText(bean.money2);
                            }
                            break;
                        case "1":
                            if (AppConsts.zuType == 0) {
                                tvMoney.setText(bean.money3);
                            } else {
                                tvMoney.setText(bean.money4);
                            }
                            break;
                        case "2":
                            if (AppConsts.zuType == 0) {
                                tvMoney.setText(bean.money5);
                            } else {
                                tvMoney.setText(bean.money6);
                            }
                            break;
                    }
                    tvpname.setText(bean.pname);
                    // Builds name plus gear position in parentheses, e.g. name "A6" and
                    // gearposition "AT" give "A6(AT)".
                    tvName.setText(bean.name + "(" + bean.gearposition + ")");
                    // Joins displacement and type name with "|", and appends chairs with no
                    // separator.
                    tvInfo.setText(bean.displacement + "|" + bean.typename + bean.chairs);
                    tvchairs1.setText(bean.chairs);
                    tvchairs2.setText(bean.chairs);
                    tvvehicleage1.setText(bean.vehicleage);
                    tvvehicleage2.setText(bean.vehicleage);
                    tvdisplacement.setText(bean.displacement);
                    // Only the codes "0" and "1" map to labels, and the same label goes to both
                    // type views; other codes leave both as they were.
                    switch (bean.type) {
                        case "0":
                            tvType1.setText("油型");
                            tvType2.setText("油型");
                            break;
                        case "1":
                            tvType1.setText("混合");
                            tvType2.setText("混合");
                            break;
                    }
                    tvcapacity.setText(bean.capacity);
                    // The grid gets an adapter only when a configuration list is present;
                    // otherwise it stays empty.
                    if (bean.configuresList != null) {
                        gvConfigures.setAdapter(new ConfiguresAdapter(mContext, bean.configuresList));
                    }
                    tvExplain.setText(bean.descs);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView.
        unbinder.unbind();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvGoZu:
                // Any authstate other than exactly "1" blocks booking and shows the verification
                // hint.
                if (!AppConsts.authstate.equals("1")) {
                    CustomHintDialog customHintDialog = new CustomHintDialog(mContext, "温馨提示！", "您还未实名认证，完成实名认证方可订车！", "立即认证");
                    customHintDialog.show();
                    // The listener is attached after show, and it opens SmrzFra whenever the
                    // dialog is dismissed, whichever way it closes.
                    customHintDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ActivitySwitcher.startFragment(act, SmrzFra.class);
                        }
                    });
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("type", "done");
                    // Result code 3 with extra "type" = "done" is what the launching screen
                    // receives before this activity finishes.
                    act.setResult(3, intent);
                    act.finishSelf();
                }
                break;
        }
    }

    @Override
    public String getTitleName() {
        return "车型详情";
    }
}
