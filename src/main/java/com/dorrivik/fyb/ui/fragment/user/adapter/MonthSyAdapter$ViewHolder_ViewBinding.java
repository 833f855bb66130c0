/*
 * Connects the six TextViews of a MonthSyAdapter row to the ViewHolder fields of the same names
 * and clears them again in unbind. ButterKnife.bind in the holder's constructor finds this class
 * by the holder's binary name, so the class name has to match the nested class.
 */
package com.dorrivik.fyb.ui.fragment.user.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class MonthSyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. Null afterwards marks the bindings as cleared.
   */
  private MonthSyAdapter.ViewHolder target;

  @UiThread
  public MonthSyAdapter$ViewHolder_ViewBinding(MonthSyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks that id or the view
    // there is not a TextView.
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tvSum, "field 'tvSum'", TextView.class);
    target.tvTcMoney = Utils.findRequiredViewAsType(source, R.id.tvTcMoney, "field 'tvTcMoney'", TextView.class);
    target.tvBtMoney = Utils.findRequiredViewAsType(source, R.id.tvBtMoney, "field 'tvBtMoney'", TextView.class);
    target.tvJlMoney = Utils.findRequiredViewAsType(source, R.id.tvJlMoney, "field 'tvJlMoney'", TextView.class);
    target.tvDfMoney = Utils.findRequiredViewAsType(source, R.id.tvDfMoney, "field 'tvDfMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthSyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the fields are cleared makes a second unbind throw instead of
    // running again.
    this.target = null;

    target.tvMonth = null;
    target.tvSum = null;
    target.tvTcMoney = null;
    target.tvBtMoney = null;
    target.tvJlMoney = null;
    target.tvDfMoney = null;
  }
}
