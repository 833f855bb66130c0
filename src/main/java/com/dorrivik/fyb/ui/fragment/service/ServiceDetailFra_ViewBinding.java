/*
 * Connects ServiceDetailFra's annotated view fields to the views of an inflated layout, and clears
 * them again later. The constructor looks up each id in source and casts it to the field's type;
 * it fails if a view is missing or has another type. unbind nulls every field and may run only
 * once.
 */
package com.dorrivik.fyb.ui.fragment.service;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ServiceDetailFra_ViewBinding implements Unbinder {
  private ServiceDetailFra target;

  @UiThread
  public ServiceDetailFra_ViewBinding(ServiceDetailFra target, View source) {
    this.target = target;

    // The description string is what appears in the error when the id is absent or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tvBusiness, "field 'tvBusiness'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvYd = Utils.findRequiredViewAsType(source, R.id.tvYd, "field 'tvYd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceDetailFra target = this.target;
    // A second unbind throws here, so ServiceDetailFra must call unbind exactly once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llPhone = null;
    target.refreshLayout = null;
    target.tvName = null;
    target.tvBusiness = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvYd = null;
  }
}
