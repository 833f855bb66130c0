/*
 * Connects OrderDetailFra to its inflated layout. The constructor looks up each view by id in the
 * given root and stores it in the matching fragment field, and unbind later nulls those fields.
 * OrderDetailFra gets this object from ButterKnife.bind in onCreateView and calls unbind in
 * onDestroyView, so the views are usable only between those two calls.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Function:订单详情
 */
public class OrderDetailFra_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind clears it and uses it to detect a repeated
   * unbind.
   */
  private OrderDetailFra target;

  /**
   * Must run on the UI thread. Every lookup is required, so a layout lacking any of these ids
   * fails binding instead of leaving a field null.
   */
  @UiThread
  public OrderDetailFra_ViewBinding(OrderDetailFra target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. If the view
    // is missing, the quoted field name appears in the error.
    target.tvStateTop = Utils.findRequiredViewAsType(source, R.id.tvStateTop, "field 'tvStateTop'", TextView.class);
    target.ivSkuImage = Utils.findRequiredViewAsType(source, R.id.ivSkuImage, "field 'ivSkuImage'", RoundedImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvSkuName = Utils.findRequiredViewAsType(source, R.id.tvSkuName, "field 'tvSkuName'", TextView.class);
    target.tvSkuPrice = Utils.findRequiredViewAsType(source, R.id.tvSkuPrice, "field 'tvSkuPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tvPhoneNum, "field 'tvPhoneNum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tvPayMoney, "field 'tvPayMoney'", TextView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tvPayMethod, "field 'tvPayMethod'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.tvAdtime = Utils.findRequiredViewAsType(source, R.id.tvAdtime, "field 'tvAdtime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tvPayTime, "field 'tvPayTime'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tvSendTime, "field 'tvSendTime'", TextView.class);
    target.tvReceiptTime = Utils.findRequiredViewAsType(source, R.id.tvReceiptTime, "field 'tvReceiptTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tvMiddle, "field 'tvMiddle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.llPayTime, "field 'llPayTime'", LinearLayout.class);
    target.llSendTime = Utils.findRequiredViewAsType(source, R.id.llSendTime, "field 'llSendTime'", LinearLayout.class);
    target.llReceiptTime = Utils.findRequiredViewAsType(source, R.id.llReceiptTime, "field 'llReceiptTime'", LinearLayout.class);
    target.llPayMethod = Utils.findRequiredViewAsType(source, R.id.llPayMethod, "field 'llPayMethod'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailFra target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields also drops this object's hold on the fragment.
    this.target = null;

    // Nulling every view field stops the fragment from holding the destroyed view hierarchy. Any
    // later access to these fields from the fragment sees null.
    target.tvStateTop = null;
    target.ivSkuImage = null;
    target.tvProductName = null;
    target.tvSkuName = null;
    target.tvSkuPrice = null;
    target.tvNum = null;
    target.tvName = null;
    target.tvPhoneNum = null;
    target.tvAddress = null;
    target.tvPayMoney = null;
    target.tvPayMethod = null;
    target.tvOrderId = null;
    target.tvAdtime = null;
    target.tvPayTime = null;
    target.tvSendTime = null;
    target.tvReceiptTime = null;
    target.tvRemark = null;
    target.tvLeft = null;
    target.tvMiddle = null;
    target.tvRight = null;
    target.llBottom = null;
    target.llPayTime = null;
    target.llSendTime = null;
    target.llReceiptTime = null;
    target.llPayMethod = null;
  }
}
