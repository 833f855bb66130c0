/*
 * Connects UserInfoFra's view fields to the views with matching ids under the given root. The
 * constructor looks up every id and fails when a view is missing or of another type, naming the
 * field in the message; unbind sets the same fields back to null so the fragment holds no views
 * after onDestroyView.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoFra_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private UserInfoFra target;

  @UiThread
  public UserInfoFra_ViewBinding(UserInfoFra target, View source) {
    this.target = target;

    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", CircleImageView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'etNickName'", EditText.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.rBtnNan = Utils.findRequiredViewAsType(source, R.id.rBtnNan, "field 'rBtnNan'", RadioButton.class);
    target.rBtnNv = Utils.findRequiredViewAsType(source, R.id.rBtnNv, "field 'rBtnNv'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.llSex = Utils.findRequiredViewAsType(source, R.id.llSex, "field 'llSex'", LinearLayout.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.etAge, "field 'etAge'", EditText.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tvPhoneNum, "field 'tvPhoneNum'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone , "field 'llPhone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoFra target = this.target;
    // A second unbind throws, so each bind must be released exactly once, as UserInfoFra's
    // onDestroyView does.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here; a field added to one list must be added
    // to the other.
    target.ivUserIcon = null;
    target.llHead = null;
    target.etNickName = null;
    target.llName = null;
    target.rBtnNan = null;
    target.rBtnNv = null;
    target.radioGroup = null;
    target.llSex = null;
    target.etAge = null;
    target.tvPhoneNum = null;
    target.llPhone = null;
  }
}
