/*
 * Shows a searchable, letter-indexed list of cities fetched from the server and returns the picked
 * city to the calling activity. When the view is created, the adapter, the header wrapper, the
 * sticky-section decoration and the side index bar are set up around an initially empty list. Only
 * then is the city list requested. On success, the raw server list is kept for looking up ids, and
 * a list of CityBean is pushed into the index bar, the adapter and the decoration. Tapping a row
 * or the current-city label sets result code 2 with the city name and its id, then finishes the
 * activity.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.adapter.CityAdapter;
import com.dorrivik.fyb.bean.CityBean;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.utils.HeaderRecyclerAndFooterWrapperAdapter;
import com.dorrivik.fyb.utils.SharePrefUtil;
import com.dorrivik.fyb.utils.ViewHolder;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 城市选择
 */
public class ChooseCityFra extends TitleFragment {

    /**
     * Inner adapter for city rows; its choose listener is the exit path when a row is tapped.
     */
    CityAdapter mAdapter;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;
    @BindView(R.id.tv_nowCity)
    TextView tvNowCity;
    /**
     * Null until the first successful response, so the adapter and decoration are built before any
     * data exists; initDatas later replaces it with a fresh list.
     */
    private List<CityBean> mDatas;
    private LinearLayoutManager mManager;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    private SuspensionDecoration mDecoration;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_choose_city, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {

        // Reads the stored "city" with the same key and fallback as the label's click handler, so
        // the shown text and the returned city agree.
        tvNowCity.setText("当前城市：" + SharePrefUtil.getString(getContext(), "city", "郑州市"));
        mRv.setLayoutManager(mManager = new LinearLayoutManager(mContext));
        mAdapter = new CityAdapter(mContext, mDatas);
        // Wraps the city adapter so header views can sit above the rows; a header's bound object
        // is cast to String and written into its tvCity view.
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutPos, Object o) {
                holder.setText(R.id.tvCity, (String) o);
            }
        };
        mRv.setAdapter(mHeaderAdapter);
        // The decoration draws the floating letter sections and is told how many header views to
        // skip so sections line up with data rows, not headers.
        mRv.addItemDecoration(mDecoration = new SuspensionDecoration(mContext, mDatas)
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount()));
        mRv.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager

        // Result code 2 is what the caller receives; the id comes from the fetched list, so a pick
        // made before it arrives gets the fallback id.
        mAdapter.setOnCityChooseListener(new CityAdapter.onCityChooseListener() {
            @Override
            public void onCityChoose(String city) {
                Intent intent = new Intent();
                intent.putExtra("city", city);
                intent.putExtra("cityId", getCityId(city));
                act.setResult(2, intent);
                act.finishSelf();
            }
        });

        // Choosing the current city returns its name and its id, as a row does.
        tvNowCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String city = SharePrefUtil.getString(getContext(), "city", "郑州市");
                intent.putExtra("city", city);
                intent.putExtra("cityId", getCityId(city));
                act.setResult(2, intent);
                act.finishSelf();
            }
        });

        // Runs last because initDatas touches the index bar, the adapter, the header wrapper and
        // the decoration, which must all exist by then.
        getCityList();
    }

    private void getCityList() {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "citylist");

        mOkHttpHelper.post_json(getContext(), Url.THE_SERVER_URL, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The raw list is kept in cityList for getCityId, while initDatas builds the
                // display list; a null dataList leaves both as they were.
                if (resultBean.dataList != null) {
                    cityList = resultBean.dataList;
                    initDatas(resultBean.dataList);
                }
            }

            // Failures are not reported, so the list stays empty and any choice falls back to the
            // default id.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private List<DataListBean> cityList;

    /**
     * Linear search by exact name. The first match wins when names repeat, and "1" is returned
     * when nothing matches or the list has not arrived yet.
     */
    private String getCityId(String cityName) {
        for (int i = 0; cityList != null && i < cityList.size(); i++) {
            if (cityName.equals(cityList.get(i).name)) {
                return cityList.get(i).cityid;
            }
        }

        return "1";//如果意外情况取1
    }

    /**
     * Copies only each city name into a new CityBean in server order, then hands that same list to
     * the index bar, the adapter and the decoration so all three index the same positions.
     */
    private void initDatas(List<DataListBean> data) {
        mDatas = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            CityBean cityBean = new CityBean();
            cityBean.setCity(data.get(i).name);
            mDatas.add(cityBean);
        }
        mIndexBar.setmSourceDatas(mDatas)//设置数据
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount())//设置HeaderView数量
                .invalidate();
        mAdapter.setDatas(mDatas);
        mHeaderAdapter.notifyDataSetChanged();
        mDecoration.setmDatas(mDatas);
    }

    /**
     * Releases the bound views after the base class tears down; any use of them after this point
     * sees null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "城市选择";
    }
}
