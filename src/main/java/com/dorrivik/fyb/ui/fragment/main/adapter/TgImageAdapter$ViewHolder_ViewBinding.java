/*
 * Binds the selection overlay and the rounded image of a TgImageAdapter row to its ViewHolder
 * fields, and clears them on unbind.
 */
package com.dorrivik.fyb.ui.fragment.main.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class TgImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TgImageAdapter.ViewHolder target;

  @UiThread
  public TgImageAdapter$ViewHolder_ViewBinding(TgImageAdapter.ViewHolder target, View source) {
    this.target = target;

    // The overlay is looked up as a plain View, so no type check applies to it, unlike the image.
    target.selectView = Utils.findRequiredView(source, R.id.selectView, "field 'selectView'");
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TgImageAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectView = null;
    target.ivImage = null;
  }
}
