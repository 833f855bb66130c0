/*
 * Constructing it fills the activity's fields at once, so it runs after the content view is set;
 * unbind drops the binding's own target before nulling the fields, so a second call throws.
 */
package com.dorrivik.fyb.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrivik.fyb.view.MyScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the 13 annotated views of AnchorHomeAct; unbind() sets them back to null.
 */
public class AnchorHomeAct_ViewBinding implements Unbinder {
  private AnchorHomeAct target;

  @UiThread
  public AnchorHomeAct_ViewBinding(AnchorHomeAct target) {
    // The window's decor view is the root of the search, so any view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorHomeAct_ViewBinding(AnchorHomeAct target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field given in the string, when the id
    // is missing or the view has another type.
    target.ivAnchorIcon = Utils.findRequiredViewAsType(source, R.id.ivAnchorIcon, "field 'ivAnchorIcon'", CircleImageView.class);
    target.ivAnchorBj = Utils.findRequiredViewAsType(source, R.id.ivAnchorBj, "field 'ivAnchorBj'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.tvFanNum = Utils.findRequiredViewAsType(source, R.id.tvFanNum, "field 'tvFanNum'", TextView.class);
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tvAnchorName, "field 'tvAnchorName'", TextView.class);
    target.tvAnchorKf = Utils.findRequiredViewAsType(source, R.id.tvAnchorKf, "field 'tvAnchorKf'", TextView.class);
    target.tvAnchorJj = Utils.findRequiredViewAsType(source, R.id.tvAnchorJj, "field 'tvAnchorJj'", TextView.class);
    target.tvAtten = Utils.findRequiredViewAsType(source, R.id.tvAtten, "field 'tvAtten'", TextView.class);
    target.ivKzb = Utils.findRequiredViewAsType(source, R.id.ivKzb, "field 'ivKzb'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // MyScrollView and the refresh layout are cast to their own classes, so changing the widget
    // type in the layout needs a change here too.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorHomeAct target = this.target;
    // A null target marks a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so work that ends later, such as a network
    // answer, must check them or stop before touching them.
    target.ivAnchorIcon = null;
    target.ivAnchorBj = null;
    target.llTop = null;
    target.tvFanNum = null;
    target.tvAnchorName = null;
    target.tvAnchorKf = null;
    target.tvAnchorJj = null;
    target.tvAtten = null;
    target.ivKzb = null;
    target.ivBack = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
