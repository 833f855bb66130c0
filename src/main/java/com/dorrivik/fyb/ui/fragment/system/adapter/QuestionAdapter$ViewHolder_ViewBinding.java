/*
 * Looks up the title TextView of a question row by id when the holder is built, and sets it to
 * null on unbind. A missing view or a view of the wrong type makes the lookup fail.
 */
package com.dorrivik.fyb.ui.fragment.system.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;

public class QuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private QuestionAdapter.ViewHolder target;

    @UiThread
    public QuestionAdapter$ViewHolder_ViewBinding(QuestionAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionAdapter.ViewHolder target = this.target;
        // A repeat unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
    }
}
