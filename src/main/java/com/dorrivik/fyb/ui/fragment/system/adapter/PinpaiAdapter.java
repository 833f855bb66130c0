/*
 * Shows brand groups, one row per PinpaiBean, with each of its DataListBeans drawn as a TextView
 * in the row's llBrands container. Selection lives in each brand's isSelect flag. A tap changes
 * the flags through check and then calls the OnCheckListener, and the views show the new state
 * only when rows are bound again. The multi flag, fixed at construction, chooses between single
 * and multiple selection.
 */
package com.dorrivik.fyb.ui.fragment.system.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.PinpaiBean;

import java.util.List;

/**
 * Car brands grouped by initial letter, one row per group; tapping a brand selects it alone (a
 * multi-select subclass toggles it instead) and tells the listener.
 */
public class PinpaiAdapter extends RecyclerView.Adapter<PinpaiAdapter.Holder> {

    private final Context context;
    /**
     * False for the public constructor; only a subclass can pass true, through the protected one.
     */
    private final boolean multi;
    private List<PinpaiBean> datas;
    private OnCheckListener onCheckListener;

    public interface OnCheckListener {
        void onCheck();
    }

    public PinpaiAdapter(Context context, List<PinpaiBean> datas) {
        this(context, datas, false);
    }

    protected PinpaiAdapter(Context context, List<PinpaiBean> datas, boolean multi) {
        this.context = context;
        this.datas = datas;
        this.multi = multi;
    }

    /**
     * Only swaps the reference; the rows show the new list when they are next bound.
     */
    public void setDatas(List<PinpaiBean> datas) {
        this.datas = datas;
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_pinpai, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Holders are recycled, so the previous group's brand views are removed before the new
        // ones are added.
        holder.llBrands.removeAllViews();
        for (DataListBean brand : datas.get(position).getDataListBeans()) {
            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_pinpai_brand, holder.llBrands, false);
            tv.setText(brand.name);
            tv.setSelected(brand.isSelect);
            // Selected brands show white text on main_color; the others show txt_lv1 text on
            // white.
            tv.setTextColor(ContextCompat.getColor(context, brand.isSelect ? R.color.white : R.color.txt_lv1));
            tv.setBackgroundResource(brand.isSelect ? R.color.main_color : R.color.white);
            tv.setOnClickListener(v -> check(brand));
            holder.llBrands.addView(tv);
        }
    }

    private void check(DataListBean brand) {
        // The new state is read before the flags are cleared. Otherwise, in single mode a selected
        // brand would be cleared and then set again, and could never be deselected. For example,
        // with A selected: tapping A gives select false and leaves nothing selected; tapping B
        // clears A and selects B.
        boolean select = !brand.isSelect;
        // Single mode clears every brand in every group, so at most one brand is selected across
        // the whole list.
        if (!multi) {
            for (PinpaiBean group : datas) {
                for (DataListBean b : group.getDataListBeans()) {
                    b.isSelect = false;
                }
            }
        }
        brand.isSelect = select;
        if (onCheckListener != null) {
            onCheckListener.onCheck();
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return datas == null ? 0 : datas.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final LinearLayout llBrands;

        Holder(View view) {
            super(view);
            llBrands = view.findViewById(R.id.llBrands);
        }
    }
}
