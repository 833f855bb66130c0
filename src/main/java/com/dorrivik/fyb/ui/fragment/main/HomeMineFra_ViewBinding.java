/*
 * Connects HomeMineFra's view fields to the views of its inflated layout, and later disconnects
 * them. The constructor runs from ButterKnife.bind in HomeMineFra.onCreateView. It looks up each
 * id in the source view and assigns the view with its expected type. unbind, reached through the
 * Unbinder the fragment keeps, clears the same fields. The two lists must name the same fields, or
 * a view would stay referenced after onDestroyView.
 */
package com.dorrivik.fyb.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeMineFra_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; it also marks whether the bindings are
   * still live.
   */
  private HomeMineFra target;

  @UiThread
  public HomeMineFra_ViewBinding(HomeMineFra target, View source) {
    this.target = target;

    // Each lookup is required. A layout without the id, or with a view of another class, makes the
    // lookup throw, and the message names the field.
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
    target.ivSet = Utils.findRequiredViewAsType(source, R.id.ivSet, "field 'ivSet'", ImageView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.ivIdentityType = Utils.findRequiredViewAsType(source, R.id.ivIdentityType, "field 'ivIdentityType'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.llUserInfo, "field 'llUserInfo'", LinearLayout.class);
    target.tvSymx = Utils.findRequiredViewAsType(source, R.id.tvSymx, "field 'tvSymx'", TextView.class);
    target.tvWdyh = Utils.findRequiredViewAsType(source, R.id.tvWdyh, "field 'tvWdyh'", TextView.class);
    target.tvWddd = Utils.findRequiredViewAsType(source, R.id.tvWddd, "field 'tvWddd'", TextView.class);
    target.tvWdlb = Utils.findRequiredViewAsType(source, R.id.tvWdlb, "field 'tvWdlb'", TextView.class);
    target.tvWszb = Utils.findRequiredViewAsType(source, R.id.tvWszb, "field 'tvWszb'", TextView.class);
    target.tvWgzdzb = Utils.findRequiredViewAsType(source, R.id.tvWgzdzb, "field 'tvWgzdzb'", TextView.class);
    target.tvYhkGl = Utils.findRequiredViewAsType(source, R.id.tvYhkGl, "field 'tvYhkGl'", TextView.class);
    target.tvWdpj = Utils.findRequiredViewAsType(source, R.id.tvWdpj, "field 'tvWdpj'", TextView.class);
    target.tvDzgl = Utils.findRequiredViewAsType(source, R.id.tvDzgl, "field 'tvDzgl'", TextView.class);
    target.tvCjwt = Utils.findRequiredViewAsType(source, R.id.tvCjwt, "field 'tvCjwt'", TextView.class);
    target.tvWdkf = Utils.findRequiredViewAsType(source, R.id.tvWdkf, "field 'tvWdkf'", TextView.class);
    target.tvSmrz = Utils.findRequiredViewAsType(source, R.id.tvSmrz, "field 'tvSmrz'", TextView.class);
    target.tvBacManage = Utils.findRequiredViewAsType(source, R.id.tvBacManage, "field 'tvBacManage'", TextView.class);
    target.tvOnNetScore = Utils.findRequiredViewAsType(source, R.id.tvOnNetScore, "field 'tvOnNetScore'", TextView.class);
    target.tvJd = Utils.findRequiredViewAsType(source, R.id.tvJd, "field 'tvJd'", TextView.class);
    target.tvWalletYi = Utils.findRequiredViewAsType(source, R.id.tvWalletYi, "field 'tvWalletYi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMineFra target = this.target;
    // A second unbind finds target null and throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops holding the fragment.
    this.target = null;

    // Nulling releases the views. Any HomeMineFra code that runs after onDestroyView meets null
    // fields, which is why its onSuccess checks getView first.
    target.ivMessage = null;
    target.ivSet = null;
    target.ivUserIcon = null;
    target.tvNickName = null;
    target.ivIdentityType = null;
    target.tvAddress = null;
    target.llUserInfo = null;
    target.tvSymx = null;
    target.tvWdyh = null;
    target.tvWddd = null;
    target.tvWdlb = null;
    target.tvWszb = null;
    target.tvWgzdzb = null;
    target.tvYhkGl = null;
    target.tvWdpj = null;
    target.tvDzgl = null;
    target.tvCjwt = null;
    target.tvWdkf = null;
    target.tvSmrz = null;
    target.tvBacManage = null;
    target.tvOnNetScore = null;
    target.tvJd = null;
    target.tvWalletYi = null;
  }
}
