/*
 * Assigns SmrzFra's five annotated views from the inflated layout and clears them later. Every
 * lookup is required, so a missing id or a wrong view type fails in the constructor, with the
 * field name in the message. unbind nulls the target first, so a repeat call throws
 * IllegalStateException.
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

public class SmrzFra_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private SmrzFra target;

    @UiThread
    public SmrzFra_ViewBinding(SmrzFra target, View source) {
        this.target = target;

        target.etun = Utils.findRequiredViewAsType(source, R.id.etun, "field 'etun'", EditText.class);
        target.etIdno = Utils.findRequiredViewAsType(source, R.id.etIdno, "field 'etIdno'", EditText.class);
        target.etno = Utils.findRequiredViewAsType(source, R.id.etno, "field 'etno'", EditText.class);
        target.etcmb = Utils.findRequiredViewAsType(source, R.id.etcmb, "field 'etcmb'", EditText.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SmrzFra target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etun = null;
        target.etIdno = null;
        target.etno = null;
        target.etcmb = null;
        target.tvAdd = null;
    }
}
