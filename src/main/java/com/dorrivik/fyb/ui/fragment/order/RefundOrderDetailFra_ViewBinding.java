/*
 * Finds the twelve views of a RefundOrderDetailFra by id in the root view, checks that each has
 * the expected class, and stores it in the matching field. Unbind nulls all twelve and drops the
 * target. The lookups all run in the constructor, so every field is usable once it returns.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RefundOrderDetailFra_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private RefundOrderDetailFra target;

  @UiThread
  public RefundOrderDetailFra_ViewBinding(RefundOrderDetailFra target, View source) {
    this.target = target;

    // The last argument names the field in the error raised when an id is missing from the layout
    // or a view has a different class.
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
    // ivSkuImage must be a RoundedImageView, not just any ImageView.
    target.ivSkuImage = Utils.findRequiredViewAsType(source, R.id.ivSkuImage, "field 'ivSkuImage'", RoundedImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvSkuName = Utils.findRequiredViewAsType(source, R.id.tvSkuName, "field 'tvSkuName'", TextView.class);
    target.tvSkuPrice = Utils.findRequiredViewAsType(source, R.id.tvSkuPrice, "field 'tvSkuPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tvApplyTime, "field 'tvApplyTime'", TextView.class);
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tvCheckTime, "field 'tvCheckTime'", TextView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tvRefundReason, "field 'tvRefundReason'", TextView.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tvRefundMoney, "field 'tvRefundMoney'", TextView.class);
    target.tvLxkf = Utils.findRequiredViewAsType(source, R.id.tvLxkf, "field 'tvLxkf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundOrderDetailFra target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's old views be garbage collected after its view is
    // destroyed.
    target.ivSuccess = null;
    target.ivSkuImage = null;
    target.tvProductName = null;
    target.tvSkuName = null;
    target.tvSkuPrice = null;
    target.tvNum = null;
    target.tvOrderId = null;
    target.tvApplyTime = null;
    target.tvCheckTime = null;
    target.tvRefundReason = null;
    target.tvRefundMoney = null;
    target.tvLxkf = null;
  }
}
