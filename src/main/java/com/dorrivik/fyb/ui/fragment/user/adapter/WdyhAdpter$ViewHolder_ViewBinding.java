/*
 * Fills the two text fields of a WdyhAdpter grid cell holder, name and count, from its item view,
 * and nulls them on unbind. ButterKnife.bind in the holder's constructor reaches this class by its
 * name.
 */
package com.dorrivik.fyb.ui.fragment.user.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class WdyhAdpter$ViewHolder_ViewBinding implements Unbinder {
  private WdyhAdpter.ViewHolder target;

  @UiThread
  public WdyhAdpter$ViewHolder_ViewBinding(WdyhAdpter.ViewHolder target, View source) {
    this.target = target;

    // Throws if item_wdyh_grid lacks the id or holds another view type there.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WdyhAdpter.ViewHolder target = this.target;
    // Nulling target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNum = null;
  }
}
