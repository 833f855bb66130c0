/*
 * Connects each @BindView field of CarTypeDetailFra to its view in the inflated layout, and later
 * clears them. The constructor runs through ButterKnife.bind in onCreateView. It looks up every id
 * in the source view and assigns the typed result to the matching field. unbind nulls the same
 * fields and the stored target. A second unbind throws IllegalStateException.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.view.MyGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CarTypeDetailFra_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null marks a binding that has already been
   * cleared.
   */
  private CarTypeDetailFra target;

  @UiThread
  public CarTypeDetailFra_ViewBinding(CarTypeDetailFra target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent from the
    // layout or its view is not of the requested class.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.tvGoZu = Utils.findRequiredViewAsType(source, R.id.tvGoZu, "field 'tvGoZu'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvpname = Utils.findRequiredViewAsType(source, R.id.tvpname, "field 'tvpname'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvvehicleage1 = Utils.findRequiredViewAsType(source, R.id.tvvehicleage1, "field 'tvvehicleage1'", TextView.class);
    target.tvchairs1 = Utils.findRequiredViewAsType(source, R.id.tvchairs1, "field 'tvchairs1'", TextView.class);
    target.tvvehicleage2 = Utils.findRequiredViewAsType(source, R.id.tvvehicleage2, "field 'tvvehicleage2'", TextView.class);
    target.tvdisplacement = Utils.findRequiredViewAsType(source, R.id.tvdisplacement, "field 'tvdisplacement'", TextView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tvType1, "field 'tvType1'", TextView.class);
    target.tvcapacity = Utils.findRequiredViewAsType(source, R.id.tvcapacity, "field 'tvcapacity'", TextView.class);
    target.tvchairs2 = Utils.findRequiredViewAsType(source, R.id.tvchairs2, "field 'tvchairs2'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tvType2, "field 'tvType2'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", TextView.class);
    // The configuration grid must be a MyGridView in the layout, not a plain GridView.
    target.gvConfigures = Utils.findRequiredViewAsType(source, R.id.gvConfigures, "field 'gvConfigures'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarTypeDetailFra target = this.target;
    // Guards against a second unbind; the stored target is the only record of whether clearing
    // already happened.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding keeps no link
    // to the fragment afterwards.
    this.target = null;

    // Nulling every bound field lets the fragment outlive its destroyed view hierarchy without
    // holding those views.
    target.banner = null;
    target.tvGoZu = null;
    target.refreshLayout = null;
    target.tvMoney = null;
    target.tvpname = null;
    target.tvName = null;
    target.tvInfo = null;
    target.tvvehicleage1 = null;
    target.tvchairs1 = null;
    target.tvvehicleage2 = null;
    target.tvdisplacement = null;
    target.tvType1 = null;
    target.tvcapacity = null;
    target.tvchairs2 = null;
    target.tvType2 = null;
    target.tvExplain = null;
    target.gvConfigures = null;
  }
}
