/*
 * Binds the views of CzFymxFra's layout to its package-visible fields and clears them again,
 * acting as the Unbinder that ButterKnife.bind returns. The constructor looks up each id in the
 * inflated view and casts it to the field's type. unbind nulls the same fields, so the fragment
 * holds no views after onDestroyView.
 */
package com.dorrivik.fyb.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class CzFymxFra_ViewBinding implements Unbinder {
  /**
   * Held only from construction until the first unbind.
   */
  private CzFymxFra target;

  @UiThread
  public CzFymxFra_ViewBinding(CzFymxFra target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvCarTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvCarTotalPrice, "field 'tvCarTotalPrice'", TextView.class);
    target.tvClzj = Utils.findRequiredViewAsType(source, R.id.tvClzj, "field 'tvClzj'", TextView.class);
    target.tvClzjPrice = Utils.findRequiredViewAsType(source, R.id.tvClzjPrice, "field 'tvClzjPrice'", TextView.class);
    target.tvJcfwfsm = Utils.findRequiredViewAsType(source, R.id.tvJcfwfsm, "field 'tvJcfwfsm'", TextView.class);
    target.tvJcfwfPrice = Utils.findRequiredViewAsType(source, R.id.tvJcfwfPrice, "field 'tvJcfwfPrice'", TextView.class);
    target.tvYjTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvYjTotalPrice, "field 'tvYjTotalPrice'", TextView.class);
    target.tvYcyjsm = Utils.findRequiredViewAsType(source, R.id.tvYcyjsm, "field 'tvYcyjsm'", TextView.class);
    target.tvYcyjPrice = Utils.findRequiredViewAsType(source, R.id.tvYcyjPrice, "field 'tvYcyjPrice'", TextView.class);
    target.tvWzyjfsm = Utils.findRequiredViewAsType(source, R.id.tvWzyjfsm, "field 'tvWzyjfsm'", TextView.class);
    target.tvWzyjPrice = Utils.findRequiredViewAsType(source, R.id.tvWzyjPrice, "field 'tvWzyjPrice'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    target.tvGoPay = Utils.findRequiredViewAsType(source, R.id.tvGoPay, "field 'tvGoPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and then nulling it makes a second unbind fail at once with
    // IllegalStateException instead of clearing the fragment again.
    CzFymxFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so none of these views may be used after
    // onDestroyView.
    target.ivClose = null;
    target.tvCarTotalPrice = null;
    target.tvClzj = null;
    target.tvClzjPrice = null;
    target.tvJcfwfsm = null;
    target.tvJcfwfPrice = null;
    target.tvYjTotalPrice = null;
    target.tvYcyjsm = null;
    target.tvYcyjPrice = null;
    target.tvWzyjfsm = null;
    target.tvWzyjPrice = null;
    target.tvOrderPrice = null;
    target.tvGoPay = null;
  }
}
