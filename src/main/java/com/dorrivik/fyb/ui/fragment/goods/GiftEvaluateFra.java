/*
 * Lists a gift pack's evaluations through the paged-list base class: initView hands it an
 * evaluation adapter and an empty-list text, and putParams supplies the request fields.
 */
package com.dorrivik.fyb.ui.fragment.goods;

import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.PagedListFra;
import com.dorrivik.fyb.ui.fragment.goods.adapter.GoodsEvaluateAdapter;

import java.util.Map;

/**
 * All evaluations of a gift pack ("gifeId"), page by page.
 */
public class GiftEvaluateFra extends PagedListFra {

    @Override
    protected void initView() {
        initList(new GoodsEvaluateAdapter(mContext, listBeans), "该礼包还没有评价");
        reload();
    }

    @Override
    protected String listUrl() {
        return Url.evaluateGifeList;
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        // The arguments must carry gifeId, and getArguments() is not checked for null.
        params.put("gifeId", getArguments().getString("gifeId"));
        params.put("pageCount", "20");
    }

    @Override
    public String getTitleName() {
        return "礼包评价";
    }
}
