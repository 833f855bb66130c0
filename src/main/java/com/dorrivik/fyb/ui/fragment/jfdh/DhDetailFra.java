/*
 * Shows one exchange category: its product rows, its HTML description in a WebView, and buttons
 * for online service, starting an exchange and viewing an address. initView reads catId from the
 * arguments, wires the three buttons to onClick, sets up the WebView and requests the category;
 * the answer fills infoBean, name and kefuUrl, which onClick reads later. That answer also
 * triggers getKefuUrl, which may replace kefuUrl, and the address button sends its own request
 * whose answer opens an AddressDialog. Views are bound in onCreateView and released in
 * onDestroyView.
 */
package com.dorrivik.fyb.ui.fragment.jfdh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.CategoryBean;
import com.dorrivik.fyb.bean.JfAddressBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.system.JfdhWebFra;
import com.dorrivik.fyb.utils.BigDecimalUtils;
import com.dorrivik.fyb.utils.ToastUtil;
import com.dorrivik.fyb.view.AddressDialog;
import com.dorrivik.fyb.view.MyWebView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * <p>
 * 积分兑换->兑换详情
 */
public class DhDetailFra extends TitleFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.llItem)
    LinearLayout llItem;
    @BindView(R.id.tvKf)
    TextView tvKf;
    @BindView(R.id.tvBd)
    TextView tvBd;
    @BindView(R.id.webView)
    MyWebView myWebView;
    private String catId;
    WebView webView;

    private String kefuUrl;//在线客服地址
    private String name;
    CategoryBean.InfoBean infoBean;
    @BindView(R.id.tvAddress)
    TextView tvAddress;

    //*重写*//
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_detail_dh, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The arguments must hold catId; BankDetailFra opens this fragment that way.
        catId = getArguments().getString("catId");

        tvBd.setOnClickListener(this);
        tvKf.setOnClickListener(this);
        tvAddress.setOnClickListener(this);

        // The settings below go to the inner WebView that myWebView exposes and are in place
        // before the category answer loads content into it.
        webView = myWebView.getWebView();
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        //设置WebView能够执行javascript脚本
        settings.setJavaScriptEnabled(true);
        // 缓存模式如下：
        //LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
        //LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
        //LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
        //LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //不使用缓存，只从网络获取数据.
        settings.setLoadsImagesAutomatically(true);
        settings.setSupportZoom(true); //支持缩放
        // Pinch zoom works while the on-screen zoom buttons stay hidden.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // A wide viewport with overview mode opens pages wider than the screen zoomed out to fit
        // its width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // The application cache gets 8 MB (1024 * 1024 * 8 bytes) in the app's cache directory.
        settings.setAppCacheMaxSize((long) 1024 * 1024 * 8);
        settings.setAppCachePath(mContext.getCacheDir().getAbsolutePath());
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);

        getCategoryDetail();

    }

    private void getCategoryDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("cat_id", catId);
        // Sends uid and cat_id to Url.category; errors are ignored.
        mOkHttpHelper.post_json(getContext(), Url.category, map, new SpotsCallBack<CategoryBean>(mContext) {
            @Override
            public void onSuccess(Response response, CategoryBean categoryBean) {
                // The whole update runs inside try, so any exception here, including a null sign
                // type in the switch, ends in a no-data toast instead of a crash.
                try {
                    if (categoryBean.getInfo() != null) {
                        infoBean = categoryBean.getInfo();
                        kefuUrl = infoBean.getKefu_url();
                        // The category's kefu_url is stored first so the service button works
                        // before the follow-up request answers; that answer then overwrites it.
                        getKefuUrl();
                        name = infoBean.getName();
                        //产品列表
                        if (infoBean.getProduct_list() != null) {
                            // Old product rows are removed first so a repeated answer rebuilds the
                            // list instead of doubling it.
                            llItem.removeAllViews();
                            for (int i = 0; i < infoBean.getProduct_list().size(); i++) {
                                addItem(infoBean.getProduct_list().get(i));
                            }
                        }

                        // Only sign type 3 shows the address button; 1 and 2 hide it, and any
                        // other value keeps the layout's setting.
                        switch (infoBean.getSign_type()) {
                            case "1":
                                tvAddress.setVisibility(View.GONE);
                                break;
                            case "2":
                                tvAddress.setVisibility(View.GONE);
                                break;
                            case "3":
                                tvAddress.setVisibility(View.VISIBLE);
                                break;
                        }

                        //兑换内容
                        String content = infoBean.getContent();
                        // The prepended script runs after the page loads and sets every img to
                        // full width with automatic height, so pictures in the content fit the
                        // screen; with a null base URL, relative links in the content have nothing
                        // to resolve against.
                        webView.loadDataWithBaseURL(null, "<script type='text/javascript'> \n" +
                                        "window.onload = function()\n" +
                                        "{var $img = document.getElementsByTagName('img');" +
                                        "for(var p in " +
                                        " $img){" +
                                        "$img[p].style.width = \'100%\'" +
                                        "; $img[p].style.height =\'auto\'" +
                                        "}}" +
                                        "</script>" + content,
                                "text/html", "UTF-8", null);
                    }
                } catch (Exception e) {
                    ToastUtil.show("暂无数据");
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    //*kefu_url、客服*//
    private void getKefuUrl() {
        Map<String, Object> map = new HashMap<>();
        // Sends the current kefuUrl with the user id and stores whatever kefuUrl the answer
        // carries; a null there makes the service button ignore taps.
        map.put("kefuUrl", kefuUrl);
        map.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.getKefuUrl, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                kefuUrl = resultBean.kefuUrl;
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    //*获取地址*//
    private void getAddress() {
        Map<String, Object> map = new HashMap<>();
        map.put("cat_id", catId);
        map.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.getAddress, map, new SpotsCallBack<JfAddressBean>(mContext) {
            @Override
            public void onSuccess(Response response, JfAddressBean jfAddressBean) {
                // The dialog opens only when the answer has an address; otherwise the tap has no
                // visible result.
                JfAddressBean.AddressBean addressBean = jfAddressBean.getAddress();
                if (addressBean != null) {
                    new AddressDialog(mContext,
                            addressBean.getConsignee(),
                            addressBean.getAddress(),
                            addressBean.getTel(),
                            addressBean.getZipcode(),
                            true).show();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }


    private void addItem(CategoryBean.InfoBean.ProductListBean productListBean) {
        // Each product becomes one inflated item_dh_detail row, appended to llItem in list order.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dh_detail, null);
        TextView tvUnit = view.findViewById(R.id.tvUnit);
        TextView tvName = view.findViewById(R.id.tvName);
        TextView tvPrice = view.findViewById(R.id.tvPrice);
        TextView tvLimits = view.findViewById(R.id.tvLimits);
        tvLimits.setText(productListBean.getLimits());
        tvName.setText(productListBean.getName());
        tvUnit.setText(productListBean.getUnit());
        // The shown price is the product price times 0.9 through BigDecimalUtils, e.g. a price of
        // 100 shows as about 90.
        tvPrice.setText(BigDecimalUtils.multiply(productListBean.getPrice(), "0.9").toString());
        llItem.addView(view);
    }

    //*重写销毁*//
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tvKf://在线客服
                // kefuUrl is null until the category answer provides one, or after the follow-up
                // answer clears it; in that case the tap is ignored.
                if (kefuUrl == null) {
                    return;
                }
                bundle.putString("url", kefuUrl);
                ActivitySwitcher.startFragment(act, JfdhWebFra.class, bundle);
                break;
            case R.id.tvBd://我要兑换
                // catId travels under the key productId; if the tap comes before the category
                // answer, name and infoBean are still null and are passed as null.
                bundle.putString("productId", catId);
                bundle.putString("name", name);
                bundle.putSerializable("infoBean", infoBean);
                ActivitySwitcher.startFragment(act, TxbdFra.class, bundle);
                break;
            case R.id.tvAddress:
                getAddress();
                break;
        }
    }

    //*标题*//
    @Override
    public String getTitleName() {
        return "兑换详情";
    }

}
