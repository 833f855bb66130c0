/*
 * Binds GjjFra's two TextViews by id when constructed, failing at once if either is missing or has
 * another type. unbind nulls them and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class GjjFra_ViewBinding implements Unbinder {
  private GjjFra target;

  @UiThread
  public GjjFra_ViewBinding(GjjFra target, View source) {
    this.target = target;

    target.tvSyjl = Utils.findRequiredViewAsType(source, R.id.tvSyjl, "field 'tvSyjl'", TextView.class);
    target.tvDmoney = Utils.findRequiredViewAsType(source, R.id.tvDmoney, "field 'tvDmoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GjjFra target = this.target;
    // A cleared target marks bindings that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSyjl = null;
    target.tvDmoney = null;
  }
}
