/*
 * Fills the five view fields of a JlAdapter.ViewHolder (image, name, code, time and state) from
 * its row view, and nulls them on unbind. ButterKnife.bind in the holder's constructor builds one
 * of these for each holder. Every lookup is required, so an item_dhjl layout that lacks one of the
 * ids, or holds it as another view class, makes the holder's construction fail. target is cleared
 * first, so unbinding twice throws.
 */
package com.dorrivik.fyb.ui.fragment.jfdh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class JlAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JlAdapter.ViewHolder target;

  @UiThread
  public JlAdapter$ViewHolder_ViewBinding(JlAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.tvAdTime = Utils.findRequiredViewAsType(source, R.id.tvAdTime, "field 'tvAdTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JlAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvAdTime = null;
    target.tvState = null;
  }
}
