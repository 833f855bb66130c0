/*
 * Shows two child fragments, JrsyFra and YsyFra, as swipeable pages under a sliding tab strip.
 * onCreateView builds the fragment list and gives it to a MFragmentStatePagerAdapter with one tab
 * label per page, in the same order. It then links the tab layout to the pager.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.adapter.MFragmentStatePagerAdapter;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Earnings analysis: today's revenue (JrsyFra) and this year's monthly revenue (YsyFra) as tabs.
 */
public class Syfx extends TitleFragment {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_syfx, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new JrsyFra());
        fragments.add(new YsyFra());
        // Using the child fragment manager ties the pages to this fragment rather than to the
        // activity. The title array must match the fragment list one to one: index 0 labels
        // JrsyFra and index 1 labels YsyFra.
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, new String[]{"今日收益", "月收益"}));
        // setViewPager needs the pager's adapter to be already set, so these two calls must keep
        // this order.
        tabLayout.setViewPager(viewPager);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "收益分析";
    }
}
