/*
 * Connects EvaluateOrderFra's view fields to the inflated layout and later releases them. The
 * constructor looks up each id in the source view and assigns the view to its field. A missing id
 * or a view of another type makes it fail. unbind sets the fields back to null and may run only
 * once.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.view.FeedBackGridView;
import com.makeramen.roundedimageview.RoundedImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class EvaluateOrderFra_ViewBinding implements Unbinder {
  private EvaluateOrderFra target;

  @UiThread
  public EvaluateOrderFra_ViewBinding(EvaluateOrderFra target, View source) {
    // Kept so that unbind reaches the same fragment; null afterwards marks the binding as cleared.
    this.target = target;

    // The field description passed with each lookup is used in the error when the id is absent or
    // the cast fails.
    target.ivSkuImage = Utils.findRequiredViewAsType(source, R.id.ivSkuImage, "field 'ivSkuImage'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSkuName = Utils.findRequiredViewAsType(source, R.id.tvSkuName, "field 'tvSkuName'", TextView.class);
    target.tvSkuPrice = Utils.findRequiredViewAsType(source, R.id.tvSkuPrice, "field 'tvSkuPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", MaterialRatingBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gvImage, "field 'gvImage'", FeedBackGridView.class);
    target.submitTv = Utils.findRequiredViewAsType(source, R.id.submitTv, "field 'submitTv'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateOrderFra target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    // Setting the fields to null drops references to views of the destroyed layout; code that uses
    // them afterwards gets a NullPointerException.
    target.ivSkuImage = null;
    target.tvName = null;
    target.tvSkuName = null;
    target.tvSkuPrice = null;
    target.tvNum = null;
    target.star = null;
    target.etContent = null;
    target.gvImage = null;
    target.submitTv = null;
    target.llTop = null;
    target.tvHint = null;
  }
}
