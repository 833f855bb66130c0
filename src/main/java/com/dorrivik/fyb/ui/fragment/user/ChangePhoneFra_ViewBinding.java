/*
 * Looks up the five views of a ChangePhoneFra layout in the given root view and stores them in the
 * fragment's fields, then clears those fields again on unbind. The constructor runs once for each
 * inflated view tree, and each binding may be unbound only once.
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

public class ChangePhoneFra_ViewBinding implements Unbinder {
    private ChangePhoneFra target;

    @UiThread
    public ChangePhoneFra_ViewBinding(ChangePhoneFra target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the stated
        // class. The quoted field name appears in that error message.
        target.tvOldPhone = Utils.findRequiredViewAsType(source, R.id.tvOldPhone, "field 'tvOldPhone'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
        target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePhoneFra target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOldPhone = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.tvSubmit = null;
    }
}
