/*
 * Shows the user's earnings: total, yesterday's and today's amounts, balance and dfMoney, above
 * seven tabs of SyListFra pages, each told by a "type" argument which records to list. One request
 * to Url.moneyMingxiList, made when the view is built, fills the figures and keeps the balance,
 * fee and minimum values that the two withdraw buttons pass to SqtxFra. The top-up button opens
 * ChongZhiFra, tvSyfx opens Syfx, and a pay-success event finishes the host activity.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.adapter.MFragmentStatePagerAdapter;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.biz.EventCenter;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class UserSyFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tvYesterdayMoney)
    TextView tvYesterdayMoney;
    @BindView(R.id.tvTodayMoney)
    TextView tvTodayMoney;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvCz)
    TextView tvCz;
    @BindView(R.id.tvTx)
    TextView tvTx;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvSyfx)
    TextView tvSyfx;
    Unbinder unbinder;
    @BindView(R.id.tvDfMoney)
    TextView tvDfMoney;
    @BindView(R.id.tvTxDf)
    TextView tvTxDf;

    /**
     * sxfScale, balance, extraFee, minMoney and dfMoney are copied from the getList answer for the
     * withdraw buttons; they are null until that answer arrives, and a tap before then passes
     * nulls to SqtxFra.
     */
    private String sxfScale;
    private String balance;
    private String extraFee;
    private String minMoney;
    private String dfMoney;
    private List<Fragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_user_sy, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();

        return rootView;
    }

    private void initView() {
        // EVT_PaySuccess makes onEvent finish the host activity.
        eventCenter.registEvent(this, EventCenter.EventType.EVT_PaySuccess);

        tvCz.setOnClickListener(this);
        tvTx.setOnClickListener(this);
        // Same handler as the other buttons, passed as a method reference.
        tvTxDf.setOnClickListener(this::onClick);
        // Title i labels fragments.get(i); the pages below are added in this order with types "",
        // "0", "1", "2", "6", "7" and "8". Example: the fifth title's page gets type "6".
        String[] titles = {"全部", "提成收益", "补贴收益", "活动奖励", "兑分收益", "待确认收益", "收益驳回"};
        SyListFra syFra0 = new SyListFra();
        Bundle bundle0 = new Bundle();
        bundle0.putString("type", "");
        syFra0.setArguments(bundle0);

        SyListFra syFra = new SyListFra();
        Bundle bundle = new Bundle();
        bundle.putString("type", "0");
        syFra.setArguments(bundle);

        SyListFra syFra1 = new SyListFra();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "1");
        syFra1.setArguments(bundle1);

        SyListFra syFra2 = new SyListFra();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "2");
        syFra2.setArguments(bundle2);

        SyListFra syFra3 = new SyListFra();
        Bundle bundle3 = new Bundle();
        bundle3.putString("type", "6");
        syFra3.setArguments(bundle3);

        SyListFra syFra4 = new SyListFra();
        Bundle bundle4 = new Bundle();
        bundle4.putString("type", "7");
        syFra4.setArguments(bundle4);

        SyListFra syFra5 = new SyListFra();
        Bundle bundle5 = new Bundle();
        bundle5.putString("type", "8");
        syFra5.setArguments(bundle5);

        fragments.add(syFra0);
        fragments.add(syFra);
        fragments.add(syFra1);
        fragments.add(syFra2);
        fragments.add(syFra3);
        fragments.add(syFra4);
        fragments.add(syFra5);

        // Child fragment manager, because the pages live inside this fragment.
        MFragmentStatePagerAdapter adapter = new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // Comes after setAdapter, since the tab layout reads its pages and titles from the pager's
        // adapter.
        tabLayout.setViewPager(viewPager);

        tvSyfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitcher.startFragment(act, Syfx.class);
            }
        });

        // Loaded once per created view, not on resume, so the figures stay as first fetched until
        // the view is rebuilt.
        getList();
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        // Only page 1 is requested; this screen reads only the money fields of the answer.
        map.put("nowPage", "1");
        mOkHttpHelper.post_json(getContext(), Url.moneyMingxiList, map, new BaseCallback<ResultBean>() {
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
            public void onSuccess(Response response, ResultBean data) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                balance = data.balance;
                extraFee = data.extraFee;
                sxfScale = data.sxfScale;
                minMoney = data.minMoney;
                dfMoney = data.dfMoney;

                tvTotalMoney.setText(data.totalMoney);
                tvYesterdayMoney.setText(data.yesterdayMoney);
                tvTodayMoney.setText(data.todayMoney);
                tvBalance.setText(data.balance);
                tvDfMoney.setText(data.dfMoney);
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
        switch (event.type) {
            case EVT_PaySuccess:
                // A completed payment closes the host activity through finishSelf.
                act.finishSelf();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tvCz:
                ActivitySwitcher.startFragment(act, ChongZhiFra.class);
                break;

            case R.id.tvTx:
                // Both withdraw buttons send the same keys but differ in source and type: tvTx
                // sends balance with type "0", tvTxDf sends dfMoney under "balance" with type "1".
                // Example: with balance "50" and dfMoney "20", tvTxDf opens SqtxFra with balance
                // "20".
                bundle.putString("sxfScale", sxfScale);
                bundle.putString("balance", balance);
                bundle.putString("extraFee", extraFee);
                bundle.putString("minMoney", minMoney);
                bundle.putString("type", "0");
                ActivitySwitcher.startFragment(act, SqtxFra.class, bundle);
                break;
            case R.id.tvTxDf:
                bundle.putString("sxfScale", sxfScale);
                bundle.putString("balance", dfMoney);
                bundle.putString("extraFee", extraFee);
                bundle.putString("minMoney", minMoney);
                bundle.putString("type", "1");
                ActivitySwitcher.startFragment(act, SqtxFra.class, bundle);
                break;
        }
    }

    @Override
    public String getTitleName() {
        return "副业吧收益";
    }
}
