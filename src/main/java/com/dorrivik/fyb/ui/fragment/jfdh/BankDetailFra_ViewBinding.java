/*
 * Wires BankDetailFra's tvChaXun and recyclerView fields to views under the given root view, and
 * clears them again on unbind. The constructor must run on the UI thread after the layout is
 * inflated. findRequiredViewAsType fails if either id is absent or if the view is not of the
 * expected type.
 */
package com.dorrivik.fyb.ui.fragment.jfdh;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class BankDetailFra_ViewBinding implements Unbinder {
  private BankDetailFra target;

  @UiThread
  public BankDetailFra_ViewBinding(BankDetailFra target, View source) {
    this.target = target;

    target.tvChaXun = Utils.findRequiredViewAsType(source, R.id.tvChaXun, "field 'tvChaXun'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankDetailFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChaXun = null;
    target.recyclerView = null;
  }
}
