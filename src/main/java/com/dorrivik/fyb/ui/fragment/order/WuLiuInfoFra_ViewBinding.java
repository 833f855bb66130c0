/*
 * Connects the three view fields of WuLiuInfoFra to views in an inflated layout and clears them
 * again. The constructor looks up each id in source and casts the view to the field's type. unbind
 * drops the target reference and nulls every field, so it can run once per binding.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class WuLiuInfoFra_ViewBinding implements Unbinder {
  private WuLiuInfoFra target;

  @UiThread
  public WuLiuInfoFra_ViewBinding(WuLiuInfoFra target, View source) {
    this.target = target;

    // Fails if the id is missing or the view has the wrong type; the quoted field name appears in
    // that failure message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tvExpressName, "field 'tvExpressName'", TextView.class);
    target.tvExpressNo = Utils.findRequiredViewAsType(source, R.id.tvExpressNo, "field 'tvExpressNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WuLiuInfoFra target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvExpressName = null;
    target.tvExpressNo = null;
  }
}
