/*
 * Looks up JrsyFra's five money TextViews by id in the given view and stores them in its fields,
 * failing at once if any id is absent or has another type. unbind sets the target and all five
 * fields to null, so the fragment holds no views after onDestroyView.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class JrsyFra_ViewBinding implements Unbinder {
  private JrsyFra target;

  @UiThread
  public JrsyFra_ViewBinding(JrsyFra target, View source) {
    this.target = target;

    target.tvTodayMoney = Utils.findRequiredViewAsType(source, R.id.tvTodayMoney, "field 'tvTodayMoney'", TextView.class);
    target.tvTcMoney = Utils.findRequiredViewAsType(source, R.id.tvTcMoney, "field 'tvTcMoney'", TextView.class);
    target.tvBtMoney = Utils.findRequiredViewAsType(source, R.id.tvBtMoney, "field 'tvBtMoney'", TextView.class);
    target.tvJlMoney = Utils.findRequiredViewAsType(source, R.id.tvJlMoney, "field 'tvJlMoney'", TextView.class);
    target.tvDfMoney = Utils.findRequiredViewAsType(source, R.id.tvDfMoney, "field 'tvDfMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JrsyFra target = this.target;
    // Throws on a second unbind, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTodayMoney = null;
    target.tvTcMoney = null;
    target.tvBtMoney = null;
    target.tvJlMoney = null;
    target.tvDfMoney = null;
  }
}
