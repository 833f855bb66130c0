/*
 * Connects WdyhFra's annotated view fields to the views in its inflated layout and clears them
 * again. The constructor looks up each id with Utils.findRequiredViewAsType, which fails with an
 * exception naming the field if a view is missing or has the wrong type. unbind nulls the stored
 * target before clearing, so a second call throws instead of running twice. A maintainer who adds
 * a @BindView field must keep the lookup and the clearing in step.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.view.PieChart02View;

public class WdyhFra_ViewBinding implements Unbinder {
  private WdyhFra target;

  @UiThread
  public WdyhFra_ViewBinding(WdyhFra target, View source) {
    this.target = target;

    target.tvTodayNum = Utils.findRequiredViewAsType(source, R.id.tvTodayNum, "field 'tvTodayNum'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.collapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The layout id activity_main is bound to the field activityMain; the field and id names
    // differ on purpose of the mapping here.
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", CoordinatorLayout.class);
    target.chartView = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'chartView'", PieChart02View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WdyhFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.tvTodayNum = null;
    target.tvTotalNum = null;
    target.recyclerView = null;
    target.collapsing = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.activityMain = null;
    target.chartView = null;
  }
}
