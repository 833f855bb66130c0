/*
 * Looks up the gift dialog's eight views by id, stores them in its package-visible fields, and
 * clears them again on unbind. The dialog's ButterKnife.bind call creates this object in
 * onCreateView and keeps it as the Unbinder it calls in onDestroyView.
 */
package com.dorrivik.fyb.ui.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class GiftDialog_ViewBinding implements Unbinder {
  private GiftDialog target;

  @UiThread
  public GiftDialog_ViewBinding(GiftDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout that lacks one of these views fails at bind time and never leaves a null field.
    target.tvBlance = Utils.findRequiredViewAsType(source, R.id.tvBlance, "field 'tvBlance'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tvCharge, "field 'tvCharge'", TextView.class);
    target.tvGift1 = Utils.findRequiredViewAsType(source, R.id.tvGift1, "field 'tvGift1'", TextView.class);
    target.tvGift2 = Utils.findRequiredViewAsType(source, R.id.tvGift2, "field 'tvGift2'", TextView.class);
    target.tvGift3 = Utils.findRequiredViewAsType(source, R.id.tvGift3, "field 'tvGift3'", TextView.class);
    target.tvGift4 = Utils.findRequiredViewAsType(source, R.id.tvGift4, "field 'tvGift4'", TextView.class);
    target.tvGift5 = Utils.findRequiredViewAsType(source, R.id.tvGift5, "field 'tvGift5'", TextView.class);
    target.tvGift6 = Utils.findRequiredViewAsType(source, R.id.tvGift6, "field 'tvGift6'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftDialog target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the destroyed view tree go even while the fragment instance
    // lives on.
    target.tvBlance = null;
    target.tvCharge = null;
    target.tvGift1 = null;
    target.tvGift2 = null;
    target.tvGift3 = null;
    target.tvGift4 = null;
    target.tvGift5 = null;
    target.tvGift6 = null;
  }
}
