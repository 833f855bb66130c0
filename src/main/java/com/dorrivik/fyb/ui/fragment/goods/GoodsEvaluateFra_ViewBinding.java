/*
 * Connects the evaluation screen to its layout by finding each required view by id in the inflated
 * root and storing it in the matching field of the fragment. unbind later clears those fields and
 * drops the fragment, and a second unbind throws instead of clearing twice.
 */
package com.dorrivik.fyb.ui.fragment.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GoodsEvaluateFra_ViewBinding implements Unbinder {
  private GoodsEvaluateFra target;

  @UiThread
  public GoodsEvaluateFra_ViewBinding(GoodsEvaluateFra target, View source) {
    this.target = target;

    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    // The layout id xRecyclerView fills the field recyclerView; the quoted field name is used only
    // in the exception raised when a view is missing or has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsEvaluateFra target = this.target;
    // Clearing target first makes a repeated unbind fail here rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
