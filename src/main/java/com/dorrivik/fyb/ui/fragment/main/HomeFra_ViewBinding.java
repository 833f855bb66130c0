/*
 * Fills HomeFra's six view fields by looking each id up in the source view, throwing when a view
 * is missing or has the wrong type, with the field name in the message. HomeFra creates it through
 * ButterKnife.bind in onCreateView and calls unbind from onDestroyView, which sets the fields back
 * to null.
 */
package com.dorrivik.fyb.ui.fragment.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.widget.VerticalViewPager;
import com.sunfusheng.marqueeview.MarqueeView;

public class HomeFra_ViewBinding implements Unbinder {
  private HomeFra target;

  @UiThread
  public HomeFra_ViewBinding(HomeFra target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vvp, "field 'mViewPager'", VerticalViewPager.class);
    target.isNewView = Utils.findRequiredView(source, R.id.isNewView, "field 'isNewView'");
    target.flMessage = Utils.findRequiredViewAsType(source, R.id.flMessage, "field 'flMessage'", FrameLayout.class);
    target.marqueeView1 = Utils.findRequiredViewAsType(source, R.id.marqueeView1, "field 'marqueeView1'", MarqueeView.class);
    target.marqueeView2 = Utils.findRequiredViewAsType(source, R.id.marqueeView2, "field 'marqueeView2'", MarqueeView.class);
    target.marqueeView3 = Utils.findRequiredViewAsType(source, R.id.marqueeView3, "field 'marqueeView3'", MarqueeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFra target = this.target;
    // Clearing target here makes a second unbind fail at once instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.isNewView = null;
    target.flMessage = null;
    target.marqueeView1 = null;
    target.marqueeView2 = null;
    target.marqueeView3 = null;
  }
}
