/*
 * Fills FeedBackFra's etContent, gvImage and tvSubmit from the views with matching ids under
 * source. findRequiredViewAsType fails on a missing view or a wrong type, such as gvImage not
 * being a FeedBackGridView. unbind nulls target before the three fields, so only the first call
 * succeeds and later calls throw IllegalStateException.
 */
package com.dorrivik.fyb.ui.fragment.system;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.view.FeedBackGridView;

public class FeedBackFra_ViewBinding implements Unbinder {
    private FeedBackFra target;

    @UiThread
    public FeedBackFra_ViewBinding(FeedBackFra target, View source) {
        this.target = target;

        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        target.gvImage = Utils.findRequiredViewAsType(source, R.id.gvImage, "field 'gvImage'", FeedBackGridView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackFra target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;
        target.gvImage = null;
        target.tvSubmit = null;
    }
}
