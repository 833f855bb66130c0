/*
 * Fills FaceToFaceFra's ivEwm, tvInviteCode and tvHint from the views with the same ids under
 * source; findRequiredViewAsType checks each one for presence and type. unbind clears target first
 * and then the three fields. A second unbind therefore finds target null and throws
 * IllegalStateException.
 */
package com.dorrivik.fyb.ui.fragment.system;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class FaceToFaceFra_ViewBinding implements Unbinder {
  private FaceToFaceFra target;

  @UiThread
  public FaceToFaceFra_ViewBinding(FaceToFaceFra target, View source) {
    this.target = target;

    target.ivEwm = Utils.findRequiredViewAsType(source, R.id.ivEwm, "field 'ivEwm'", ImageView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tvInviteCode, "field 'tvInviteCode'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceToFaceFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEwm = null;
    target.tvInviteCode = null;
    target.tvHint = null;
  }
}
