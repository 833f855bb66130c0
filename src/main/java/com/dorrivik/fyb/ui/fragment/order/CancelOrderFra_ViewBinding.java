/*
 * Sets the reason list and confirm button fields of CancelOrderFra from the source view, and nulls
 * both in unbind, after which the fragment must not touch them.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

/**
 * Binds the reason list and the confirm button of CancelOrderFra. A missing id or a wrong view type
 * throws when binding.
 */
public class CancelOrderFra_ViewBinding implements Unbinder {
  private CancelOrderFra target;

  @UiThread
  public CancelOrderFra_ViewBinding(CancelOrderFra target, View source) {
    // The target is the only link back to the fragment; unbind uses it to reach the fields.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelOrderFra target = this.target;
    // The target is checked and then nulled before the fields are cleared, so unbind runs once. A
    // repeated call throws IllegalStateException instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvConfirm = null;
  }
}
