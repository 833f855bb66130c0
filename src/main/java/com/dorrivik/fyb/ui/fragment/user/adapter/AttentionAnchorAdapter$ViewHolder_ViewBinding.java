/*
 * Fills one row holder of AttentionAnchorAdapter with its avatar, name, fan count and live-badge
 * views, looked up in the row's item view. unbind nulls these fields and may run only once.
 */
package com.dorrivik.fyb.ui.fragment.user.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class AttentionAnchorAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AttentionAnchorAdapter.ViewHolder target;

    @UiThread
    public AttentionAnchorAdapter$ViewHolder_ViewBinding(AttentionAnchorAdapter.ViewHolder target, View source) {
        this.target = target;

        // The avatar must be a CircleImageView and the other three views TextViews. A missing or
        // mismatched view throws, with the quoted field name in the message.
        target.ivAnchorIcon = Utils.findRequiredViewAsType(source, R.id.ivAnchorIcon, "field 'ivAnchorIcon'", CircleImageView.class);
        target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tvAnchorName, "field 'tvAnchorName'", TextView.class);
        target.tvFanNum = Utils.findRequiredViewAsType(source, R.id.tvFanNum, "field 'tvFanNum'", TextView.class);
        target.tvLiveStatus = Utils.findRequiredViewAsType(source, R.id.tvLiveStatus, "field 'tvLiveStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttentionAnchorAdapter.ViewHolder target = this.target;
        // target is nulled before the fields, so a second unbind throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAnchorIcon = null;
        target.tvAnchorName = null;
        target.tvFanNum = null;
        target.tvLiveStatus = null;
    }
}
