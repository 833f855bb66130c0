/*
 * Adapts a list of AMap Tip objects for a list view, reusing any convertView it is given. The list
 * is held by reference, so the owner changes it and then notifies the adapter. setKeyWord affects
 * only rows bound afterwards, so the owner must also refresh the list to re-highlight rows already
 * on screen.
 */
package com.dorrivik.fyb.ui.fragment.map.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amap.api.services.help.Tip;
import com.dorrivik.fyb.R;

import java.util.List;

/**
 * The place tips for a typed keyword: name (the keyword in the main colour) and address.
 */
public class HintAddressAdapter extends BaseAdapter {

    private final Context context;
    private final List<Tip> list;
    /**
     * Starts as "" and is never null, so getView can call isEmpty and indexOf without a check.
     */
    private String keyWord = "";

    public HintAddressAdapter(Context context, List<Tip> list) {
        this.context = context;
        this.list = list;
    }

    public void setKeyWord(String keyWord) {
        // A null keyword is stored as "", which turns the highlight off.
        this.keyWord = keyWord == null ? "" : keyWord;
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
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_hint_address, parent, false);
        Tip tip = list.get(position);
        SpannableString name = new SpannableString(tip.getName());
        // Only the first, case-sensitive match is coloured: keyword "park" in "Central park park"
        // colours characters 8 to 12. An empty keyword is skipped, because it would match at 0
        // with length 0.
        int at = keyWord.isEmpty() ? -1 : tip.getName().indexOf(keyWord);
        if (at >= 0) {
            name.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.main_color)),
                    at, at + keyWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ((TextView) view.findViewById(R.id.tvName)).setText(name);
        ((TextView) view.findViewById(R.id.tvAddress)).setText(tip.getDistrict() + tip.getAddress());
        // The address line is the district followed directly by the address, with no separator
        // between them.
        return view;
    }
}
