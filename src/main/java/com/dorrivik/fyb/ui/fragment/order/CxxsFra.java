/*
 * Runs a two-tab filter screen with a price tab and a brand tab, and holds the current filter
 * values: price1, price2 and brandidlist. The values start from this fragment's arguments and are
 * passed on to the child fragments, and later SelectPinPaiEvent messages overwrite them field by
 * field. The done button returns the current values to the host activity. The right navigation
 * action resets them and tells both tabs to clear. EventBus registration in initView is paired
 * with unregistering in onDestroyView.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.content.Intent;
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
import com.dorrivik.fyb.actlink.NaviRightListener;
import com.dorrivik.fyb.adapter.MFragmentStatePagerAdapter;
import com.dorrivik.fyb.event.SelectPinPaiEvent;
import com.dorrivik.fyb.ui.fragment.TitleFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CxxsFra extends TitleFragment implements NaviRightListener {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvDone)
    TextView tvDone;
    Unbinder unbinder;
    PriceFra priceFra;
    PinPaiFra pinPaiFra;

    /**
     * Current filter state, seeded from the arguments and then replaced by non-null event values
     * or reset by onRightClicked.
     */
    private ArrayList<String> brandidlist;
    private String price1;
    private String price2;

    /**
     * The order of this list must match the titles array in initView: index 0 is the price tab and
     * index 1 is the brand tab.
     */
    private List<Fragment> fragments = new ArrayList();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_cxxs, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // This runs on every view creation and is undone in onDestroyView, because EventBus throws
        // if the same subscriber registers twice.
        EventBus.getDefault().register(this);

        brandidlist = getArguments().getStringArrayList("brandidlist");

        price1 = getArguments().getString("price1");
        price2 = getArguments().getString("price2");

        String[] titles = new String[]{"价格", "品牌"};
        priceFra = new PriceFra();
        Bundle bundle = new Bundle();
        bundle.putString("price1", price1);
        bundle.putString("price2", price2);
        priceFra.setArguments(bundle);
        pinPaiFra = new PinPaiFra();
        Bundle bundle1 = new Bundle();
        bundle1.putStringArrayList("brandidlist", brandidlist);
        pinPaiFra.setArguments(bundle1);
        fragments.add(priceFra);
        fragments.add(pinPaiFra);
        // The child fragment manager keeps the tab fragments owned by this fragment rather than by
        // the activity.
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles));
        tabLayout.setViewPager(viewPager);

        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("price1", price1);
                intent.putExtra("price2", price2);
                intent.putStringArrayListExtra("brandidlist", brandidlist);
                // The caller receives the current price range and brand list under the same keys
                // the arguments use, with result code 2.
                act.setResult(2, intent);
                act.finishSelf();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(SelectPinPaiEvent event) {
        // A null field in the event keeps the previous value, so one event can update only the
        // price or only the brands.
        if (event.getPrice1() != null) {
            price1 = event.price1;
        }
        if (event.getPrice2() != null) {
            price2 = event.price2;
        }
        if (event.getBrandidlist() != null) {
            brandidlist = event.brandidlist;
        }
    }

    @Override
    public void onRightClicked(View v) {
        // Prices reset to empty strings rather than null, so pressing done after a reset returns
        // empty values, not missing ones.
        price1 = "";
        price2 = "";
        brandidlist.clear();
        priceFra.clear();
        pinPaiFra.clear();
    }

    @Override
    public int rightText() {
        // Label for the right navigation action, whose click is handled by onRightClicked.
        return R.string.qktj;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getTitleName() {
        return "车型筛选";
    }

}
