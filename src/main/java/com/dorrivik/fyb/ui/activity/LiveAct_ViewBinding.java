/*
 * Fills LiveAct's view fields from its window. Each id is looked up under the source view and cast
 * to the field's type. A missing view, or one of another type, stops the binding with an exception
 * naming the field. The activity must have set its content view first, since the lookup starts
 * from the decor view. Once unbind() has run the fields are null and this binder holds no
 * activity.
 */
package com.dorrivik.fyb.ui.activity;

import android.view.View;
import android.view.TextureView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;
import androidx.recyclerview.widget.RecyclerView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the 23 annotated views of LiveAct; unbind() sets them back to null.
 */
public class LiveAct_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); that is how a second unbind() is detected.
   */
  private LiveAct target;

  @UiThread
  public LiveAct_ViewBinding(LiveAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveAct_ViewBinding(LiveAct target, View source) {
    this.target = target;

    // The TextureView's id is play_view, the one field here whose id does not match its name.
    target.playView = Utils.findRequiredViewAsType(source, R.id.play_view, "field 'playView'", TextureView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", FrameLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.ivCar, "field 'ivCar'", ImageView.class);
    // The three head images are bound as CircleImageView, so a plain ImageView under these ids
    // fails the cast.
    target.ivHead1 = Utils.findRequiredViewAsType(source, R.id.ivHead1, "field 'ivHead1'", CircleImageView.class);
    target.ivHead2 = Utils.findRequiredViewAsType(source, R.id.ivHead2, "field 'ivHead2'", CircleImageView.class);
    target.ivHead3 = Utils.findRequiredViewAsType(source, R.id.ivHead3, "field 'ivHead3'", CircleImageView.class);
    target.tvAtten = Utils.findRequiredViewAsType(source, R.id.tvAtten, "field 'tvAtten'", TextView.class);
    target.tvSl = Utils.findRequiredViewAsType(source, R.id.tvSl, "field 'tvSl'", TextView.class);
    target.ivUserIconGift = Utils.findRequiredViewAsType(source, R.id.ivUserIconGift, "field 'ivUserIconGift'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.ivNum = Utils.findRequiredViewAsType(source, R.id.ivNum, "field 'ivNum'", ImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tvGiftName, "field 'tvGiftName'", TextView.class);
    // llGift is bound as a FrameLayout, so the layout's llGift view must be a FrameLayout or a
    // subclass of it.
    target.llGift = Utils.findRequiredViewAsType(source, R.id.llGift, "field 'llGift'", FrameLayout.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tvPeopleNum, "field 'tvPeopleNum'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    target.ivOff = Utils.findRequiredViewAsType(source, R.id.ivOff, "field 'ivOff'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAct target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binder no longer keeps
    // the activity reachable.
    this.target = null;

    // Clears every field set in the constructor, in the same order; a field added above needs its
    // line here too.
    target.playView = null;
    target.rvComment = null;
    target.etContent = null;
    target.ivClose = null;
    target.llBottom = null;
    target.parentLayout = null;
    target.ivShare = null;
    target.ivCar = null;
    target.ivHead1 = null;
    target.ivHead2 = null;
    target.ivHead3 = null;
    target.tvAtten = null;
    target.tvSl = null;
    target.ivUserIconGift = null;
    target.tvUserName = null;
    target.ivNum = null;
    target.tvGiftName = null;
    target.llGift = null;
    target.ivUserIcon = null;
    target.tvName = null;
    target.tvPeopleNum = null;
    target.tvSend = null;
    target.ivOff = null;
  }
}
