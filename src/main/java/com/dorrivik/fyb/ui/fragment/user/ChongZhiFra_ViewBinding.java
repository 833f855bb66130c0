/*
 * Binds the amount field, the payment radio group and the submit button of a ChongZhiFra from its
 * root view, and clears them on unbind. Both the constructor and unbind are marked for the UI
 * thread.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class ChongZhiFra_ViewBinding implements Unbinder {
  private ChongZhiFra target;

  @UiThread
  public ChongZhiFra_ViewBinding(ChongZhiFra target, View source) {
    this.target = target;

    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.rgPay = Utils.findRequiredViewAsType(source, R.id.rgPay, "field 'rgPay'", RadioGroup.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChongZhiFra target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views of a destroyed layout.
    target.etMoney = null;
    target.rgPay = null;
    target.tvSubmit = null;
  }
}
