/*
 * Binds ScclxxFra's six view fields: two EditTexts and four TextViews. The constructor looks each
 * one up by id under the root view, with a type check, and assigns it. unbind nulls all six fields
 * and clears the target. A second unbind throws IllegalStateException.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class ScclxxFra_ViewBinding implements Unbinder {
  private ScclxxFra target;

  @UiThread
  public ScclxxFra_ViewBinding(ScclxxFra target, View source) {
    this.target = target;

    // Binding fails with an exception naming the field if an id is missing or the view is of
    // another type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etCarNum = Utils.findRequiredViewAsType(source, R.id.etCarNum, "field 'etCarNum'", EditText.class);
    target.tvCarNumType = Utils.findRequiredViewAsType(source, R.id.tvCarNumType, "field 'tvCarNumType'", TextView.class);
    target.tvFwd = Utils.findRequiredViewAsType(source, R.id.tvFwd, "field 'tvFwd'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScclxxFra target = this.target;
    // Because the target is cleared right after this check, only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etCarNum = null;
    target.tvCarNumType = null;
    target.tvFwd = null;
    target.tvYear = null;
    target.tvConfirm = null;
  }
}
