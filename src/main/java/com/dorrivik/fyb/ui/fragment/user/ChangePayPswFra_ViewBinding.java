/*
 * Sets the six view fields of ChangePayPswFra from its inflated layout and clears them on unbind.
 * Each view is looked up by id and cast to the stated type. findRequiredViewAsType fails at bind
 * time if a view is absent or of another type, and names the field in its message. The fragment
 * calls unbind from its onDestroyView.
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

public class ChangePayPswFra_ViewBinding implements Unbinder {
    private ChangePayPswFra target;

    @UiThread
    public ChangePayPswFra_ViewBinding(ChangePayPswFra target, View source) {
        this.target = target;

        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
        target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
        target.etPayPsw = Utils.findRequiredViewAsType(source, R.id.etPayPsw, "field 'etPayPsw'", EditText.class);
        target.etConfirmPayPsw = Utils.findRequiredViewAsType(source, R.id.etConfirmPayPsw, "field 'etConfirmPayPsw'", EditText.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePayPswFra target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is set to null before the fields are cleared, so a second unbind throws instead
        // of running again.
        this.target = null;

        target.tvPhone = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.etPayPsw = null;
        target.etConfirmPayPsw = null;
        target.tvSubmit = null;
    }
}
