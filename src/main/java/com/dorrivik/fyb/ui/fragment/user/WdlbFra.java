/*
 * Lists the user's gift packs page by page through LbjlAdapter. It reloads the whole list whenever
 * eventCenter delivers EVT_DOORDER. It registers for that event in initView and unregisters in
 * onDestroy.
 */
package com.dorrivik.fyb.ui.fragment.user;

import com.dorrivik.fyb.biz.EventCenter;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.PagedListFra;
import com.dorrivik.fyb.ui.fragment.user.adapter.LbjlAdapter;

import java.util.Map;

/**
 * My gift packs, page by page, each not yet evaluated with its evaluate button; reloads when an
 * evaluation is sent (EVT_DOORDER).
 */
public class WdlbFra extends PagedListFra {

    @Override
    protected void initView() {
        eventCenter.registEvent(this, EventCenter.EventType.EVT_DOORDER);
        initList(new LbjlAdapter(mContext, listBeans), "还没有礼包");
        reload();
    }

    @Override
    protected String listUrl() {
        return Url.myGifeList;
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        params.put("uid", userId);
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        // Any other event type is ignored, and only EVT_DOORDER is registered here.
        if (event.type == EventCenter.EventType.EVT_DOORDER) {
            reload();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops eventCenter from calling onEvent on this fragment after it is
        // destroyed.
        eventCenter.unregistEvent(this, EventCenter.EventType.EVT_DOORDER);
    }

    @Override
    public String getTitleName() {
        return "我的礼包";
    }
}
