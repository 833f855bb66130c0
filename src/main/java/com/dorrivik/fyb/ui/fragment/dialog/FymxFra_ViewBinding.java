/*
 * Binds FymxFra's twenty-one view fields from the inflated dialog layout and clears them when the
 * fragment's view is destroyed, acting as the Unbinder that ButterKnife.bind returns. Three of the
 * fields are LinearLayout rows that FymxFra may hide, one is the close ImageView, and the rest are
 * TextViews. The constructor fills every field at once, and unbind nulls the same set.
 */
package com.dorrivik.fyb.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class FymxFra_ViewBinding implements Unbinder {
  /**
   * Held only from construction until the first unbind.
   */
  private FymxFra target;

  @UiThread
  public FymxFra_ViewBinding(FymxFra target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    target.tvGoPay = Utils.findRequiredViewAsType(source, R.id.tvGoPay, "field 'tvGoPay'", TextView.class);
    target.tvCarTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvCarTotalPrice, "field 'tvCarTotalPrice'", TextView.class);
    target.tvClzj = Utils.findRequiredViewAsType(source, R.id.tvClzj, "field 'tvClzj'", TextView.class);
    target.tvClzjPrice = Utils.findRequiredViewAsType(source, R.id.tvClzjPrice, "field 'tvClzjPrice'", TextView.class);
    target.tvSmscPrice = Utils.findRequiredViewAsType(source, R.id.tvSmscPrice, "field 'tvSmscPrice'", TextView.class);
    // Row containers are looked up as LinearLayout, so the layout must use that class or a
    // subclass for these ids.
    target.llSendCar = Utils.findRequiredViewAsType(source, R.id.llSendCar, "field 'llSendCar'", LinearLayout.class);
    target.tvSmqcPrice = Utils.findRequiredViewAsType(source, R.id.tvSmqcPrice, "field 'tvSmqcPrice'", TextView.class);
    target.llGetCar = Utils.findRequiredViewAsType(source, R.id.llGetCar, "field 'llGetCar'", LinearLayout.class);
    target.tvJcfwfsm = Utils.findRequiredViewAsType(source, R.id.tvJcfwfsm, "field 'tvJcfwfsm'", TextView.class);
    target.tvJcfwfPrice = Utils.findRequiredViewAsType(source, R.id.tvJcfwfPrice, "field 'tvJcfwfPrice'", TextView.class);
    target.tvSjfwfsm = Utils.findRequiredViewAsType(source, R.id.tvSjfwfsm, "field 'tvSjfwfsm'", TextView.class);
    target.tvSjfwf = Utils.findRequiredViewAsType(source, R.id.tvSjfwf, "field 'tvSjfwf'", TextView.class);
    target.tvSjfwfPrice = Utils.findRequiredViewAsType(source, R.id.tvSjfwfPrice, "field 'tvSjfwfPrice'", TextView.class);
    target.tvYjTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvYjTotalPrice, "field 'tvYjTotalPrice'", TextView.class);
    target.tvYcyjsm = Utils.findRequiredViewAsType(source, R.id.tvYcyjsm, "field 'tvYcyjsm'", TextView.class);
    target.tvYcyjPrice = Utils.findRequiredViewAsType(source, R.id.tvYcyjPrice, "field 'tvYcyjPrice'", TextView.class);
    target.tvWzyjfsm = Utils.findRequiredViewAsType(source, R.id.tvWzyjfsm, "field 'tvWzyjfsm'", TextView.class);
    target.tvWzyjPrice = Utils.findRequiredViewAsType(source, R.id.tvWzyjPrice, "field 'tvWzyjPrice'", TextView.class);
    target.llSjPrice = Utils.findRequiredViewAsType(source, R.id.llSjPrice, "field 'llSjPrice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and then nulling it makes a second unbind fail at once with
    // IllegalStateException.
    FymxFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty-one fields set in the constructor, so none of them may be used after
    // onDestroyView.
    target.ivClose = null;
    target.tvOrderPrice = null;
    target.tvGoPay = null;
    target.tvCarTotalPrice = null;
    target.tvClzj = null;
    target.tvClzjPrice = null;
    target.tvSmscPrice = null;
    target.llSendCar = null;
    target.tvSmqcPrice = null;
    target.llGetCar = null;
    target.tvJcfwfsm = null;
    target.tvJcfwfPrice = null;
    target.tvSjfwfsm = null;
    target.tvSjfwf = null;
    target.tvSjfwfPrice = null;
    target.tvYjTotalPrice = null;
    target.tvYcyjsm = null;
    target.tvYcyjPrice = null;
    target.tvWzyjfsm = null;
    target.tvWzyjPrice = null;
    target.llSjPrice = null;
  }
}
