/*
 * Connects DhDetailFra's five bound fields to views inside its layout and nulls them on unbind;
 * ButterKnife.bind finds this class by the fragment's class name plus _ViewBinding.
 */
package com.dorrivik.fyb.ui.fragment.jfdh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.view.MyWebView;

public class DhDetailFra_ViewBinding implements Unbinder {
  private DhDetailFra target;

  @UiThread
  public DhDetailFra_ViewBinding(DhDetailFra target, View source) {
    this.target = target;

    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    target.tvKf = Utils.findRequiredViewAsType(source, R.id.tvKf, "field 'tvKf'", TextView.class);
    target.tvBd = Utils.findRequiredViewAsType(source, R.id.tvBd, "field 'tvBd'", TextView.class);
    // The field myWebView is filled from the view with id webView, so the id, not the field name,
    // must match the layout.
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'myWebView'", MyWebView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DhDetailFra target = this.target;
    // Unbinding twice throws, so each bind may be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.tvKf = null;
    target.tvBd = null;
    target.myWebView = null;
    target.tvAddress = null;
  }
}
