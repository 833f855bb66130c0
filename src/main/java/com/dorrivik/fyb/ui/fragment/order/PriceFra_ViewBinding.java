/*
 * Sets PriceFra's recyclerView from the source view, throwing if R.id.recyclerView is missing or
 * is not a RecyclerView, and nulls it again in unbind.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

/**
 * Binds the price-range list of PriceFra.
 */
public class PriceFra_ViewBinding implements Unbinder {
  private PriceFra target;

  @UiThread
  public PriceFra_ViewBinding(PriceFra target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceFra target = this.target;
    // Nulling the target makes unbind work once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
