/*
 * Fills the five view fields of a UserHighAppraiseAdapter row holder from its item view: the
 * product image and name, the MaterialRatingBar, the text and the time. It nulls them again on
 * unbind. ButterKnife.bind in the holder's constructor reaches this class by its name.
 */
package com.dorrivik.fyb.ui.fragment.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class UserHighAppraiseAdapter$ViewHolder_ViewBinding implements Unbinder {
    private UserHighAppraiseAdapter.ViewHolder target;

    @UiThread
    public UserHighAppraiseAdapter$ViewHolder_ViewBinding(UserHighAppraiseAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws at once if the id is missing from the row layout, and the quoted
        // field name appears in the error.
        target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'ivProductImage'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
        // The star id must hold a MaterialRatingBar; any other view type makes this typed lookup
        // throw.
        target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", MaterialRatingBar.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvAdTime = Utils.findRequiredViewAsType(source, R.id.tvAdTime, "field 'tvAdTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserHighAppraiseAdapter.ViewHolder target = this.target;
        // Clearing target first makes any later unbind call throw instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivProductImage = null;
        target.tvProductName = null;
        target.star = null;
        target.tvContent = null;
        target.tvAdTime = null;
    }
}
