/*
 * Fills the five view fields of a WdyhAdapter row holder from its item view: the avatar, nick
 * name, account, join time and the clickable row. It nulls them on unbind. ButterKnife.bind in the
 * holder's constructor reaches this class by its name.
 */
package com.dorrivik.fyb.ui.fragment.user.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class WdyhAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WdyhAdapter.ViewHolder target;

  @UiThread
  public WdyhAdapter$ViewHolder_ViewBinding(WdyhAdapter.ViewHolder target, View source) {
    this.target = target;

    // ivIcon must be a CircleImageView in item_wdyh, or this typed lookup throws.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    target.tvAdTime = Utils.findRequiredViewAsType(source, R.id.tvAdTime, "field 'tvAdTime'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WdyhAdapter.ViewHolder target = this.target;
    // Unbind works only once; target is nulled first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvNickName = null;
    target.tvAccount = null;
    target.tvAdTime = null;
    target.llItem = null;
  }
}
