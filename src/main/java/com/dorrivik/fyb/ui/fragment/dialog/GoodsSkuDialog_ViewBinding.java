/*
 * Finds the SKU dialog's ten views by id and stores them in its fields, and unbind sets them back
 * to null. The dialog creates this object through ButterKnife.bind in onCreateView and calls
 * unbind in onDestroyView.
 */
package com.dorrivik.fyb.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsSkuDialog_ViewBinding implements Unbinder {
  private GoodsSkuDialog target;

  @UiThread
  public GoodsSkuDialog_ViewBinding(GoodsSkuDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view has another
    // type, so every bound field is non-null after construction.
    target.tvSkuPrice = Utils.findRequiredViewAsType(source, R.id.tvSkuPrice, "field 'tvSkuPrice'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSkuStock = Utils.findRequiredViewAsType(source, R.id.tvSkuStock, "field 'tvSkuStock'", TextView.class);
    // The flow layout and the rounded image are typed to their library classes, so the layout must
    // use those exact views under these ids.
    target.skuFlowLayout = Utils.findRequiredViewAsType(source, R.id.skuFlowLayout, "field 'skuFlowLayout'", TagFlowLayout.class);
    target.ivSkuImage = Utils.findRequiredViewAsType(source, R.id.ivSkuImage, "field 'ivSkuImage'", RoundedImageView.class);
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tvReduce, "field 'tvReduce'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSkuDialog target = this.target;
    // Clearing target first makes a second unbind throw, which enforces one unbind per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to a destroyed view tree, so a dialog
    // fragment that outlives its view no longer holds it.
    target.tvSkuPrice = null;
    target.ivClose = null;
    target.tvName = null;
    target.tvSkuStock = null;
    target.skuFlowLayout = null;
    target.ivSkuImage = null;
    target.tvReduce = null;
    target.tvNum = null;
    target.tvAdd = null;
    target.tvConfirm = null;
  }
}
