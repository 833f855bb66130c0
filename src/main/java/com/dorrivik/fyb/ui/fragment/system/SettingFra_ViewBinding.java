/*
 * Attaches eight views from the settings layout to SettingFra's fields and clears them again. The
 * constructor looks up each view by id with its declared type, and SettingFra then registers click
 * listeners on those views in initView. unbind nulls the same eight fields once; a second call
 * throws.
 */
package com.dorrivik.fyb.ui.fragment.system;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class SettingFra_ViewBinding implements Unbinder {
  /**
   * Kept from construction until the first unbind; once it is null, a repeated unbind is rejected.
   */
  private SettingFra target;

  @UiThread
  public SettingFra_ViewBinding(SettingFra target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so every id here must exist in the settings layout. The quoted field name is used in the
    // error.
    target.tvChangeLoginPsw = Utils.findRequiredViewAsType(source, R.id.tvChangeLoginPsw, "field 'tvChangeLoginPsw'", TextView.class);
    target.tvChangePayPsw = Utils.findRequiredViewAsType(source, R.id.tvChangePayPsw, "field 'tvChangePayPsw'", TextView.class);
    target.tvKf = Utils.findRequiredViewAsType(source, R.id.tvKf, "field 'tvKf'", TextView.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tvFeedback, "field 'tvFeedback'", TextView.class);
    target.tvCacheData = Utils.findRequiredViewAsType(source, R.id.tvCacheData, "field 'tvCacheData'", TextView.class);
    target.llClearCache = Utils.findRequiredViewAsType(source, R.id.llClearCache, "field 'llClearCache'", LinearLayout.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tvLogout, "field 'tvLogout'", TextView.class);
    target.tvVersionCheck = Utils.findRequiredViewAsType(source, R.id.tvVersionCheck, "field 'tvVersionCheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFra target = this.target;
    // One-shot guard: target is copied and cleared before the fields are nulled, so
    // SettingFra.onDestroyView must call unbind exactly once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, SettingFra's view fields are null until onCreateView binds a new layout.
    target.tvChangeLoginPsw = null;
    target.tvChangePayPsw = null;
    target.tvKf = null;
    target.tvFeedback = null;
    target.tvCacheData = null;
    target.llClearCache = null;
    target.tvLogout = null;
    target.tvVersionCheck = null;
  }
}
