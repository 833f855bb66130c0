/*
 * Connects the @BindView fields of XyjFra to the views in its inflated layout, and clears them
 * again. The constructor looks up each id in source and assigns the cast view to the matching
 * field. XyjFra keeps the object returned by ButterKnife.bind as its Unbinder and calls unbind
 * from onDestroyView. The ids and types here must stay in step with the annotations in XyjFra.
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

public class XyjFra_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind has run; unbind checks it to refuse a second call.
     */
    private XyjFra target;

    @UiThread
    public XyjFra_ViewBinding(XyjFra target,  View source) {
        this.target = target;
        // Each lookup is the required form, so a layout that lacks one of these ids, or holds a
        // view of another type there, fails during binding instead of leaving a field null. The
        // quoted field name is used in that failure's message.
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvCreditmoney = Utils.findRequiredViewAsType(source, R.id.tvCreditmoney, "field 'tvCreditmoney'", TextView.class);
        target.tvSygz = Utils.findRequiredViewAsType(source, R.id.tvSygz, "field 'tvSygz'", TextView.class);
        target.tvHkr = Utils.findRequiredViewAsType(source, R.id.tvHkr, "field 'tvHkr'", TextView.class);
        target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tvAllMoney, "field 'tvAllMoney'", TextView.class);
        target.llZd = Utils.findRequiredViewAsType(source, R.id.llZd, "field 'llZd'", LinearLayout.class);
        target.llEd = Utils.findRequiredViewAsType(source, R.id.llEd, "field 'llEd'", LinearLayout.class);
        target.tvHk = Utils.findRequiredViewAsType(source, R.id.tvHk, "field 'tvHk'", TextView.class);
        target.tvAllMoney1 = Utils.findRequiredViewAsType(source, R.id.tvAllMoney1, "field 'tvAllMoney1'", TextView.class);
        target.tvReturnMoney = Utils.findRequiredViewAsType(source, R.id.tvReturnMoney, "field 'tvReturnMoney'", TextView.class);
        target.llShowEd = Utils.findRequiredViewAsType(source, R.id.llShowEd, "field 'llShowEd'", LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvWdzd = Utils.findRequiredViewAsType(source, R.id.tvWdzd, "field 'tvWdzd'", TextView.class);
        target.tvWded = Utils.findRequiredViewAsType(source, R.id.tvWded, "field 'tvWded'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields, so a second unbind throws IllegalStateException
        // rather than working on a fragment already released.
        XyjFra target= this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Setting every view field to null leaves the fragment holding no reference to the
        // destroyed views.
        target.ivNoData=null;
        target.tvNoData=null;
        target.llNoData=null;
        target.xRecyclerView=null;
        target.refreshLayout=null;
        target.tvCreditmoney=null;
        target.tvSygz=null;
        target.tvHkr=null;
        target.tvAllMoney=null;
        target.llZd=null;
        target.llEd=null;
        target.tvHk=null;
        target.tvAllMoney1=null;
        target.tvReturnMoney=null;
        target.llShowEd=null;
        target.ivBack=null;
        target.tvWdzd=null;
        target.tvWded=null;


    }
}
