/*
 * Connects GoodsDetailFra's @BindView fields to the views of its inflated layout and releases them
 * again. ButterKnife.bind in onCreateView creates this object, and the fragment keeps it as its
 * Unbinder. The constructor looks up each id under source and assigns it to the matching field,
 * and unbind sets the same fields back to null when onDestroyView calls it.
 */
package com.dorrivik.fyb.ui.fragment.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ymex.widget.banner.Banner;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.view.MyScrollView;
import com.dorrivik.fyb.view.NoScrollWebView;

public class GoodsDetailFra_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private GoodsDetailFra target;

  @UiThread
  public GoodsDetailFra_ViewBinding(GoodsDetailFra target, View source) {
    this.target = target;

    // Throws when the id is missing from source or the view has a different type; the quoted field
    // name is used in that message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", NoScrollWebView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.llEvaluate, "field 'llEvaluate'", LinearLayout.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", TextView.class);
    target.tvPriceDisc = Utils.findRequiredViewAsType(source, R.id.tvPriceDisc, "field 'tvPriceDisc'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tvSales, "field 'tvSales'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTjReason = Utils.findRequiredViewAsType(source, R.id.tvTjReason, "field 'tvTjReason'", TextView.class);
    target.tvChooseGg = Utils.findRequiredViewAsType(source, R.id.tvChooseGg, "field 'tvChooseGg'", TextView.class);
    target.tvMoreEval = Utils.findRequiredViewAsType(source, R.id.tvMoreEval, "field 'tvMoreEval'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tvGoods, "field 'tvGoods'", TextView.class);
    // Marker and section views are bound as plain View, with no type check.
    target.goodsView = Utils.findRequiredView(source, R.id.goodsView, "field 'goodsView'");
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.commentView = Utils.findRequiredView(source, R.id.commentView, "field 'commentView'");
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.detailView = Utils.findRequiredView(source, R.id.detailView, "field 'detailView'");
    target.evaluateView = Utils.findRequiredView(source, R.id.evaluateView, "field 'evaluateView'");
    target.tvDetailWeb = Utils.findRequiredViewAsType(source, R.id.tvDetailWeb, "field 'tvDetailWeb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailFra target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment holds no views once its
    // view is destroyed.
    target.banner = null;
    target.webView = null;
    target.ivBack = null;
    target.llEvaluate = null;
    target.tvBuy = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvPriceDisc = null;
    target.tvSales = null;
    target.tvName = null;
    target.tvTjReason = null;
    target.tvChooseGg = null;
    target.tvMoreEval = null;
    target.scrollView = null;
    target.tvGoods = null;
    target.goodsView = null;
    target.tvComment = null;
    target.commentView = null;
    target.tvDetail = null;
    target.detailView = null;
    target.evaluateView = null;
    target.tvDetailWeb = null;
  }
}
