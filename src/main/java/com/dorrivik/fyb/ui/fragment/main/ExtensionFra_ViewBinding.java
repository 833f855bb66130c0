/*
 * Connects ExtensionFra's view fields to the layout: the constructor finds each view by id in
 * source, checks its type and assigns it to the matching field, and unbind sets them all back to
 * null. If a required view is missing or has the wrong type, findRequiredViewAsType throws and
 * uses the description string in its message.
 */
package com.dorrivik.fyb.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ExtensionFra_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null marks the bindings as cleared.
   */
  private ExtensionFra target;

  @UiThread
  public ExtensionFra_ViewBinding(ExtensionFra target, View source) {
    this.target = target;

    // The quoted field name only labels the error raised when the view is absent or mistyped.
    target.ivBigImage = Utils.findRequiredViewAsType(source, R.id.ivBigImage, "field 'ivBigImage'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
    target.tvZcyq = Utils.findRequiredViewAsType(source, R.id.tvZcyq, "field 'tvZcyq'", TextView.class);
    target.tvMdm = Utils.findRequiredViewAsType(source, R.id.tvMdm, "field 'tvMdm'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivCardView = Utils.findRequiredViewAsType(source, R.id.ivCardView, "field 'ivCardView'", CardView.class);
    target.ivEwm = Utils.findRequiredViewAsType(source, R.id.ivEwm, "field 'ivEwm'", RoundedImageView.class);
    target.tvShareTop = Utils.findRequiredViewAsType(source, R.id.tvShareTop, "field 'tvShareTop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtensionFra target = this.target;
    // Unbinding twice fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the fragment reference before clearing its fields, so this binding no longer holds the
    // fragment.
    this.target = null;

    target.ivBigImage = null;
    target.recyclerView = null;
    target.tvShare = null;
    target.tvZcyq = null;
    target.tvMdm = null;
    target.refreshLayout = null;
    target.ivCardView = null;
    target.ivEwm = null;
    target.tvShareTop = null;
  }
}
