/*
 * Binds ShoppingFra's view fields by resource id and routes clicks on its two buttons to
 * onViewClicked; unbind later clears those fields and removes the click listeners.
 */
package com.dorrivik.fyb.ui.fragment.main;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorrivik.fyb.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShoppingFra_ViewBinding implements Unbinder {
  /**
   * Not null while bound. unbind sets it to null, so a second unbind throws IllegalStateException.
   */
  private ShoppingFra target;

  /**
   * The buttons are kept here as well, so unbind can still detach their listeners after it clears
   * the fragment's fields.
   */
  private View btnClWxView;
  private View btnClSchoolView;

  @UiThread
  public ShoppingFra_ViewBinding(final ShoppingFra target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted text names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.gvClassify = Utils.findRequiredViewAsType(source, R.id.gvClassify, "field 'gvClassify'", GridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivJfdh = Utils.findRequiredViewAsType(source, R.id.ivJfdh, "field 'ivJfdh'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_cl_wx, "field 'btn_cl_wx' and method 'onViewClicked'");
    target.btn_cl_wx = view;
    btnClWxView = view;
    // The debouncing listener drops a click that comes too soon after one it already handled, then
    // passes the view to onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cl_school, "field 'btn_cl_school' and method 'onViewClicked'");
    target.btn_cl_school = view;
    btnClSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.recyclerView = null;
    target.gvClassify = null;
    target.refreshLayout = null;
    target.ivJfdh = null;
    target.btn_cl_wx = null;
    target.btn_cl_school = null;

    // Removing the listeners means the buttons no longer hold a reference to the fragment.
    btnClWxView.setOnClickListener(null);
    btnClWxView = null;
    btnClSchoolView.setOnClickListener(null);
    btnClSchoolView = null;
  }
}
