/*
 * Looks up eleven views of a SqtxFra layout and stores them in the fragment's fields. These are
 * several text views, two edit fields, a submit button and a LinearLayout. unbind nulls all eleven
 * and marks the binding as spent.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class SqtxFra_ViewBinding implements Unbinder {
  private SqtxFra target;

  @UiThread
  public SqtxFra_ViewBinding(SqtxFra target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of another class, stops the constructor
    // with an exception naming the field. A layout change that drops any of these ids therefore
    // breaks binding.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tvAllMoney, "field 'tvAllMoney'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.tvDzMoney = Utils.findRequiredViewAsType(source, R.id.tvDzMoney, "field 'tvDzMoney'", TextView.class);
    target.tvSyHint = Utils.findRequiredViewAsType(source, R.id.tvSyHint, "field 'tvSyHint'", TextView.class);
    target.tvDfHint = Utils.findRequiredViewAsType(source, R.id.tvDfHint, "field 'tvDfHint'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    // llBank is bound as a LinearLayout, so the layout element with this id must be a LinearLayout
    // or one of its subclasses.
    target.llBank = Utils.findRequiredViewAsType(source, R.id.llBank, "field 'llBank'", LinearLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SqtxFra target = this.target;
    // Only the first unbind succeeds. target is set to null before the fields are cleared, so a
    // repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.tvMoney = null;
    target.tvAllMoney = null;
    target.tvBankName = null;
    target.etMoney = null;
    target.tvDzMoney = null;
    target.tvSyHint = null;
    target.tvDfHint = null;
    target.tvSubmit = null;
    target.llBank = null;
    target.etRemark = null;
  }
}
