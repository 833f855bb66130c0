/*
 * Shows exchange records in three swipeable tabs, one per review state, each a DhjlListFra that
 * receives its state as the type argument. initView builds the pages, hands them with their titles
 * to a pager adapter on the child fragment manager, and links the tab strip to the pager;
 * onDestroyView releases the bindings.
 */
package com.dorrivik.fyb.ui.fragment.jfdh;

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

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.adapter.MFragmentStatePagerAdapter;
import com.dorrivik.fyb.ui.fragment.TitleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 积分兑换->兑换记录
 */
public class DhjlFra extends TitleFragment {
    Unbinder unbinder;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    private List<Fragment> fragments = new ArrayList<>();

    //*重写*//
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_dhjl_jfdh, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Titles and pages pair by index: type 0 gets the first title, 1 the second and 2 the
        // third, so their order must match the fragments list.
        String[] mTitles = {"审核中", "审核成功", "审核失败"};

        DhjlListFra f0 = new DhjlListFra();
        Bundle b0 = new Bundle();
        b0.putString("type", "0");
        f0.setArguments(b0);

        DhjlListFra f1 = new DhjlListFra();
        Bundle b1 = new Bundle();
        b1.putString("type", "1");
        f1.setArguments(b1);

        DhjlListFra f2 = new DhjlListFra();
        Bundle b2 = new Bundle();
        b2.putString("type", "2");
        f2.setArguments(b2);

        fragments.add(f0);
        fragments.add(f1);
        fragments.add(f2);
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, mTitles));
        // The tab strip builds its tabs from the pager's adapter, so it is linked only after
        // setAdapter.
        tabLayout.setViewPager(viewPager);
    }

    //*重写销毁*//
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    //*标题*//
    @Override
    public String getTitleName() {
        return "兑换记录";
    }

}
