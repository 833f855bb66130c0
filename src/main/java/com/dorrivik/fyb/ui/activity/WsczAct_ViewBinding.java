/*
 * Binds the views of WsczAct by looking up each id under a root view and writing it into the
 * activity's matching field, then clears those fields on unbind. The one-argument constructor uses
 * the window's decor view as the root, so it must run after setContentView has inflated the
 * layout. Each instance allows only one unbind.
 */
package com.dorrivik.fyb.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.view.MyScrollView;

public class WsczAct_ViewBinding implements Unbinder {
  private WsczAct target;

  @UiThread
  public WsczAct_ViewBinding(WsczAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WsczAct_ViewBinding(WsczAct target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the given field if the id is missing or the view has
    // another type, so a layout change that drops or retypes one of these views fails at bind time
    // rather than at first use.
    target.tvSqtx = Utils.findRequiredViewAsType(source, R.id.tvSqtx, "field 'tvSqtx'", TextView.class);
    target.tvSymx = Utils.findRequiredViewAsType(source, R.id.tvSymx, "field 'tvSymx'", TextView.class);
    target.tvClzt = Utils.findRequiredViewAsType(source, R.id.tvClzt, "field 'tvClzt'", TextView.class);
    target.tvKgsy = Utils.findRequiredViewAsType(source, R.id.tvKgsy, "field 'tvKgsy'", TextView.class);
    target.tvGebz = Utils.findRequiredViewAsType(source, R.id.tvGebz, "field 'tvGebz'", TextView.class);
    target.tvWzwy = Utils.findRequiredViewAsType(source, R.id.tvWzwy, "field 'tvWzwy'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    target.tvSccl = Utils.findRequiredViewAsType(source, R.id.tvSccl, "field 'tvSccl'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WsczAct target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing again. The activity's
    // fields are then set to null so it no longer holds its views once torn down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSqtx = null;
    target.tvSymx = null;
    target.tvClzt = null;
    target.tvKgsy = null;
    target.tvGebz = null;
    target.tvWzwy = null;
    target.scrollView = null;
    target.ivBack = null;
    target.rlTop = null;
    target.tvSccl = null;
    target.tvMoney = null;
    target.tvContent = null;
  }
}
