/*
 * Fills the four view fields of a TxjlAdapter row holder from its item view, and nulls them again
 * on unbind. ButterKnife.bind in the holder's constructor reaches this class by its name, so one
 * instance is made for each holder created.
 */
package com.dorrivik.fyb.ui.fragment.user.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class TxjlAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TxjlAdapter.ViewHolder target;

    @UiThread
    public TxjlAdapter$ViewHolder_ViewBinding(TxjlAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each typed lookup throws at once if the layout lacks the id or holds another view type,
        // and the quoted field name goes into that error.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.tvAdTime = Utils.findRequiredViewAsType(source, R.id.tvAdTime, "field 'tvAdTime'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TxjlAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first call sets target to null before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMoney = null;
        target.tvAdTime = null;
        target.tvState = null;
        target.llItem = null;
    }
}
