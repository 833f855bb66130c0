/*
 * Backs a grid-style adapter view with ConfiguresListBean items, putting each name into one text
 * cell. The list is held by reference, and the item id is simply the position.
 */
package com.dorrivik.fyb.ui.fragment.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.ConfiguresListBean;

import java.util.List;

/**
 * The configuration items of a car model, one cell each in a grid.
 */
public class ConfiguresAdapter extends BaseAdapter {

    private final Context context;
    private final List<ConfiguresListBean> list;

    public ConfiguresAdapter(Context context, List<ConfiguresListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The root of item_configure must be a TextView, because the whole row view is cast to
        // one. A recycled convertView is reused without inflating again.
        TextView tv = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_configure, parent, false));
        tv.setText(list.get(position).name);
        return tv;
    }
}
