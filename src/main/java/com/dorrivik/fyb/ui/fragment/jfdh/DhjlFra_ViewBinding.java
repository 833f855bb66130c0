/*
 * Assigns DhjlFra's viewPager and tabLayout from views under the given root, failing if either id
 * is missing or holds another view type, and nulls both fields on unbind. unbind sets target to
 * null first, so a second call throws IllegalStateException instead of clearing the fields twice.
 */
package com.dorrivik.fyb.ui.fragment.jfdh;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;
import com.flyco.tablayout.SlidingTabLayout;

public class DhjlFra_ViewBinding implements Unbinder {
  private DhjlFra target;

  @UiThread
  public DhjlFra_ViewBinding(DhjlFra target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DhjlFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
