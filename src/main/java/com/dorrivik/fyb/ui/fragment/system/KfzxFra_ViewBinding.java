/*
 * Fills KfzxFra's tvHotline, tvWx and tvServiceHours from the views with the same ids under
 * source; each must exist and be a TextView. unbind nulls target first and then the three fields.
 * A repeated unbind therefore throws IllegalStateException instead of clearing twice.
 */
package com.dorrivik.fyb.ui.fragment.system;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class KfzxFra_ViewBinding implements Unbinder {
    private KfzxFra target;

    @UiThread
    public KfzxFra_ViewBinding(KfzxFra target, View source) {
        this.target = target;

        target.tvHotline = Utils.findRequiredViewAsType(source, R.id.tvHotline, "field 'tvHotline'", TextView.class);
        target.tvWx = Utils.findRequiredViewAsType(source, R.id.tvWx, "field 'tvWx'", TextView.class);
        target.tvServiceHours = Utils.findRequiredViewAsType(source, R.id.tvServiceHours, "field 'tvServiceHours'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KfzxFra target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHotline = null;
        target.tvWx = null;
        target.tvServiceHours = null;
    }
}
