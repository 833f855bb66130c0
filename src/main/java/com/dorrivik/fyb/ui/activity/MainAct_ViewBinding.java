/*
 * Binds MainAct's one view, the tab RadioGroup, from the window's decor view, and nulls it on
 * unbind(); a second unbind() throws.
 */
package com.dorrivik.fyb.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class MainAct_ViewBinding implements Unbinder {
  private MainAct target;

  @UiThread
  public MainAct_ViewBinding(MainAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainAct_ViewBinding(MainAct target, View source) {
    this.target = target;

    // A missing rgTabs view, or one that is not a RadioGroup, fails here with an exception naming
    // the field.
    target.rgTabs = Utils.findRequiredViewAsType(source, R.id.rgTabs, "field 'rgTabs'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgTabs = null;
  }
}
