/*
 * Looks up the three text views of a PaySuccessFra by id in the given root view and stores them in
 * its fields, then nulls those fields again on unbind.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class PaySuccessFra_ViewBinding implements Unbinder {
  private PaySuccessFra target;

  @UiThread
  public PaySuccessFra_ViewBinding(PaySuccessFra target, View source) {
    this.target = target;

    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tvEvaluate, "field 'tvEvaluate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessFra target = this.target;
    // A second unbind throws, because the first one already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirm = null;
    target.tvHint = null;
    target.tvEvaluate = null;
  }
}
