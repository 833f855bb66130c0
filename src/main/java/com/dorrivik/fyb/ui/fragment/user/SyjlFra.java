/*
 * Lists money records a page at a time from the shared server url. The int "type" argument picks
 * the record kind and also chooses the screen title.
 */
package com.dorrivik.fyb.ui.fragment.user;

import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.PagedListFra;
import com.dorrivik.fyb.ui.fragment.user.adapter.SyjlAdapter;

import java.util.Map;

/**
 * Money records, paged: int argument "type" 0 for the balance (redeemed codes), 1 for the
 * department fund.
 */
public class SyjlFra extends PagedListFra {

    @Override
    protected void initView() {
        initList(new SyjlAdapter(getContext(), listBeans), "暂无记录");
        refreshLayout.autoRefresh();
    }

    @Override
    protected String listUrl() {
        return Url.THE_SERVER_URL;
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        // The cmd value, not the url, selects the list. type is sent as text, so 1 becomes "1",
        // and pageCount is always sent as "20".
        params.put("cmd", "moneyrecordlist");
        params.put("uid", userId);
        params.put("type", getArguments().getInt("type") + "");
        params.put("pageCount", "20");
    }

    @Override
    public String getTitleName() {
        return getArguments().getInt("type") == 1 ? "公积金记录" : "余额记录";
    }
}
