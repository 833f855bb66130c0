/*
 * Binds the empty-state layout, the card list, the bank name and card number fields, and the add
 * button of a UserCardFra from its root view. unbind nulls them once and throws if called again.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class UserCardFra_ViewBinding implements Unbinder {
  private UserCardFra target;

  @UiThread
  public UserCardFra_ViewBinding(UserCardFra target, View source) {
    this.target = target;

    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    // The lookup checks only the class, so the element with this id must be a RecyclerView or a
    // subclass. Any missing or mismatched view throws, naming its field.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", RecyclerView.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.etBankName, "field 'etBankName'", EditText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.etCardNum, "field 'etCardNum'", EditText.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCardFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails at once.
    this.target = null;

    target.llNoData = null;
    target.xRecyclerView = null;
    target.etBankName = null;
    target.etCardNum = null;
    target.tvAdd = null;
  }
}
