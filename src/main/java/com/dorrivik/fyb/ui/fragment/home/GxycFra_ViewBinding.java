/*
 * Looks up the four text views of GxycFra's layout by id, checks each one's type and stores it on
 * the fragment. unbind clears the four fields and may run only once, because a second call finds
 * target null and throws IllegalStateException.
 */
package com.dorrivik.fyb.ui.fragment.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class GxycFra_ViewBinding implements Unbinder {
  private GxycFra target;

  @UiThread
  public GxycFra_ViewBinding(GxycFra target, View source) {
    this.target = target;

    target.tvQuService = Utils.findRequiredViewAsType(source, R.id.tvQuService, "field 'tvQuService'", TextView.class);
    target.tvHuanService = Utils.findRequiredViewAsType(source, R.id.tvHuanService, "field 'tvHuanService'", TextView.class);
    target.tvChooseSj = Utils.findRequiredViewAsType(source, R.id.tvChooseSj, "field 'tvChooseSj'", TextView.class);
    target.tvChooseCar = Utils.findRequiredViewAsType(source, R.id.tvChooseCar, "field 'tvChooseCar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GxycFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields means this binding no longer refers to the
    // fragment once unbind returns.
    this.target = null;

    target.tvQuService = null;
    target.tvHuanService = null;
    target.tvChooseSj = null;
    target.tvChooseCar = null;
  }
}
