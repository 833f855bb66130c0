/*
 * Binds the SlidingTabLayout and the ViewPager of a Syfx layout from its root view. unbind nulls
 * both fields and may run only once.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class Syfx_ViewBinding implements Unbinder {
  private Syfx target;

  @UiThread
  public Syfx_ViewBinding(Syfx target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has another type. Syfx therefore never
    // sees a null tab layout or pager after binding succeeds.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Syfx target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
