/*
 * Shows the user's car-center screen. On every resume it posts a "mycarcenter" request for the
 * stored uid, fills the balance and content text from the reply, and caches the balance and three
 * withdrawal values in fields. A withdrawal tap packs those cached strings into a Bundle for
 * SqtxFra, while other taps open fragments through ActivitySwitcher or close the screen. A scroll
 * listener fades the top bar in as the page scrolls. Views are bound in onCreate before initView,
 * so each listener finds its fields set.
 */
package com.dorrivik.fyb.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.http.OkHttpHelper;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.user.ScclxxFra;
import com.dorrivik.fyb.ui.fragment.user.SqtxFra;
import com.dorrivik.fyb.ui.fragment.user.SymxFra;
import com.dorrivik.fyb.ui.fragment.user.UserCarFra;
import com.dorrivik.fyb.utils.SharePrefUtil;
import com.dorrivik.fyb.view.MyScrollView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class WsczAct extends BaseFragAct implements View.OnClickListener {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.tvSqtx)
    TextView tvSqtx;
    @BindView(R.id.tvSymx)
    TextView tvSymx;
    @BindView(R.id.tvClzt)
    TextView tvClzt;
    @BindView(R.id.tvKgsy)
    TextView tvKgsy;
    @BindView(R.id.tvGebz)
    TextView tvGebz;
    @BindView(R.id.tvWzwy)
    TextView tvWzwy;
    @BindView(R.id.tvSccl)
    TextView tvSccl;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvContent)
    TextView tvContent;

    /**
     * Starts as "0" so that a withdrawal tap before the first reply still passes a balance; the
     * three rule fields below stay null until a reply with a dataobject arrives.
     */
    private String money = "0";
    /** The withdrawal rules that SqtxFra shows and applies, from the same answer. */
    private String sxfScale, extraFee, minMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fra_wscz);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ivBack.setOnClickListener(this);
        tvSqtx.setOnClickListener(this);
        tvSymx.setOnClickListener(this);
        tvClzt.setOnClickListener(this);
        tvKgsy.setOnClickListener(this);
        tvGebz.setOnClickListener(this);
        tvWzwy.setOnClickListener(this);
        tvSccl.setOnClickListener(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();

        // Starts the top bar fully transparent. mutate() gives this view its own drawable state,
        // so the alpha change does not spread to other views that use the same background
        // resource.
        rlTop.getBackground().mutate().setAlpha(0);
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {

            @Override
            public void onScroll(int scrollY) {
                // Clamps the scroll offset into the 0..255 alpha range and treats offsets up to 20
                // as 0, so small scrolls keep the bar clear: scrollY 10 gives alpha 0, 120 gives
                // 120, and 600 gives 255.
                if (scrollY >= 255) {
                    scrollY = 255;
                }
                if (scrollY <= 20) {
                    scrollY = 0;
                }
                rlTop.getBackground().mutate().setAlpha(scrollY);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate refreshes the balance and rules each time the
        // user comes back, such as after a screen opened from this one.
        mycarcenter();
    }

    @Override
    public void onClick(View v) {
        // A new Bundle is made on every click, but only the tvSqtx branch fills it; the other
        // branches open their fragments without arguments.
        Bundle bundle=new Bundle();
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSqtx:
                // Passes the last loaded money string.
                // SqtxFra withdraws this money as earnings (type "0") under its rules.
                bundle.putString("type", "0");
                bundle.putString("balance", money);
                bundle.putString("sxfScale", sxfScale);
                bundle.putString("extraFee", extraFee);
                bundle.putString("minMoney", minMoney);

                ActivitySwitcher.startFragment(this, SqtxFra.class,bundle);
                break;
            case R.id.tvClzt:
                ActivitySwitcher.startFragment(this, UserCarFra.class);
                break;
            case R.id.tvSymx:
                ActivitySwitcher.startFragment(this, SymxFra.class);
                break;
            case R.id.tvSccl:
                ActivitySwitcher.startFragment(this, ScclxxFra.class);
                break;

        }
    }


    private void mycarcenter() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cmd", "mycarcenter");
        params.put("uid", SharePrefUtil.getString(this, "uid", ""));
        // The uid comes from shared preferences, or "" when none is stored; the reply is parsed as
        // a ResultBean and handled by the callbacks below.
        OkHttpHelper.getInstance().post_json(this, Url.THE_SERVER_URL, params, new SpotsCallBack<ResultBean>(this) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Balance and content come from dataobject, while the three withdrawal values come
                // from the top level of the same reply. When dataobject is null, nothing is
                // updated and the earlier values stay.
                if (resultBean.dataobject != null) {
                    money = resultBean.dataobject.money;
                    sxfScale = resultBean.sxfScale;
                    extraFee = resultBean.extraFee;
                    minMoney = resultBean.minMoney;

                    tvMoney.setText(resultBean.dataobject.money);
                    tvContent.setText(resultBean.dataobject.content);
                }

            }

            // A failed request leaves the cached fields and the shown text from the previous load
            // in place.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
}
