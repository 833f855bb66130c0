/*
 * Shows a paged list of earnings details from moneyMingxiList through SyAdapter, filtered by the
 * "type" string argument. PagedListFra supplies the list, the refresh layout and the paging. This
 * class only names the url, the adapter and the request parameters.
 */
package com.dorrivik.fyb.ui.fragment.user;

import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.PagedListFra;
import com.dorrivik.fyb.ui.fragment.user.adapter.SyAdapter;

import java.util.Map;

/**
 * One tab of the earnings screen: the paged earnings details of the transaction type in the
 * "type" argument ("" for all).
 */
public class SyListFra extends PagedListFra {

    @Override
    protected void initView() {
        initList(new SyAdapter(getContext(), listBeans), "暂无收益");
        refreshLayout.autoRefresh();
    }

    @Override
    protected String listUrl() {
        return Url.moneyMingxiList;
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        params.put("uid", userId);
        // If the fragment was created without arguments, getArguments() returns null and this line
        // throws.
        params.put("type", getArguments().getString("type"));
    }
}
