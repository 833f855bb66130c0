/*
 * Wires SetPayPswFra's annotated fields to views in an inflated layout and clears them again
 * later. The constructor looks up each id under source and casts it to the field's type. The
 * descriptive string is used when a view is missing or has the wrong type. unbind nulls every
 * field and the stored target, so a second call throws IllegalStateException.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SetPayPswFra_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; once it is null the binding counts as released.
     */
    private SetPayPswFra target;

    @UiThread
    public SetPayPswFra_ViewBinding(SetPayPswFra target, View source) {
        this.target = target;

        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.etOldPassword, "field 'etOldPassword'", EditText.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
        target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircleImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetPayPswFra target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhone = null;
        target.etOldPassword = null;
        target.etNewPassword = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.tvSubmit = null;
        target.ivHead = null;
    }
}
