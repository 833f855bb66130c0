/*
 * Shows the anchors the user follows, one page at a time. initView wires the adapter's click
 * callback to open either LookLiveAct or AnchorHomeAct with the anchor id, then loads the first
 * page with reload.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.os.Bundle;

import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.activity.AnchorHomeAct;
import com.dorrivik.fyb.ui.activity.LookLiveAct;
import com.dorrivik.fyb.ui.fragment.PagedListFra;
import com.dorrivik.fyb.ui.fragment.user.adapter.AttentionAnchorAdapter;

import java.util.Map;

/**
 * 我关注的主播: the anchors the user follows, a page at a time; tapping one opens their live room
 * while they are live, else their home page.
 */
public class UserAttentionAnchorFra extends PagedListFra {

    @Override
    public String getTitleName() {
        return "我关注的主播";
    }

    @Override
    protected void initView() {
        AttentionAnchorAdapter adapter = new AttentionAnchorAdapter(getContext(), listBeans);
        initList(adapter, "还没有关注的主播");
        adapter.setOnItemClickListener(position -> {
            // The position indexes listBeans, the same list object the adapter was built on, so
            // the tapped row and the bean read here line up.
            DataListBean bean = listBeans.get(position);
            Bundle args = new Bundle();
            args.putString("anchorId", bean.anchorId);
            // A liveStatus of "1" also adds roomId, taken from roomNum, and opens the live screen.
            // Any other value, null included, opens the home page with only anchorId.
            if ("1".equals(bean.liveStatus)) {
                args.putString("roomId", bean.roomNum);
                ActivitySwitcher.start(getActivity(), LookLiveAct.class, args);
            } else {
                ActivitySwitcher.start(getActivity(), AnchorHomeAct.class, args);
            }
        });
        reload();
    }

    @Override
    protected String listUrl() {
        return Url.myAttentionAnchorList;
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        params.put("uid", userId);
    }
}
