/*
 * Finds the nine views that TxDetailFra uses in its inflated layout and writes them into
 * TxDetailFra's fields, then sets those fields back to null when unbound. The constructor runs
 * when TxDetailFra calls ButterKnife.bind. findRequiredViewAsType fails if any id is missing from
 * the layout or its view has a different type.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class TxDetailFra_ViewBinding implements Unbinder {
  private TxDetailFra target;

  @UiThread
  public TxDetailFra_ViewBinding(TxDetailFra target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvHandlingFee = Utils.findRequiredViewAsType(source, R.id.tvHandlingFee, "field 'tvHandlingFee'", TextView.class);
    target.tvActualMoney = Utils.findRequiredViewAsType(source, R.id.tvActualMoney, "field 'tvActualMoney'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tvCardNum, "field 'tvCardNum'", TextView.class);
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tvCheckTime, "field 'tvCheckTime'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TxDetailFra target = this.target;
    // Unbinding is allowed only once: target is cleared before the fields, so a repeated call
    // throws rather than nulling the fields of a fragment that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvHandlingFee = null;
    target.tvActualMoney = null;
    target.tvBankName = null;
    target.tvCardNum = null;
    target.tvCheckTime = null;
    target.tvReason = null;
    target.tvDone = null;
    target.ivState = null;
  }
}
