/*
 * Connects each annotated view field of TimeChooseDialogFra to its view in the inflated layout and
 * clears those fields when the fragment's view is destroyed. The constructor runs through
 * ButterKnife.bind in onCreateView, and unbind runs from onDestroyView. Between those two calls
 * every bound field is non-null.
 */
package com.dorrivik.fyb.ui.fragment.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.dorrivik.fyb.R;

public class TimeChooseDialogFra_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private TimeChooseDialogFra target;

  @UiThread
  public TimeChooseDialogFra_ViewBinding(TimeChooseDialogFra target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted field name is used in that error.
    target.wheelViewDay = Utils.findRequiredViewAsType(source, R.id.wheelViewDay, "field 'wheelViewDay'", WheelView.class);
    target.wheelViewHour = Utils.findRequiredViewAsType(source, R.id.wheelViewHour, "field 'wheelViewHour'", WheelView.class);
    target.wheelViewMinute = Utils.findRequiredViewAsType(source, R.id.wheelViewMinute, "field 'wheelViewMinute'", WheelView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.llStartTime = Utils.findRequiredViewAsType(source, R.id.llStartTime, "field 'llStartTime'", LinearLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.llEndTime = Utils.findRequiredViewAsType(source, R.id.llEndTime, "field 'llEndTime'", LinearLayout.class);
    target.tvStartTimeShow = Utils.findRequiredViewAsType(source, R.id.tvStartTimeShow, "field 'tvStartTimeShow'", TextView.class);
    target.tvEndTimeShow = Utils.findRequiredViewAsType(source, R.id.tvEndTimeShow, "field 'tvEndTimeShow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeChooseDialogFra target = this.target;
    // A second unbind fails here rather than silently clearing fields on a fragment it no longer
    // tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be collected while the fragment
    // instance lives on.
    target.wheelViewDay = null;
    target.wheelViewHour = null;
    target.wheelViewMinute = null;
    target.tvCancel = null;
    target.tvHint = null;
    target.tvNext = null;
    target.tvStartTime = null;
    target.llStartTime = null;
    target.tvEndTime = null;
    target.llEndTime = null;
    target.tvStartTimeShow = null;
    target.tvEndTimeShow = null;
  }
}
