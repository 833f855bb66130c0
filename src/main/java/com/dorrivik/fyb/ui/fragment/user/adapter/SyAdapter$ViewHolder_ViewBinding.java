/*
 * Connects a SyAdapter row's views (a CircleImageView, six TextViews and a LinearLayout) to the
 * ViewHolder fields of the same names and releases them in unbind. The lookups run in the
 * constructor, so a layout lacking any of the eight ids fails as soon as the holder is created.
 */
package com.dorrivik.fyb.ui.fragment.user.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SyAdapter.ViewHolder target;

  @UiThread
  public SyAdapter$ViewHolder_ViewBinding(SyAdapter.ViewHolder target, View source) {
    this.target = target;

    // The avatar must be a CircleImageView. findRequiredViewAsType throws if the view under this
    // id has another type.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvTransactionType = Utils.findRequiredViewAsType(source, R.id.tvTransactionType, "field 'tvTransactionType'", TextView.class);
    target.tvAdTime = Utils.findRequiredViewAsType(source, R.id.tvAdTime, "field 'tvAdTime'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvIncome, "field 'tvIncome'", TextView.class);
    target.tvTransactionType1 = Utils.findRequiredViewAsType(source, R.id.tvTransactionType1, "field 'tvTransactionType1'", TextView.class);
    // llItem is looked up like the others, so the layout must contain it too.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the fields are cleared means a repeated unbind throws rather
    // than running twice.
    this.target = null;

    target.ivUserIcon = null;
    target.tvNickName = null;
    target.tvMoney = null;
    target.tvTransactionType = null;
    target.tvAdTime = null;
    target.tvIncome = null;
    target.tvTransactionType1 = null;
    target.llItem = null;
  }
}
