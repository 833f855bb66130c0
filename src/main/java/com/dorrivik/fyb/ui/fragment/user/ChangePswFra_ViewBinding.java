/*
 * Binds the old, new and confirm password fields and the submit button of a ChangePswFra from its
 * inflated root. On unbind it nulls them, so the fragment keeps no reference to a destroyed view
 * tree.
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

public class ChangePswFra_ViewBinding implements Unbinder {
    private ChangePswFra target;

    @UiThread
    public ChangePswFra_ViewBinding(ChangePswFra target, View source) {
        this.target = target;

        target.etOldPsw = Utils.findRequiredViewAsType(source, R.id.etOldPsw, "field 'etOldPsw'", EditText.class);
        target.etNewPsw = Utils.findRequiredViewAsType(source, R.id.etNewPsw, "field 'etNewPsw'", EditText.class);
        target.etConfirmPsw = Utils.findRequiredViewAsType(source, R.id.etConfirmPsw, "field 'etConfirmPsw'", EditText.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePswFra target = this.target;
        // A second unbind finds target already null and throws. This is why ChangePswFra calls
        // unbind only once, from onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etOldPsw = null;
        target.etNewPsw = null;
        target.etConfirmPsw = null;
        target.tvSubmit = null;
    }
}
