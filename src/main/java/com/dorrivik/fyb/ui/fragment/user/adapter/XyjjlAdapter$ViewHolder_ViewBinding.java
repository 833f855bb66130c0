/*
 * Fills the three text fields of an XyjjlAdapter row holder from its item view, title, time and
 * amount, and nulls them on unbind. ButterKnife.bind in the holder's constructor reaches this
 * class by its name.
 */
package com.dorrivik.fyb.ui.fragment.user.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class XyjjlAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XyjjlAdapter.ViewHolder target;

  @UiThread
  public XyjjlAdapter$ViewHolder_ViewBinding(XyjjlAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws if item_jl_xyj lacks the id, and names the field in the error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAdTime = Utils.findRequiredViewAsType(source, R.id.tvAdTime, "field 'tvAdTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XyjjlAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAdTime = null;
    target.tvMoney = null;
  }
}
