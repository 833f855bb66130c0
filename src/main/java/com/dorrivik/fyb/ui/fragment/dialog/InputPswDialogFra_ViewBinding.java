/*
 * Binds InputPswDialogFra's back image, ActivationCodeBox and done text by id into its fields, and
 * unbind clears them.
 */
package com.dorrivik.fyb.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.view.ActivationCodeBox;

public class InputPswDialogFra_ViewBinding implements Unbinder {
  private InputPswDialogFra target;

  @UiThread
  public InputPswDialogFra_ViewBinding(InputPswDialogFra target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // Fails at bind time unless the view with this id is an ActivationCodeBox.
    target.activationCode = Utils.findRequiredViewAsType(source, R.id.activationCode, "field 'activationCode'", ActivationCodeBox.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPswDialogFra target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.activationCode = null;
    target.tvDone = null;
  }
}
