/*
 * Fills DhSuccessFra's tvSeeJl from the tvSeeJl view under source; findRequiredViewAsType fails
 * when that view is missing or is not a TextView. unbind nulls the field again. unbind works once:
 * a second call throws IllegalStateException because target is already cleared.
 */
package com.dorrivik.fyb.ui.fragment.system;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class DhSuccessFra_ViewBinding implements Unbinder {
  private DhSuccessFra target;

  @UiThread
  public DhSuccessFra_ViewBinding(DhSuccessFra target, View source) {
    this.target = target;

    target.tvSeeJl = Utils.findRequiredViewAsType(source, R.id.tvSeeJl, "field 'tvSeeJl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DhSuccessFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSeeJl = null;
  }
}
