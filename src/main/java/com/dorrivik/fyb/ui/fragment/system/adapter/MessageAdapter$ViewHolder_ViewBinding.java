/*
 * Wires the six views of a message row into MessageAdapter.ViewHolder and clears them on unbind.
 * Each view is looked up by id in the row view. A missing id, or a view of the wrong type, makes
 * the lookup fail while the holder is being built. The holder drops the returned binder, so its
 * fields stay set for as long as the holder lives.
 */
package com.dorrivik.fyb.ui.fragment.system.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageAdapter.ViewHolder target;

  @UiThread
  public MessageAdapter$ViewHolder_ViewBinding(MessageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    // vDot is taken as a plain View with no type check, since only its visibility is used.
    target.vDot = Utils.findRequiredView(source, R.id.vDot, "field 'vDot'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvAdTime = Utils.findRequiredViewAsType(source, R.id.tvAdTime, "field 'tvAdTime'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, because target is set to null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.vDot = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvAdTime = null;
    target.tvDelete = null;
  }
}
