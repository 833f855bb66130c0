/*
 * Lists the cars the user has uploaded through UserCarAdapter, page by page, starting with an
 * automatic refresh.
 */
package com.dorrivik.fyb.ui.fragment.user;

import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.PagedListFra;
import com.dorrivik.fyb.ui.fragment.user.adapter.UserCarAdapter;

import java.util.Map;

/**
 * The cars the user has uploaded in the car-owner centre, page by page.
 */
public class UserCarFra extends PagedListFra {

    @Override
    protected void initView() {
        initList(new UserCarAdapter(getContext(), listBeans), "还没有上传车辆");
        refreshLayout.autoRefresh();
    }

    @Override
    protected String listUrl() {
        return Url.THE_SERVER_URL;
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        // The request goes to the shared server url. cmd "mycarlist" selects the list, and
        // pageCount is fixed at "20".
        params.put("cmd", "mycarlist");
        params.put("uid", userId);
        params.put("pageCount", "20");
    }

    @Override
    public String getTitleName() {
        return "我的车辆";
    }
}
