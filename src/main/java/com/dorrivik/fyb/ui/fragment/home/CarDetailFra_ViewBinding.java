/*
 * Connects CarDetailFra's view fields to its layout. The constructor finds each required view by
 * id in the source view, checks its type and stores it on the target, and unbind later sets those
 * fields back to null. The target is held only between these two calls. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.dorrivik.fyb.ui.fragment.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorrivik.fyb.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CarDetailFra_ViewBinding implements Unbinder {
  private CarDetailFra target;

  @UiThread
  public CarDetailFra_ViewBinding(CarDetailFra target, View source) {
    this.target = target;

    // A lookup fails at once if the id is missing from the layout or the view has a different
    // type. The quoted string names the field in that failure.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.tvname, "field 'tvname'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvChangeCity = Utils.findRequiredViewAsType(source, R.id.tvChangeCity, "field 'tvChangeCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarDetailFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind reach the exception above instead of
    // clearing the fields twice.
    this.target = null;

    target.banner = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvname = null;
    target.tvInfo = null;
    target.tvCity = null;
    target.tvChangeCity = null;
  }
}
