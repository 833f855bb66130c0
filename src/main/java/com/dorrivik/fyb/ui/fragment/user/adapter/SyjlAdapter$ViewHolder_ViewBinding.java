/*
 * Connects a SyjlAdapter row's CircleImageView and three TextViews to its ViewHolder fields and
 * clears them on unbind.
 */
package com.dorrivik.fyb.ui.fragment.user.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SyjlAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set from construction until the first unbind.
   */
  private SyjlAdapter.ViewHolder target;

  @UiThread
  public SyjlAdapter$ViewHolder_ViewBinding(SyjlAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is absent or its view is not of
    // the requested class.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAdTime = Utils.findRequiredViewAsType(source, R.id.tvAdTime, "field 'tvAdTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyjlAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first turns any second unbind into an IllegalStateException.
    this.target = null;

    target.ivHead = null;
    target.tvTitle = null;
    target.tvAdTime = null;
    target.tvMoney = null;
  }
}
