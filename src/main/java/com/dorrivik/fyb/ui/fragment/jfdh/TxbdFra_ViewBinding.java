/*
 * Looks up six of TxbdFra's views under the given root and stores them in its fields: the submit
 * text, the tag flow layout, the two edit fields and the two image views. unbind nulls them all
 * again. Every lookup is required, so a missing id or a view of the wrong class makes construction
 * fail. The layout and the field types must therefore be changed together.
 */
package com.dorrivik.fyb.ui.fragment.jfdh;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TxbdFra_ViewBinding implements Unbinder {
  private TxbdFra target;

  @UiThread
  public TxbdFra_ViewBinding(TxbdFra target, View source) {
    this.target = target;

    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.etCoupon = Utils.findRequiredViewAsType(source, R.id.etCoupon, "field 'etCoupon'", EditText.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.etNote, "field 'etNote'", EditText.class);
    target.ivAddImage = Utils.findRequiredViewAsType(source, R.id.ivAddImage, "field 'ivAddImage'", ImageView.class);
    target.ivSf = Utils.findRequiredViewAsType(source, R.id.ivSf, "field 'ivSf'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TxbdFra target = this.target;
    // Unbinding works only once: after target is cleared, another call throws rather than touching
    // the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.flowLayout = null;
    target.etCoupon = null;
    target.etNote = null;
    target.ivAddImage = null;
    target.ivSf = null;
  }
}
