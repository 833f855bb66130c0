/*
 * Shows a shopping screen with a banner carousel, a grid of classify tags and a two-column goods
 * list that loads page by page through pull-to-refresh and load-more. Each onResume and each
 * pull-down sets page back to 1 and reloads both the goods list and the banner and tag data.
 * Load-more raises page until it reaches the totalPage value from the last reply. Taps on banners,
 * tags and goods open WebFra, GoodsDetailFra or JfdhFra through ActivitySwitcher, and some first
 * ask the server for a URL through getUrl. ButterKnife fills the view fields in onCreateView and
 * clears them in onDestroyView, so the banner and goods success callbacks check getView() before
 * touching views.
 */
package com.dorrivik.fyb.ui.fragment.main;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.CachableFrg;
import com.dorrivik.fyb.ui.fragment.goods.GoodsDetailFra;
import com.dorrivik.fyb.ui.fragment.goods.adapter.ShoppingGoodsAdapter;
import com.dorrivik.fyb.ui.fragment.home.adapter.ClassifyAdapter;
import com.dorrivik.fyb.ui.fragment.jfdh.JfdhFra;
import com.dorrivik.fyb.ui.fragment.source.SourceRv2Fragment;
import com.dorrivik.fyb.ui.fragment.source.SourceRvFragment;
import com.dorrivik.fyb.ui.fragment.system.WebFra;
import com.dorrivik.fyb.utils.PicassoUtil;
import com.dorrivik.fyb.utils.StringUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class ShoppingFra extends CachableFrg {

    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.gvClassify)
    GridView gvClassify;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivJfdh)
    ImageView ivJfdh;
    @BindView(R.id.btn_cl_wx)
    View btn_cl_wx;
    @BindView(R.id.btn_cl_school)
    View btn_cl_school;
    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which
     * sets the view fields above to null.
     */
    Unbinder unbinder;
    /**
     * Backing list shared with goodsAdapter. productList clears it for page 1 and appends later
     * pages, and the goods click listener reads from it by adapter position.
     */
    List<DataListBean> listBeans;
    ShoppingGoodsAdapter goodsAdapter;
    /**
     * Backing list shared with classifyAdapter and the grid click listener; each banner reply that
     * has a tagsList replaces its contents.
     */
    List<DataListBean> classifyBeans;
    ClassifyAdapter classifyAdapter;

    /**
     * 1-based page number that productList sends. onLoadMore raises it before the request, and a
     * failed request lowers it again.
     */
    private int page = 1;
    /**
     * Page count from the last productList reply. It starts at 1, so load-more stops at once until
     * a reply reports more pages.
     */
    private int totalPage = 1;

    @Override
    protected int rootLayout() {
        return R.layout.fra_shopping;
    }

    @Override
    protected void initView() {
        // The adapter is set before any data arrives. bannerList later supplies the models through
        // setData, and fillBannerItem draws each one.
        banner.setAdapter(bannerAdapter);
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                Bundle bundle = new Bundle();
                // The model is one of the DataListBean items that bannerList passed to setData.
                // type picks the target: 0 opens contentUrl in WebFra, 1 opens goods detail for
                // productId, 2 goes on to a second switch on tagsId, and any other value does
                // nothing.
                DataListBean listBean = (DataListBean) model;
                switch (listBean.type) {
                    case "0":
                        bundle.putString("url", listBean.contentUrl);
                        ActivitySwitcher.startFragment(getActivity(), WebFra.class, bundle);
                        break;
                    case "1":
                        bundle.putString("goodsid", listBean.productId);
                        ActivitySwitcher.startFragment(getActivity(), GoodsDetailFra.class, bundle);
                        break;
                    case "2":
                        // tagsId 0 to 2 ask the server for a URL through getUrl, 3 opens JfdhFra
                        // and 4 opens a fixed web address in WebFra; any other value is ignored.
                        switch (listBean.tagsId) {
                            case "0":
                                getUrl("0");
                                break;
                            case "1":
                                getUrl("1");
                                break;
                            case "2":
                                getUrl("2");
                                break;
                            case "3":
                                ActivitySwitcher.startFragment(getActivity(), JfdhFra.class);
                                break;
                            case "4":
                                bundle.putString("url", "https://wsdev.1sta.cn/wechat/pages/wailian/wailian.html?merCode=YOUR_MER_CODE");
                                ActivitySwitcher.startFragment(getActivity(), WebFra.class, bundle);
                                break;
                        }
                        break;
                }
            }
        });

        listBeans = new ArrayList<>();
        classifyBeans = new ArrayList<>();
        classifyAdapter = new ClassifyAdapter(getContext(), classifyBeans);
        gvClassify.setAdapter(classifyAdapter);
        gvClassify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position maps directly into classifyBeans because classifyAdapter was built on
                // the same list. Here type carries the same 0 to 4 codes that tagsId carries for
                // banners, with the same handling.
                DataListBean dataListBean = classifyBeans.get(position);
                switch (dataListBean.type){
                    case "0":
                        getUrl("0");
                        break;
                    case "1":
                        getUrl("1");
                        break;
                    case "2":
                        getUrl("2");
                        break;
                    case "3":
                        ActivitySwitcher.startFragment(getActivity(), JfdhFra.class);
                        break;
                    case "4":
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "https://wsdev.1sta.cn/wechat/pages/wailian/wailian.html?merCode=YOUR_MER_CODE");
                        ActivitySwitcher.startFragment(getActivity(), WebFra.class, bundle);
                        break;
                }
            }
        });

        goodsAdapter = new ShoppingGoodsAdapter(getContext(), listBeans);
        // Two columns, so goods fill in rows of two.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new ShoppingGoodsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("goodsid", listBeans.get(pos).productId);
                // Clears the shared AppConsts.anchorId before goods detail is opened from the
                // list.
                AppConsts.anchorId = null;
                ActivitySwitcher.startFragment(getActivity(), GoodsDetailFra.class, bundle);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 3, two load-mores fetch pages 2 and 3. A third load-more
                // finds 3 >= 3 and marks no more data without sending a request.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                productList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down starts again at page 1, so productList's success clears the old items
                // before adding new ones. Clearing no-more-data lets load-more work again.
                page = 1;
                productList();
                bannerList();
                refreshLayout.setNoMoreData(false);
            }
        });

        ivJfdh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitcher.startFragment(getActivity(), JfdhFra.class);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen comes back into view, not only the first time, so the goods
        // list is rebuilt from page 1 each time.
        page = 1;
        productList();
        bannerList();
        refreshLayout.setNoMoreData(false);
    }

    private void bannerList() {
        // Sends an empty body. The reply carries both the banner items in dataList and the
        // classify tags in tagsList.
        HashMap<String, Object> okParams = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), Url.bannerList, okParams, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                if (resultBean.dataList != null) {
                    banner.setData(resultBean.dataList, null);
                }
                if (resultBean.tagsList != null) {
                    // Clear followed by addAll keeps the same list instance that classifyAdapter
                    // and the grid listener hold.
                    classifyBeans.clear();
                    classifyBeans.addAll(resultBean.tagsList);
                }
                // Called even when tagsList is null; in that case the grid just redraws its
                // unchanged items.
                classifyAdapter.notifyDataSetChanged();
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
     * Hides the classify grid when the server reports isHide "1". Any other value, including null,
     * leaves the grid as it is.
     */
    private void getHideStatus() {
        HashMap<String, Object> okParams = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), Url.getHideStatus, okParams, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.isHide != null && resultBean.isHide.equals("1")) {
                    gvClassify.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }

        });
    }

    private void productList() {
        // nowPage is sent as a string read from page when the call is made, so callers set page
        // before calling.
        Map<String, Object> okParams = new HashMap<>();
        okParams.put("uid", userId);
        okParams.put("nowPage", page + "");
        mOkHttpHelper.post_json(getContext(), Url.productList, okParams, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // A page that failed is asked for again by the next load-more.
                if (page > 1) {
                    page--;
                }
                // Wrapped in try because this callback does not check getView(), and the refresh
                // layout may already be unbound.
                try {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                // An empty totalPage keeps the previous value, so load-more goes on using the last
                // known count.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list and later pages append to it. Example: page 1 with 10
                // items and then page 2 with 10 items gives 20 items in order.
                if (page == 1) {
                    listBeans.clear();
                    // Notifying straight after the clear keeps the adapter in step with the
                    // emptied list before new items are added.
                    goodsAdapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                goodsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                // A page that failed is asked for again by the next load-more.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }

        });
    }

    /**
     * The field initializer runs when the fragment is constructed, before initView gives it to the
     * banner. Each item's image is loaded from model.image into the ImageView that the banner
     * supplies.
     */
    private BGABanner.Adapter bannerAdapter = new BGABanner.Adapter<ImageView, DataListBean>() {
        @Override
        public void fillBannerItem(BGABanner banner, ImageView itemView, DataListBean model, int position) {
            PicassoUtil.setImag(getContext(), model.image, itemView);
        }
    };

    /**
     * type is the code taken from a banner's tagsId or a classify item's type. Nothing is sent
     * unless READ_PHONE_STATE is already granted; otherwise the method returns quietly without
     * asking for the permission.
     */
    private void getUrl(String type) {
        Map<String, Object> okParams = new HashMap<>();
        okParams.put("uid", userId);
        okParams.put("type", type);

        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // The device id is sent as ep, together with uid and type.
        okParams.put("ep", telephonyManager.getDeviceId());

        mOkHttpHelper.post_json(getContext(), Url.getUrl, okParams, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                Bundle bundle = new Bundle();
                bundle.putString("url", resultBean.url);
                ActivitySwitcher.startFragment(getActivity(), WebFra.class, bundle);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }

        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the view returned by the base class, which fills the @BindView fields and routes
        // the button clicks to onViewClicked.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null; a request callback that arrives later sees getView()
        // as null and returns early.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_cl_wx, R.id.btn_cl_school})
    public void onViewClicked(View view) {
        // Each button opens its own source list screen. Any exception thrown while starting it is
        // printed and swallowed, so the tap does not crash the screen.
        switch (view.getId()) {
            case R.id.btn_cl_wx:
                try {
                    ActivitySwitcher.startFragment(getActivity(), SourceRvFragment.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_cl_school:
                try {
                    ActivitySwitcher.startFragment(getActivity(), SourceRv2Fragment.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
