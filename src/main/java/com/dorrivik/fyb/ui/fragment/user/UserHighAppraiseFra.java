/*
 * Lists the evaluations the user has given to products, from productEvaluationList, a page at a
 * time. Each request sends only the user id.
 */
package com.dorrivik.fyb.ui.fragment.user;

import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.PagedListFra;
import com.dorrivik.fyb.ui.fragment.user.adapter.UserHighAppraiseAdapter;

import java.util.Map;

/**
 * 我的评价: the evaluations the user gave to products, a page at a time.
 */
public class UserHighAppraiseFra extends PagedListFra {

    @Override
    public String getTitleName() {
        return "我的评价";
    }

    @Override
    protected void initView() {
        initList(new UserHighAppraiseAdapter(getContext(), listBeans), "暂无评价");
        // The first page is requested right after initList, so the adapter already exists when
        // data arrives.
        reload();
    }

    @Override
    protected String listUrl() {
        return Url.productEvaluationList;
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        params.put("uid", userId);
    }
}
