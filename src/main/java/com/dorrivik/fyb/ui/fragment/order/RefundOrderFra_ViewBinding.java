/*
 * Connects RefundOrderFra's fields to its inflated views. ButterKnife.bind in onCreateView creates
 * this object, and the constructor looks each id up in the root view and assigns the matching
 * field. unbind, called from onDestroyView, nulls the same nine fields so that no view outlives
 * the fragment's view.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.view.FeedBackGridView;
import com.makeramen.roundedimageview.RoundedImageView;

public class RefundOrderFra_ViewBinding implements Unbinder {
    private RefundOrderFra target;

    @UiThread
    public RefundOrderFra_ViewBinding(RefundOrderFra target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent from the layout or
        // the view has a different type, so the layout and the field types must agree.
        target.ivSkuImage = Utils.findRequiredViewAsType(source, R.id.ivSkuImage, "field 'ivSkuImage'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvSkuName = Utils.findRequiredViewAsType(source, R.id.tvSkuName, "field 'tvSkuName'", TextView.class);
        target.tvSkuPrice = Utils.findRequiredViewAsType(source, R.id.tvSkuPrice, "field 'tvSkuPrice'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        target.gvImage = Utils.findRequiredViewAsType(source, R.id.gvImage, "field 'gvImage'", FeedBackGridView.class);
        target.submitTv = Utils.findRequiredViewAsType(source, R.id.submitTv, "field 'submitTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundOrderFra target = this.target;
        // A second unbind on the same object throws here, because target was cleared by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSkuImage = null;
        target.tvName = null;
        target.tvSkuName = null;
        target.tvSkuPrice = null;
        target.tvNum = null;
        target.recyclerView = null;
        target.etContent = null;
        target.gvImage = null;
        target.submitTv = null;
    }
}
