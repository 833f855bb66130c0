/*
 * Assigns YsczpFra's five view fields from the views under source, and unbind sets them back to
 * null; unbind may run only once.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class YsczpFra_ViewBinding implements Unbinder {
    private YsczpFra target;

    @UiThread
    public YsczpFra_ViewBinding(YsczpFra target, View source) {
        this.target = target;
target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
        // The field is named recyclerView but the layout id is xRecyclerView. This line and the
        // @BindView in YsczpFra have to name the same id.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        YsczpFra target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivNoData=null;
        target.tvNoData=null;
        target.llNoData=null;
            target.recyclerView=null;
            target.refreshLayout=null;


    }
}
