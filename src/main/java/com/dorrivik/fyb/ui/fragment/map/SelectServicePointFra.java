/*
 * Shows a map of service points near a location and lets the user pick one, either by paging
 * through cards below the map or by tapping its marker, then returns the picked bean to the
 * calling activity. initView sets up the map, the keyword search and its suggestion list, then
 * asks the server for nearby points. The answer fills pointList, and the markers and the ViewPager
 * pages are built from that list. Marker clicks and page changes both set selectPosition, which
 * the Done button also reads; each change redraws every marker so that only the chosen one has the
 * selected icon. Choosing another city reloads the points.
 */
package com.dorrivik.fyb.ui.fragment.map;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.adapter.MyPagerAdapter;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.map.adapter.HintAddressAdapter;
import com.dorrivik.fyb.ui.fragment.system.ChooseCityFra;
import com.dorrivik.fyb.utils.KeyboardUtil;
import com.dorrivik.fyb.viewpager.MyPageTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 描述：选择服务点
 */

public class SelectServicePointFra extends TitleFragment implements View.OnClickListener, Inputtips.InputtipsListener {

    /**
     * The MapView follows the fragment's lifecycle because onCreateView, onResume, onPause,
     * onSaveInstanceState and onDestroy each pass their call on to it.
     */
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.etKeyword)
    EditText etKeyword;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.tvDone)
    TextView tvDone;
    Unbinder unbinder;

    /**
     * Map controller taken from mMapView in initView; all drawing and clearing of markers goes
     * through it.
     */
    AMap aMap;

    /**
     * Keyword suggestions. hintAdapter shows this same list object, so the list is changed in
     * place and the adapter is then notified.
     */
    private List<Tip> hints = new ArrayList<>();

    String city;
    ArrayList<Fragment> fragments;
    /**
     * Zero-based index into pointList of the chosen point; each marker carries its index plus one
     * as its period.
     */
    int selectPosition;
    private HintAddressAdapter hintAdapter;
    /**
     * Points from the latest server answer, replaced as a whole each time; index i matches both
     * marker i and page i.
     */
    private List<DataListBean> pointList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_select_service, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        //执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);
        act.hindNaviBar();
        initView();
        return rootView;
    }

    private void initView() {
        city = AppConsts.currentCity;
        tvCity.setText(city);
        tvCity.setOnClickListener(this);
        tvDone.setOnClickListener(this);
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts a new asynchronous suggestion query limited to the city, and
                // the answer arrives in onGetInputtips on this fragment. hintAdapter is assigned
                // further down in initView, but this code runs only after the user types.
                hintAdapter.setKeyWord(s.toString());
                InputtipsQuery inputQuery = new InputtipsQuery(s.toString(), AppConsts.city);
                inputQuery.setCityLimit(true);
                Inputtips inputTips = new Inputtips(mContext, inputQuery);
                inputTips.setInputtipsListener(SelectServicePointFra.this);
                inputTips.requestInputtipsAsyn();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Centres the map on the tapped suggestion at zoom 13, then empties the keyword
                // box and the suggestions. Suggestions only move the camera and never change
                // pointList or selectPosition.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(hints.get(position).getPoint()
                        .getLatitude(), hints.get(position).getPoint().getLongitude()), 13));
                etKeyword.setText("");
                hints.clear();
                hintAdapter.notifyDataSetChanged();
                KeyboardUtil.hideKeyboard(act);
            }
        });
        hintAdapter = new HintAddressAdapter(mContext, hints);
        lv.setAdapter(hintAdapter);
        fragments = new ArrayList<>();
        pointList = new ArrayList<>();

        // getMap is called only while aMap is unset, so a later run of initView on the same
        // instance keeps the controller it already has.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        //设置viewPager的切换动画
        viewPager.setPageTransformer(false, new MyPageTransformer());
        // Centres the map on lat and lng at zoom 13 before any points arrive; nearpointlist below
        // searches around the same coordinates.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)), 13));
        //添加marker点击事件监听
        AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Log.e("position", marker.getPeriod() + "");
                // Period is the index plus one, so period 1 selects page 0. If this changes the
                // page, onPageSelected also runs and centres the camera on that point.
                selectPosition = marker.getPeriod() - 1;
                viewPager.setCurrentItem(selectPosition);
                // Removes every marker and adds them all again, so that the icons follow the new
                // selectPosition.
                aMap.clear();
                for (int i = 0; i < pointList.size(); i++) {
                    addMark(i);
                }
                return false;
            }
        };
        aMap.setOnMarkerClickListener(markerClickListener);
        nearpointlist(lat, lng);
    }

    /**
     * Builds one ServiceFra per point, passing each its bean under the key "bean", and installs a
     * new adapter. This runs after every server answer, so the pages always match pointList.
     */
    private void initViewPager() {
        fragments.clear();
        for (int i = 0; i < pointList.size(); i++) {
            ServiceFra serviceFra = new ServiceFra();
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", pointList.get(i));
            serviceFra.setArguments(bundle);
            fragments.add(serviceFra);
        }
        MyPagerAdapter fragmentAdapter = new MyPagerAdapter(getFragmentManager());
        fragmentAdapter.setFragments(fragments);
        viewPager.setAdapter(fragmentAdapter);
        // Changing the page selects that point, redraws every marker and centres the camera on the
        // point at zoom 13.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectPosition = position;
                aMap.clear();
                for (int i = 0; i < pointList.size(); i++) {
                    addMark(i);
                }
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(pointList.get(selectPosition).latitude),
                        Double.parseDouble(pointList.get(selectPosition).longitude)), 13));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * @param po marker的序号
     */
    private void addMark(int po) {
        // Draws marker po with an icon made from a small inflated view: the selected icon when po
        // equals selectPosition, and the other icon otherwise. Its period is po + 1; for example,
        // the third point gets period 3, which the marker click handler turns back into index 2.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_point_map, null);
        ImageView ivPoint = view.findViewById(R.id.ivPoint);
        if (po == selectPosition) {
            ivPoint.setImageResource(R.mipmap.fuwudian_xuan);
        } else {
            ivPoint.setImageResource(R.mipmap.fuwudian_weixuan);
        }
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
        // latitude and longitude are strings in the bean, and parseDouble throws on a null or
        // malformed value.
        MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(Double.parseDouble(pointList.get(po).latitude), Double.parseDouble(pointList.get(po).longitude))).
                        period(po + 1)
                .icon(descriptor);
        aMap.addMarker(markerOptions);
    }

    /**
     * 服务点列表
     */
    private void nearpointlist(String latitude, String longitude) {
        // The request body holds the command, the current city id and the centre coordinates. The
        // city id is read from AppConsts when the request is built, so a city chosen in
        // onActivityResult applies to the reload it starts.
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "nearpointlist");
        map.put("cityid", AppConsts.currentCityID);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        mOkHttpHelper.post_json(getContext(), Url.THE_SERVER_URL, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            // Failures and errors are ignored, so the previous points, markers and pages stay as
            // they were.
            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                // The list is replaced, not merged, and a null dataList leaves it empty. Markers
                // and pages are then rebuilt from it, with the first point selected.
                pointList.clear();
                selectPosition = 0;
                if (resultBean.dataList != null) {
                    pointList.addAll(resultBean.dataList);
                }
                aMap.clear();
                for (int i = 0; i < pointList.size(); i++) {
                    addMark(i);
                }
                if (pointList.size() > 0) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(pointList.get(0).latitude),
                            Double.parseDouble(pointList.get(0).longitude)), 13));
                }
                // Pages are rebuilt from the same list as the markers, so page i and marker i
                // always refer to the same point.
                initViewPager();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });

    }

    /**
     * Destroys the map first and then clears the bound views; unbind throws if it runs twice, so
     * it must run exactly once for each bind.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        // An answer that arrives after the screen was left finds its views unbound.
        if (getView() == null) {
            return;
        }
        // Only code 1000 refreshes the suggestions; any other code leaves the old ones showing.
        if (i == 1000) {
            lv.setVisibility(View.VISIBLE);
            hints.clear();
            hints.addAll(list);
            hintAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //执行mMapView.onSaveInstanceState(outState)，实现地图生命周期管理
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data is taken as a new city, whatever the codes. The city name
        // and id become the shared current city, and the points are loaded again around the same
        // lat and lng.
        if (data != null) {
            city = data.getStringExtra("city");
            tvCity.setText(city);
            AppConsts.currentCity = city;
            AppConsts.currentCityID = data.getStringExtra("cityId");
            nearpointlist(lat, lng);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCity:
                // Request code 0; the chosen city comes back through onActivityResult.
                ActivitySwitcher.startFrgForResult(getActivity(), ChooseCityFra.class, 0);
                break;
            case R.id.tvDone:
                // Needs at least one loaded point: before the points load, or with none, Done does
                // nothing. The selected bean goes back to the caller with result code 2, and the
                // activity closes.
                if (pointList.size() == 0) {
                    break;
                }
                Intent intent = new Intent();
                intent.putExtra("bean", pointList.get(selectPosition));
                act.setResult(2, intent);
                act.finishSelf();
                break;
            default:
                break;
        }
    }

    @Override
    public String getTitleName() {
        return "";
    }
}
