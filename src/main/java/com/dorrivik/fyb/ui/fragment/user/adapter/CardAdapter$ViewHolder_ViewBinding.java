/*
 * Fills the four view fields of a CardAdapter row holder from the row view by id, and nulls them
 * on unbind. Each id must be present with the given type or the lookup throws, naming the field.
 * unbind works once and throws IllegalStateException if called again.
 */
package com.dorrivik.fyb.ui.fragment.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class CardAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept only until unbind. Null means the bindings are gone.
     */
    private CardAdapter.ViewHolder target;

    @UiThread
    public CardAdapter$ViewHolder_ViewBinding(CardAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
        target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tvCardNum, "field 'tvCardNum'", TextView.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first sends a second unbind into the check above.
        this.target = null;

        target.tvBankName = null;
        target.ivDelete = null;
        target.tvCardNum = null;
        target.llItem = null;
    }
}
