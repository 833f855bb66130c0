/*
 * Fills GiftFra's view fields from an inflated layout and clears them again. The constructor looks
 * up each id in the source view and assigns the result to the matching field, and unbind sets the
 * same fields back to null. ButterKnife.bind in GiftFra.onCreateView builds this object, and
 * GiftFra.onDestroyView calls unbind.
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

public class GiftFra_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null after unbind, which is how a second unbind is detected.
   */
  private GiftFra target;

  @UiThread
  public GiftFra_ViewBinding(GiftFra target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tvIntroduction, "field 'tvIntroduction'", TextView.class);
    target.tvTjReason = Utils.findRequiredViewAsType(source, R.id.tvTjReason, "field 'tvTjReason'", TextView.class);
    target.tvMoreEval = Utils.findRequiredViewAsType(source, R.id.tvMoreEval, "field 'tvMoreEval'", TextView.class);
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.llEvaluate, "field 'llEvaluate'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", NoScrollWebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tvPayPrice, "field 'tvPayPrice'", TextView.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.llBuy, "field 'llBuy'", LinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tvGoods, "field 'tvGoods'", TextView.class);
    // The marker views are plain View fields, so they are looked up without a type check.
    target.goodsView = Utils.findRequiredView(source, R.id.goodsView, "field 'goodsView'");
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.commentView = Utils.findRequiredView(source, R.id.commentView, "field 'commentView'");
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.detailView = Utils.findRequiredView(source, R.id.detailView, "field 'detailView'");
    target.tvDetailWeb = Utils.findRequiredViewAsType(source, R.id.tvDetailWeb, "field 'tvDetailWeb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the fragment is dropped first, so later calls hit the IllegalStateException
    // check above.
    this.target = null;

    target.ivBack = null;
    target.banner = null;
    target.tvPrice = null;
    target.tvIntroduction = null;
    target.tvTjReason = null;
    target.tvMoreEval = null;
    target.llEvaluate = null;
    target.webView = null;
    target.scrollView = null;
    target.tvPayPrice = null;
    target.llBuy = null;
    target.tvInfo = null;
    target.tvGoods = null;
    target.goodsView = null;
    target.tvComment = null;
    target.commentView = null;
    target.tvDetail = null;
    target.detailView = null;
    target.tvDetailWeb = null;
  }
}
