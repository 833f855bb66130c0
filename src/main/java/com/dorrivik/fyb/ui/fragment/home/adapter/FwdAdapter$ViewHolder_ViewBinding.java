/*
 * Fills the five view fields of a FwdAdapter.ViewHolder from its item view and nulls them on
 * unbind, so the holder keeps no views afterwards. ButterKnife.bind locates this class by the
 * holder's binary name plus _ViewBinding.
 */
package com.dorrivik.fyb.ui.fragment.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class FwdAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FwdAdapter.ViewHolder target;

  @UiThread
  public FwdAdapter$ViewHolder_ViewBinding(FwdAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if an id is absent from the source view or its view has another
    // type.
    target.tvPname = Utils.findRequiredViewAsType(source, R.id.tvPname, "field 'tvPname'", TextView.class);
    target.tvPAddress = Utils.findRequiredViewAsType(source, R.id.tvPAddress, "field 'tvPAddress'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvYd = Utils.findRequiredViewAsType(source, R.id.tvYd, "field 'tvYd'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FwdAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding may be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPname = null;
    target.tvPAddress = null;
    target.tvPrice = null;
    target.tvYd = null;
    target.llItem = null;
  }
}
