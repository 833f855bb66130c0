/*
 * Shows the user's orders as six swipeable tabs, each an OrderListFra told which orders to list
 * through a "status" argument. initView builds the six pages and puts them in fragments. It hands
 * them, with the titles, to a pager adapter that runs on the child fragment manager, and the tab
 * strip then follows the pager.
 */
package com.dorrivik.fyb.ui.fragment.order;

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

public class UserOrderFra extends TitleFragment {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    Unbinder unbinder;
    /**
     * Pages in tab order, rebuilt by initView each time the view is created.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_user_order, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Titles are listed in the same order as the pages added below; keep both in step when a
        // tab is added or moved.
        String[] titles = new String[]{
                "全部",
                "待付款",
                "待发货",
                "待收货",
                "待评价",
                "退款",
        };
        OrderListFra all = new OrderListFra();
        Bundle bundle1 = new Bundle();
        // The first tab passes an empty status, and the other tabs pass "0" to "4" in tab order.
        bundle1.putString("status", "");
        all.setArguments(bundle1);

        OrderListFra pay = new OrderListFra();
        Bundle bundle2 = new Bundle();
        bundle2.putString("status", "0");
        pay.setArguments(bundle2);

        OrderListFra sendProducts = new OrderListFra();
        Bundle bundle3 = new Bundle();
        bundle3.putString("status", "1");
        sendProducts.setArguments(bundle3);

        OrderListFra confirmReceipt = new OrderListFra();
        Bundle bundle4 = new Bundle();
        bundle4.putString("status", "2");
        confirmReceipt.setArguments(bundle4);

        OrderListFra evaluate = new OrderListFra();
        Bundle bundle5 = new Bundle();
        bundle5.putString("status", "3");
        evaluate.setArguments(bundle5);

        OrderListFra refund = new OrderListFra();
        Bundle bundle6 = new Bundle();
        bundle6.putString("status", "4");
        refund.setArguments(bundle6);

        // A view that is made again (back from the back stack) starts the pages over.
        fragments.clear();
        fragments.add(all);
        fragments.add(pay);
        fragments.add(sendProducts);
        fragments.add(confirmReceipt);
        fragments.add(evaluate);
        fragments.add(refund);

        // The child fragment manager ties the pages' lifetime to this fragment rather than to the
        // activity.
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles));
        // Must come after setAdapter, since the tab strip reads its tabs from the pager's adapter
        // and refuses a pager without one.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "我的订单";
    }
}
