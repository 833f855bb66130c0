/*
 * Looks up the five TextViews by id in the inflated view and stores them in Czsq's package-visible
 * fields. findRequiredViewAsType fails at once if an id is absent or the view has another type.
 * unbind nulls those fields, so the fragment holds no views after onDestroyView.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class Czsq_ViewBinding implements Unbinder {
  private Czsq target;

  @UiThread
  public Czsq_ViewBinding(Czsq target, View source) {
    this.target = target;

    target.tvSelectQuService = Utils.findRequiredViewAsType(source, R.id.tvSelectQuService, "field 'tvSelectQuService'", TextView.class);
    target.tvQuService = Utils.findRequiredViewAsType(source, R.id.tvQuService, "field 'tvQuService'", TextView.class);
    target.tvChooseSj = Utils.findRequiredViewAsType(source, R.id.tvChooseSj, "field 'tvChooseSj'", TextView.class);
    target.tvChooseCar = Utils.findRequiredViewAsType(source, R.id.tvChooseCar, "field 'tvChooseCar'", TextView.class);
    target.tvExplains = Utils.findRequiredViewAsType(source, R.id.tvExplains, "field 'tvExplains'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Czsq target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectQuService = null;
    target.tvQuService = null;
    target.tvChooseSj = null;
    target.tvChooseCar = null;
    target.tvExplains = null;
  }
}
