/*
 * Assigns YsyFra's six view fields by looking up their ids in the given root view, and clears them
 * again on unbind. Each lookup requires the id to exist and have the stated type; otherwise
 * Utils.findRequiredViewAsType throws, naming the field in its message. unbind works once, and a
 * second call throws IllegalStateException because target is already null.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.view.LineChart02View;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class YsyFra_ViewBinding implements Unbinder {
    /**
     * Held until unbind. Null afterwards marks the bindings as cleared.
     */
    private YsyFra target;

    @UiThread
    public YsyFra_ViewBinding(YsyFra target, View source) {
        this.target = target;

        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
        // The field recyclerView is filled from the id xRecyclerView, so a rename on either side
        // must keep this pairing.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart02View.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YsyFra target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields makes any repeated unbind stop at the check
        // above.
        this.target = null;

        target.ivNoData = null;
        target.tvNoData = null;
        target.llNoData = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.lineChart = null;
    }
}
