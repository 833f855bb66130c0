/*
 * Links ConfirmPayOrderFra's four annotated view fields to the views with matching ids and clears
 * them on unbind; a missing or mistyped view fails at bind time.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class ConfirmPayOrderFra_ViewBinding implements Unbinder {
  /**
   * Null once unbound, which marks the binding as used up.
   */
  private ConfirmPayOrderFra target;

  @UiThread
  public ConfirmPayOrderFra_ViewBinding(ConfirmPayOrderFra target, View source) {
    this.target = target;

    // Throws, naming the field, when the id is missing or the view is not a TextView.
    target.tvSelectQuService = Utils.findRequiredViewAsType(source, R.id.tvSelectQuService, "field 'tvSelectQuService'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    target.tvFymx = Utils.findRequiredViewAsType(source, R.id.tvFymx, "field 'tvFymx'", TextView.class);
    target.tvGoPay = Utils.findRequiredViewAsType(source, R.id.tvGoPay, "field 'tvGoPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmPayOrderFra target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the fragment fails with a NullPointerException.
    target.tvSelectQuService = null;
    target.tvOrderPrice = null;
    target.tvFymx = null;
    target.tvGoPay = null;
  }
}
