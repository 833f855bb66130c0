/*
 * Lets the user pick car brands from a server list grouped under the spell of each brand name,
 * with a side index bar for jumping between groups. The "isMore" argument chooses one of two
 * adapters: single choice, which returns one selected bean, or multiple choice, which returns a
 * list of brand ids. Either way the chosen adapter is wrapped in a header wrapper shared by the
 * RecyclerView, the sticky decoration and the index bar. The brand list is fetched once the view
 * is built, and the grouped list then replaces the shared data everywhere. Pressing done sets
 * result code 2 and finishes the activity.
 */
package com.dorrivik.fyb.ui.fragment.system;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.PinpaiBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.order.adapter.SelectPipaiAdapter;
import com.dorrivik.fyb.ui.fragment.system.adapter.PinpaiAdapter;
import com.dorrivik.fyb.utils.HeaderRecyclerAndFooterWrapperAdapter;
import com.dorrivik.fyb.utils.PinyinUtils;
import com.dorrivik.fyb.utils.ToastUtil;
import com.dorrivik.fyb.utils.ViewHolder;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 品牌
 */
public class ChoosePinPaiFra extends TitleFragment {

    /**
     * Read from the arguments once in initView; it decides which adapter exists and which result
     * the done button sends.
     */
    boolean isMore = false;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;
    @BindView(R.id.tvDone)
    TextView tvDone;
    PinpaiAdapter mAdapter;
    SelectPipaiAdapter moreAdapter;
    /**
     * Starts empty so the adapters and decoration can be built before the response; initDatas
     * swaps in a new grouped list.
     */
    private List<PinpaiBean> mDatas = new ArrayList<>();
    private LinearLayoutManager mManager;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    private SuspensionDecoration mDecoration;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_choose_pinpai, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Requires arguments to be set; an absent "isMore" key reads as false and gives
        // single-choice mode.
        isMore = getArguments().getBoolean("isMore");

        // A one-column grid; being a LinearLayoutManager, it can also drive the index bar's
        // scrolling.
        mRv.setLayoutManager(mManager = new GridLayoutManager(mContext, 1));
        // Only one of moreAdapter and mAdapter is created; the other stays null, so every later
        // use branches on isMore the same way.
        if (isMore) {
            moreAdapter = new SelectPipaiAdapter(getContext(), mDatas);
            moreAdapter.setOnCheckListener(new SelectPipaiAdapter.OnCheckListener() {
                @Override
                public void onCheck() {
                    // A check can change rows in other groups, so both the inner adapter and the
                    // wrapper refresh the whole list.
                    moreAdapter.notifyDataSetChanged();
                    mHeaderAdapter.notifyDataSetChanged();
                }
            });

            mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(moreAdapter) {
                @Override
                protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutPos, Object o) {

                }
            };

        } else {
            mAdapter = new PinpaiAdapter(mContext, mDatas);
            mAdapter.setOnCheckListener(new PinpaiAdapter.OnCheckListener() {
                @Override
                public void onCheck() {
                    mAdapter.notifyDataSetChanged();
                    mHeaderAdapter.notifyDataSetChanged();
                }
            });

            mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
                @Override
                protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutPos, Object o) {

                }
            };

        }



        mRv.setAdapter(mHeaderAdapter);
        mRv.addItemDecoration(mDecoration = new SuspensionDecoration(mContext, mDatas)
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount()));
        mRv.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager


        getList();

        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Multi mode sends the id list even when nothing is ticked, giving an empty list;
                // single mode refuses to finish without a selection.
                if (isMore) {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("brandidlist", getSelectMore());
                    act.setResult(2, intent);
                    act.finishSelf();
                } else {
                    if (getSelect() != null) {
                        Intent intent = new Intent();
                        intent.putExtra("bean", getSelect());
                        act.setResult(2, intent);
                        act.finishSelf();
                    } else {
                        ToastUtil.show("请选择品牌");
                    }
                }
            }
        });
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "carbrandlist");

        mOkHttpHelper.post_json(getContext(), Url.THE_SERVER_URL, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                // A null dataList leaves the list empty.
                if (resultBean.dataList != null) {
                    initDatas(resultBean.dataList);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Groups brands by spell in order of first appearance: spells A, B, A give group A holding
     * items 0 and 2, then group B holding item 1.
     */
    private void initDatas(List<DataListBean> data) {
        mDatas = new ArrayList<>();
        for (int j = 0; j < data.size(); j++) {
            // Writes the spell back into the server beans, so the grouping loop and later uses all
            // read the same value.
            data.get(j).spell = PinyinUtils.getSpell(data.get(j).name);
        }

        for (int i = 0; i < data.size(); i++) {
            PinpaiBean pinpaiBean = new PinpaiBean();
            pinpaiBean.setName(data.get(i).spell);//品牌首字母
            String spell = data.get(i).spell;
            List<DataListBean> list = new ArrayList<>();//集合用于存放品牌列表
            // Skips spells already grouped, so each spell yields one PinpaiBean; a freshly built
            // bean for a repeat is simply dropped.
            if (!isHave(mDatas, spell)) {
                for (int j = 0; j < data.size(); j++) {
                    if (data.get(j).spell.equals(spell)) {
                        list.add(data.get(j));
                    }
                }
                pinpaiBean.setDataListBeans(list);
                mDatas.add(pinpaiBean);
            }
        }
        mIndexBar.setmSourceDatas(mDatas)//设置数据
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount())//设置HeaderView数量
                .invalidate();
        // Feeds whichever adapter exists, matching the branch taken in initView.
        if (isMore) {
            moreAdapter.setDatas(mDatas);
        } else {
            mAdapter.setDatas(mDatas);
        }

        mHeaderAdapter.notifyDataSetChanged();
        // The decoration was built with the first, empty list, so it gets the grouped list here.
        mDecoration.setmDatas(mDatas);
    }

    /**
     * 获取选中的一项
     */
    private DataListBean getSelect() {
        // Scans groups in display order and returns the first selected brand, or null if none is
        // selected.
        for (int j = 0; j < mDatas.size(); j++) {
            for (int i = 0; i < mDatas.get(j).getDataListBeans().size(); i++) {
                if (mDatas.get(j).getDataListBeans().get(i).isSelect) {
                    return mDatas.get(j).getDataListBeans().get(i);
                }
            }
        }
        return null;
    }

    /**
     * Collects the brandid of every selected brand across all groups, in display order.
     */
    private ArrayList<String> getSelectMore() {
        ArrayList<String> list = new ArrayList<>();
        for (int j = 0; j < mDatas.size(); j++) {
            for (int i = 0; i < mDatas.get(j).getDataListBeans().size(); i++) {
                if (mDatas.get(j).getDataListBeans().get(i).isSelect) {
                    list.add(mDatas.get(j).getDataListBeans().get(i).brandid);
                }
            }
        }
        return list;
    }

    /**
     * Matches by PinpaiBean name, which initDatas sets to the spell, so this tells whether a spell
     * already has a group.
     */
    private boolean isHave(List<PinpaiBean> mDatas, String spell) {
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getName().equals(spell)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "品牌选择";
    }
}
