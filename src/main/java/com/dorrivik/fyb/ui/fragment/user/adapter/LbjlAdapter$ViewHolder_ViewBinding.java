/*
 * Fills the four text fields of an LbjlAdapter row holder from the row view by id, and nulls them
 * on unbind. Every id must exist as a TextView or the lookup throws, naming the field. unbind may
 * run once; a second call throws IllegalStateException.
 */
package com.dorrivik.fyb.ui.fragment.user.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class LbjlAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    private LbjlAdapter.ViewHolder target;

    @UiThread
    public LbjlAdapter$ViewHolder_ViewBinding(LbjlAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvAdTime = Utils.findRequiredViewAsType(source, R.id.tvAdTime, "field 'tvAdTime'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tvEvaluate, "field 'tvEvaluate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LbjlAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.tvTitle = null;
        target.tvAdTime = null;
        target.tvPrice = null;
        target.tvEvaluate = null;
    }
}
