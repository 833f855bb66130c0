/*
 * Looks up the sixteen views of CzOrderDetailFra by id in the inflated layout and assigns them to
 * its fields. unbind then releases the fragment and nulls the same fields.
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

/**
 * Each field set in the constructor is nulled in unbind, so the two lists must be kept in step
 * when a view is added or removed.
 */
public class CzOrderDetailFra_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, and a null value marks the bindings as already
   * released.
   */
  private CzOrderDetailFra target;

  @UiThread
  public CzOrderDetailFra_ViewBinding(CzOrderDetailFra target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view is not of the
    // requested type, so a layout mismatch fails as soon as the fragment binds.
    target.tvStateTop = Utils.findRequiredViewAsType(source, R.id.tvStateTop, "field 'tvStateTop'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvcmname = Utils.findRequiredViewAsType(source, R.id.tvcmname, "field 'tvcmname'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvMonths = Utils.findRequiredViewAsType(source, R.id.tvMonths, "field 'tvMonths'", TextView.class);
    target.tvCarmoney = Utils.findRequiredViewAsType(source, R.id.tvCarmoney, "field 'tvCarmoney'", TextView.class);
    target.tvusemoney = Utils.findRequiredViewAsType(source, R.id.tvusemoney, "field 'tvusemoney'", TextView.class);
    target.tvpname1 = Utils.findRequiredViewAsType(source, R.id.tvpname1, "field 'tvpname1'", TextView.class);
    target.tvordernum = Utils.findRequiredViewAsType(source, R.id.tvordernum, "field 'tvordernum'", TextView.class);
    target.tvAdtime = Utils.findRequiredViewAsType(source, R.id.tvAdtime, "field 'tvAdtime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvSm = Utils.findRequiredViewAsType(source, R.id.tvSm, "field 'tvSm'", TextView.class);
    target.tvpaymoney = Utils.findRequiredViewAsType(source, R.id.tvpaymoney, "field 'tvpaymoney'", TextView.class);
    target.tvFymx = Utils.findRequiredViewAsType(source, R.id.tvFymx, "field 'tvFymx'", TextView.class);
    target.tvGoPay = Utils.findRequiredViewAsType(source, R.id.tvGoPay, "field 'tvGoPay'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CzOrderDetailFra target = this.target;
    // A second unbind call fails here, which makes unbinding one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the views are cleared, so this binding no longer
    // holds on to the fragment.
    this.target = null;

    // Nulling the fields lets the destroyed view tree be released while the fragment itself stays
    // alive.
    target.tvStateTop = null;
    target.ivImage = null;
    target.tvcmname = null;
    target.tvInfo = null;
    target.tvMonths = null;
    target.tvCarmoney = null;
    target.tvusemoney = null;
    target.tvpname1 = null;
    target.tvordernum = null;
    target.tvAdtime = null;
    target.tvState = null;
    target.tvSm = null;
    target.tvpaymoney = null;
    target.tvFymx = null;
    target.tvGoPay = null;
    target.llBottom = null;
  }
}
