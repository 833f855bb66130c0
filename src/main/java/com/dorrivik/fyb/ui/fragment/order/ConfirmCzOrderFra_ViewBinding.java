/*
 * Connects ConfirmCzOrderFra's annotated view fields to the views of its inflated layout and
 * clears them again. The constructor runs when the fragment calls ButterKnife.bind with its root
 * view, looks up each id in source and assigns the view to the matching field. unbind, called from
 * the fragment's onDestroyView, sets every field back to null. An instance binds once and can be
 * unbound only once.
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

public class ConfirmCzOrderFra_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as already cleared.
   */
  private ConfirmCzOrderFra target;

  @UiThread
  public ConfirmCzOrderFra_ViewBinding(ConfirmCzOrderFra target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, and the quoted field name goes into that error. So a layout change without a
    // matching field change fails here at bind time, not later on first use.
    target.ivCarImage = Utils.findRequiredViewAsType(source, R.id.ivCarImage, "field 'ivCarImage'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tvCarName, "field 'tvCarName'", TextView.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tvCarInfo, "field 'tvCarInfo'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    target.tvSelectQuService = Utils.findRequiredViewAsType(source, R.id.tvSelectQuService, "field 'tvSelectQuService'", TextView.class);
    target.tvQuService = Utils.findRequiredViewAsType(source, R.id.tvQuService, "field 'tvQuService'", TextView.class);
    target.tvZq = Utils.findRequiredViewAsType(source, R.id.tvZq, "field 'tvZq'", TextView.class);
    target.tvCarTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvCarTotalPrice, "field 'tvCarTotalPrice'", TextView.class);
    target.tvClzj = Utils.findRequiredViewAsType(source, R.id.tvClzj, "field 'tvClzj'", TextView.class);
    target.tvClzjPrice = Utils.findRequiredViewAsType(source, R.id.tvClzjPrice, "field 'tvClzjPrice'", TextView.class);
    target.tvJcfwfsm = Utils.findRequiredViewAsType(source, R.id.tvJcfwfsm, "field 'tvJcfwfsm'", TextView.class);
    target.tvJcfwfPrice = Utils.findRequiredViewAsType(source, R.id.tvJcfwfPrice, "field 'tvJcfwfPrice'", TextView.class);
    target.tvYjTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvYjTotalPrice, "field 'tvYjTotalPrice'", TextView.class);
    target.tvYcyjsm = Utils.findRequiredViewAsType(source, R.id.tvYcyjsm, "field 'tvYcyjsm'", TextView.class);
    target.tvYcyjPrice = Utils.findRequiredViewAsType(source, R.id.tvYcyjPrice, "field 'tvYcyjPrice'", TextView.class);
    target.tvWzyjfsm = Utils.findRequiredViewAsType(source, R.id.tvWzyjfsm, "field 'tvWzyjfsm'", TextView.class);
    target.tvWzyjPrice = Utils.findRequiredViewAsType(source, R.id.tvWzyjPrice, "field 'tvWzyjPrice'", TextView.class);
    target.tvSm = Utils.findRequiredViewAsType(source, R.id.tvSm, "field 'tvSm'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    target.tvGoZu = Utils.findRequiredViewAsType(source, R.id.tvGoZu, "field 'tvGoZu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before clearing the views, so a second call
    // finds null and throws instead of running twice.
    ConfirmCzOrderFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, fragment code that reads a view field gets null, which is why the fragment's
    // network callbacks check getView before touching views.
    target.ivCarImage = null;
    target.tvCarName = null;
    target.tvCarInfo = null;
    target.llItem = null;
    target.tvSelectQuService = null;
    target.tvQuService = null;
    target.tvZq = null;
    target.tvCarTotalPrice = null;
    target.tvClzj = null;
    target.tvClzjPrice = null;
    target.tvJcfwfsm = null;
    target.tvJcfwfPrice = null;
    target.tvYjTotalPrice = null;
    target.tvYcyjsm = null;
    target.tvYcyjPrice = null;
    target.tvWzyjfsm = null;
    target.tvWzyjPrice = null;
    target.tvSm = null;
    target.tvOrderPrice = null;
    target.tvGoZu = null;
  }
}
