/*
 * Fills the six view fields of a UserWorkAdapter row holder from its item view: the image, name,
 * order number, text, time and the clickable row. It nulls them on unbind. ButterKnife.bind in the
 * holder's constructor reaches this class by its name, so one instance exists for each holder.
 */
package com.dorrivik.fyb.ui.fragment.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class UserWorkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserWorkAdapter.ViewHolder target;

  @UiThread
  public UserWorkAdapter$ViewHolder_ViewBinding(UserWorkAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // Like every lookup here, this throws if item_user_work lacks tvOrderNum or holds another view
    // type under that id.
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvAdTime = Utils.findRequiredViewAsType(source, R.id.tvAdTime, "field 'tvAdTime'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserWorkAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.tvOrderNum = null;
    target.tvContent = null;
    target.tvAdTime = null;
    target.llItem = null;
  }
}
