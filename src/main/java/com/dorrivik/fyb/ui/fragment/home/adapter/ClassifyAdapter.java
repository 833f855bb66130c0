/*
 * Feeds a BaseAdapter-backed category grid from a caller-owned DataListBean list: each cell shows
 * the name and the image loaded through PicassoUtil. getView reuses convertView when one is given
 * and inflates item_classify only for new cells. It looks up both child views on every call.
 */
package com.dorrivik.fyb.ui.fragment.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.utils.PicassoUtil;

import java.util.List;

/**
 * The category grid: an icon over a name per category.
 */
public class ClassifyAdapter extends BaseAdapter {

    private final Context context;
    private final List<DataListBean> list;

    public ClassifyAdapter(Context context, List<DataListBean> list) {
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
        // The position doubles as the id, so ids stay stable only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_classify, parent, false);
        ((TextView) view.findViewById(R.id.tvName)).setText(list.get(position).name);
        PicassoUtil.setImag(context, list.get(position).image, view.findViewById(R.id.ivIcon));
        return view;
    }
}
