/*
 * Connects the sixteen view fields of ZuCheFra to views in the inflated rental layout and later
 * clears them. The constructor runs once per inflated view tree: it looks up each id in source,
 * casts the view to the field's declared type, and stores it on the target. ZuCheFra keeps the
 * returned object as its Unbinder and calls unbind from onDestroyView. That call drops the target
 * reference and nulls every field, so no view stays reachable from the fragment once the view is
 * destroyed.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class ZuCheFra_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its null value is what marks the binding as
   * cleared.
   */
  private ZuCheFra target;

  @UiThread
  public ZuCheFra_ViewBinding(ZuCheFra target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type stops the binding with a
    // message naming the field in quotes. Because all sixteen are assigned here before
    // onCreateView goes on, initView can use any of them without null checks.
    target.tvSelectQuService = Utils.findRequiredViewAsType(source, R.id.tvSelectQuService, "field 'tvSelectQuService'", TextView.class);
    target.ivQc = Utils.findRequiredViewAsType(source, R.id.ivQc, "field 'ivQc'", ImageView.class);
    target.tvQuService = Utils.findRequiredViewAsType(source, R.id.tvQuService, "field 'tvQuService'", TextView.class);
    target.tvSelectHuanService = Utils.findRequiredViewAsType(source, R.id.tvSelectHuanService, "field 'tvSelectHuanService'", TextView.class);
    target.ivSc = Utils.findRequiredViewAsType(source, R.id.ivSc, "field 'ivSc'", ImageView.class);
    target.tvHuanService = Utils.findRequiredViewAsType(source, R.id.tvHuanService, "field 'tvHuanService'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.llStartTime = Utils.findRequiredViewAsType(source, R.id.llStartTime, "field 'llStartTime'", LinearLayout.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tvDays, "field 'tvDays'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.llEndTime = Utils.findRequiredViewAsType(source, R.id.llEndTime, "field 'llEndTime'", LinearLayout.class);
    target.tvChooseSj = Utils.findRequiredViewAsType(source, R.id.tvChooseSj, "field 'tvChooseSj'", TextView.class);
    target.tvChooseCar = Utils.findRequiredViewAsType(source, R.id.tvChooseCar, "field 'tvChooseCar'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.llTime, "field 'llTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZuCheFra target = this.target;
    // A second unbind on the same binding throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so even this call leaves the binding
    // marked as used.
    this.target = null;

    // Nulls the same sixteen fields the constructor filled; a view field added to one list also
    // has to be added to the other.
    target.tvSelectQuService = null;
    target.ivQc = null;
    target.tvQuService = null;
    target.tvSelectHuanService = null;
    target.ivSc = null;
    target.tvHuanService = null;
    target.tvStartDate = null;
    target.tvStartTime = null;
    target.llStartTime = null;
    target.tvDays = null;
    target.tvEndDate = null;
    target.tvEndTime = null;
    target.llEndTime = null;
    target.tvChooseSj = null;
    target.tvChooseCar = null;
    target.llTime = null;
  }
}
