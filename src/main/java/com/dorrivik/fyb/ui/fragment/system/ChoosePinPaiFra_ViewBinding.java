/*
 * Binds four views from the brand screen's layout onto ChoosePinPaiFra and nulls them again on
 * unbind. ChoosePinPaiFra stores this Unbinder when its view is created and calls unbind when the
 * view is destroyed.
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

public class ChoosePinPaiFra_ViewBinding implements Unbinder {
  private ChoosePinPaiFra target;

  @UiThread
  public ChoosePinPaiFra_ViewBinding(ChoosePinPaiFra target, View source) {
    this.target = target;

    // Missing ids or a wrong view type fail here at bind time, with the field named in the error.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePinPaiFra target = this.target;
    // Guards against a second unbind; the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mIndexBar = null;
    target.mTvSideBarHint = null;
    target.tvDone = null;
  }
}
