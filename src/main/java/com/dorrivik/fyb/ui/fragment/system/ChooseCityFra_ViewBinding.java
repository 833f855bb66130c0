/*
 * Binds the city screen's four views from an inflated layout onto the fragment and clears them
 * again. It is the Unbinder that ChooseCityFra stores and later calls unbind on.
 */
package com.dorrivik.fyb.ui.fragment.system;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public class ChooseCityFra_ViewBinding implements Unbinder {
  private ChooseCityFra target;

  @UiThread
  public ChooseCityFra_ViewBinding(ChooseCityFra target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has another type, naming the
    // field in the message.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
    target.tvNowCity = Utils.findRequiredViewAsType(source, R.id.tv_nowCity, "field 'tvNowCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCityFra target = this.target;
    // A second unbind throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mIndexBar = null;
    target.mTvSideBarHint = null;
    target.tvNowCity = null;
  }
}
