/*
 * Shows a brand picker. It fetches the brand list from the server, groups the brands under their
 * spelled name, and lists the groups in a one-column grid with sticky section headers and an index
 * bar that jumps to a group. Brand ids passed in as "brandidlist" come back checked. Every check
 * change posts the full set of selected ids on the EventBus as a SelectPinPaiEvent, while clear
 * resets the selection without posting.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.dorrivik.fyb.event.SelectPinPaiEvent;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.CachableFrg;
import com.dorrivik.fyb.ui.fragment.order.adapter.SelectPipaiAdapter;
import com.dorrivik.fyb.utils.HeaderRecyclerAndFooterWrapperAdapter;
import com.dorrivik.fyb.utils.PinyinUtils;
import com.dorrivik.fyb.utils.ViewHolder;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class PinPaiFra extends CachableFrg {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;//HintTextView
    Unbinder unbinder;

    private LinearLayoutManager mManager;
    SelectPipaiAdapter mAdapter;

    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    /**
     * Group list built by initDatas. It is null until the first server answer arrives, and the
     * adapter, the decoration and the index bar all share it.
     */
    private List<PinpaiBean> mDatas;
    private SuspensionDecoration mDecoration;
    private ArrayList<String> brandidlist;


    @Override
    protected int rootLayout() {
        return R.layout.fra_pinpai_choose;
    }

    @Override
    protected void initView() {
        brandidlist = getArguments().getStringArrayList("brandidlist");
        mRv.setLayoutManager(mManager = new GridLayoutManager(getContext(), 1));
        mAdapter = new SelectPipaiAdapter(getContext(), mDatas);
        // Redraws both the inner adapter and the header wrapper, then posts the ids of all checked
        // brands, for example ["3","8"] when those two brands are checked.
        mAdapter.setOnCheckListener(new SelectPipaiAdapter.OnCheckListener() {
            @Override
            public void onCheck() {
                mAdapter.notifyDataSetChanged();
                mHeaderAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new SelectPinPaiEvent(getSelect()));
            }
        });
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {

            }
        };
        mRv.setAdapter(mHeaderAdapter);
        // The decoration reads the wrapper's header count, so the wrapper must be created first.
        mRv.addItemDecoration(mDecoration = new SuspensionDecoration(getContext(), mDatas)
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount()));
        mRv.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager

        getList();
    }

    /**
     * Unchecks every brand in every group and empties the preset id list, then redraws. Unlike a
     * tap, it posts no event.
     */
    public void clear() {
        brandidlist.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            for (int j = 0; j < mDatas.get(i).getDataListBeans().size(); j++) {
                mDatas.get(i).getDataListBeans().get(j).isSelect = false;
            }
        }
        mAdapter.notifyDataSetChanged();
        mHeaderAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views to the root view returned by the superclass; onDestroyView
        // releases the unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    ///获取品牌
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "carbrandlist");
        // The request body is a single command entry. onError does nothing, so a failed fetch
        // leaves the list unfilled.
        mOkHttpHelper.post_json(getContext(), Url.THE_SERVER_URL, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                initDatas(resultBean.dataList);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    //组装数据
    private void initDatas(List<DataListBean> list) {
        mDatas = new ArrayList<>();
        // The first pass stores the spelled name on each brand so the grouping below can compare
        // names.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).spell = PinyinUtils.getSpell(list.get(i).name);
        }
        // Groups brands by spelled name in order of first appearance. For example, spells B, A, B
        // give group B with the first and third brand, then group A. The third brand's own turn is
        // skipped because isHave finds B already present.
        for (int i = 0; i < list.size(); i++) {
            PinpaiBean pb = new PinpaiBean();
            pb.setName(list.get(i).spell);

            String str = list.get(i).spell;
            List<DataListBean> fd = new ArrayList<>();
            if (!isHave(mDatas, str)) {
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).spell.equals(str)) {
                        // Brands whose id is in brandidlist are marked checked, so the preset
                        // selection shows.
                        for (int k = 0; k < brandidlist.size(); k++) {
                            if (brandidlist.get(k).equals(list.get(j).brandid)) {
                                list.get(j).isSelect = true;
                            }
                        }
                        fd.add(list.get(j));
                    }
                }
                pb.setDataListBeans(fd);
                mDatas.add(pb);
            }
        }
        // The index bar, adapter and decoration get the same group list, and the header count
        // keeps index positions in step with the wrapped list.
        mIndexBar.setmSourceDatas(mDatas)
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount())
                .invalidate();
        mAdapter.setDatas(mDatas);
        mHeaderAdapter.notifyDataSetChanged();
        mDecoration.setmDatas(mDatas);
    }

    /**
     * Walks the groups in list order and collects the brand id of every checked brand, giving an
     * empty list when none is checked.
     */
    private ArrayList<String> getSelect() {
        ArrayList<String> selects = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            for (int j = 0; j < mDatas.get(i).getDataListBeans().size(); j++) {
                if (mDatas.get(i).getDataListBeans().get(j).isSelect) {
                    selects.add(mDatas.get(i).getDataListBeans().get(j).brandid);
                }
            }
        }
        return selects;
    }

    private boolean isHave(List<PinpaiBean> list, String str) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(str)) {
                return true;
            }
        }
        return false;
    }
}
