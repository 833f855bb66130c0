/*
 * Binds SourceFragment's tab labels, indicators, divider and container to the inflated layout, and
 * sends clicks on both tab labels to onViewClicked. Each label view is kept in its own field so
 * unbind can remove its click listener. unbind also nulls the bound fields and throws if it is
 * called twice.
 */
package com.dorrivik.fyb.ui.fragment.source;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class SourceFragment_ViewBinding implements Unbinder {
  private SourceFragment target;

  private View view7f090450;

  private View view7f090451;

  @UiThread
  public SourceFragment_ViewBinding(final SourceFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_wx_circle, "field 'tvWxCircle' and method 'onViewClicked'");
    target.tvWxCircle = Utils.castView(view, R.id.tv_wx_circle, "field 'tvWxCircle'", TextView.class);
    view7f090450 = view;
    // DebouncingOnClickListener forwards to doClick and drops clicks that arrive before it
    // re-enables itself on the main thread. A quick double tap therefore runs onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_url, "field 'tvWxUrl' and method 'onViewClicked'");
    target.tvWxUrl = Utils.castView(view, R.id.tv_wx_url, "field 'tvWxUrl'", TextView.class);
    view7f090451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields are typed as plain View, so findRequiredView needs no cast.
    target.vIndicator = Utils.findRequiredView(source, R.id.v_indicator, "field 'vIndicator'");
    target.vIndicator2 = Utils.findRequiredView(source, R.id.v_indicator2, "field 'vIndicator2'");
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWxCircle = null;
    target.tvWxUrl = null;
    target.vIndicator = null;
    target.vIndicator2 = null;
    target.vLine = null;
    target.flMain = null;

    // The listeners are removed before the view references are dropped, so the views no longer
    // hold the fragment through the anonymous listeners.
    view7f090450.setOnClickListener(null);
    view7f090450 = null;
    view7f090451.setOnClickListener(null);
    view7f090451 = null;
  }
}
