/*
 * Sets UserOrderFra's SlidingTabLayout and ViewPager fields from the source view and nulls both in
 * unbind. The fragment must not use either field after that.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

/**
 * Binds the tab strip and the pager of UserOrderFra. A missing id or a wrong view type throws when
 * binding.
 */
public class UserOrderFra_ViewBinding implements Unbinder {
  private UserOrderFra target;

  @UiThread
  public UserOrderFra_ViewBinding(UserOrderFra target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // fails at bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOrderFra target = this.target;
    // The target is checked and then nulled before the fields are cleared, so a repeated unbind
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
