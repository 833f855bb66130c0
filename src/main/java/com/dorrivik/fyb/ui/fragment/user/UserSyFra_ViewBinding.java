/*
 * Connects UserSyFra's view fields, including the tab layout and pager, to the views with matching
 * ids under the given root. The constructor looks up every id and fails when a view is missing or
 * of another type, naming the field in the message; unbind sets the same fields back to null so
 * the fragment holds no views after onDestroyView.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.fyb.R;

public class UserSyFra_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private UserSyFra target;

  @UiThread
  public UserSyFra_ViewBinding(UserSyFra target, View source) {
    this.target = target;

    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
    target.tvYesterdayMoney = Utils.findRequiredViewAsType(source, R.id.tvYesterdayMoney, "field 'tvYesterdayMoney'", TextView.class);
    target.tvTodayMoney = Utils.findRequiredViewAsType(source, R.id.tvTodayMoney, "field 'tvTodayMoney'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvCz = Utils.findRequiredViewAsType(source, R.id.tvCz, "field 'tvCz'", TextView.class);
    target.tvTx = Utils.findRequiredViewAsType(source, R.id.tvTx, "field 'tvTx'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvSyfx = Utils.findRequiredViewAsType(source, R.id.tvSyfx, "field 'tvSyfx'", TextView.class);
    target.tvDfMoney = Utils.findRequiredViewAsType(source, R.id.tvDfMoney, "field 'tvDfMoney'", TextView.class);
    target.tvTxDf = Utils.findRequiredViewAsType(source, R.id.tvTxDf, "field 'tvTxDf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSyFra target = this.target;
    // A second unbind throws, so each bind must be released exactly once, as UserSyFra's
    // onDestroyView does.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, in the same order; a field added to one
    // list must be added to the other.
    target.tvTotalMoney = null;
    target.tvYesterdayMoney = null;
    target.tvTodayMoney = null;
    target.tvBalance = null;
    target.tvCz = null;
    target.tvTx = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvSyfx = null;
    target.tvDfMoney = null;
    target.tvTxDf = null;
  }
}
