/*
 * When bound, finds WebShareFra's webView by id as a MyWebView, and sets it back to null on
 * unbind. A missing view or a view of another type makes findRequiredViewAsType fail at bind time.
 */
package com.dorrivik.fyb.ui.fragment.system;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.view.MyWebView;

public class WebShareFra_ViewBinding implements Unbinder {
  private WebShareFra target;

  @UiThread
  public WebShareFra_ViewBinding(WebShareFra target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebShareFra target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
