/*
 * Reuses PinpaiAdapter for the order screens: the constructor always passes true as its third
 * argument, and setOnCheckListener accepts only this package's OnCheckListener before handing it
 * to the parent's setter.
 */
package com.dorrivik.fyb.ui.fragment.order.adapter;

import android.content.Context;

import com.dorrivik.fyb.bean.PinpaiBean;
import com.dorrivik.fyb.ui.fragment.system.adapter.PinpaiAdapter;

import java.util.List;

/**
 * The brand groups with several brands selectable: a tap toggles one brand.
 */
public class SelectPipaiAdapter extends PinpaiAdapter {

    public interface OnCheckListener extends PinpaiAdapter.OnCheckListener {
    }

    public SelectPipaiAdapter(Context context, List<PinpaiBean> datas) {
        super(context, datas, true);
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        super.setOnCheckListener(onCheckListener);
    }
}
