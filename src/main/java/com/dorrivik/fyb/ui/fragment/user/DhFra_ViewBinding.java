/*
 * Finds DhFra's four views by id in the inflated layout and assigns them to its package-visible
 * fields, failing at once if an id is missing or has another type. unbind clears the target and
 * the fields, so no views are held after onDestroyView.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class DhFra_ViewBinding implements Unbinder {
  private DhFra target;

  @UiThread
  public DhFra_ViewBinding(DhFra target, View source) {
    this.target = target;

    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.etCodes = Utils.findRequiredViewAsType(source, R.id.etCodes, "field 'etCodes'", EditText.class);
    target.tvExplains = Utils.findRequiredViewAsType(source, R.id.tvExplains, "field 'tvExplains'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DhFra target = this.target;
    // A null target means unbind already ran, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirm = null;
    target.ivImage = null;
    target.etCodes = null;
    target.tvExplains = null;
  }
}
