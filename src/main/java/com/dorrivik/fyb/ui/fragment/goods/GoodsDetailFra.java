/*
 * Shows one product's detail screen: it reads a product id from the arguments, posts it with the
 * user id to the product-detail endpoint, and fills a square image banner, the price and name
 * fields, a list of reviews and an embedded web page from the answer. The scroll listener and the
 * three tabs at the top share position, evaluateY and webY. The y values are measured after layout
 * and after each web page load, scrolling picks the tab from them, and tapping a tab scrolls to
 * them. The web page talks back through two JavaScript bridges: one returns the page's HTML so it
 * is reloaded as a data: page, the other opens a tapped image in a full-screen preview. Taps on
 * buy or choose-spec open GoodsSkuDialog, and its confirmation starts ConfirmOrderFra.
 */
package com.dorrivik.fyb.ui.fragment.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ymex.widget.banner.Banner;
import cn.ymex.widget.banner.callback.BindViewCallBack;
import cn.ymex.widget.banner.callback.CreateViewCallBack;
import cn.ymex.widget.banner.callback.OnClickBannerListener;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.dialog.GoodsSkuDialog;
import com.dorrivik.fyb.ui.fragment.order.ConfirmOrderFra;
import com.dorrivik.fyb.utils.AppUtil;
import com.dorrivik.fyb.utils.ListUtil;
import com.dorrivik.fyb.utils.PicassoUtil;
import com.dorrivik.fyb.utils.ScreenUtil;
import com.dorrivik.fyb.utils.StringUtil;
import com.dorrivik.fyb.view.MyScrollView;
import com.dorrivik.fyb.view.NoScrollWebView;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import okhttp3.Response;

/**
 * act, mContext, userId, mOkHttpHelper and rootView are not declared here and are inherited.
 */
public class GoodsDetailFra extends TitleFragment implements View.OnClickListener {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_goods_detail, container, false);
        // Binding must come before initView, which reads the bound views at once.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.webView)
    NoScrollWebView webView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.llEvaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvOldPrice)
    TextView tvOldPrice;
    @BindView(R.id.tvPriceDisc)
    TextView tvPriceDisc;
    @BindView(R.id.tvSales)
    TextView tvSales;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTjReason)
    TextView tvTjReason;
    @BindView(R.id.tvChooseGg)
    TextView tvChooseGg;
    @BindView(R.id.tvMoreEval)
    TextView tvMoreEval;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.tvGoods)
    TextView tvGoods;
    @BindView(R.id.goodsView)
    View goodsView;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.commentView)
    View commentView;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.detailView)
    View detailView;
    @BindView(R.id.evaluateView)
    View evaluateView;
    @BindView(R.id.tvDetailWeb)
    TextView tvDetailWeb;

    /**
     * Kept so onDestroyView can clear the bound view fields.
     */
    Unbinder unbinder;
    /**
     * Sent as productId in the detail request and put into the bundle of every tap in onClick.
     */
    private String goodsid;

    private void initView() {
        // Arguments must be set, or getArguments() is null here; a missing "goodsid" key leaves
        // goodsid null and it is sent as is.
        goodsid = getArguments().getString("goodsid");
        act.hindNaviBar();
        ivBack.setOnClickListener(this);
        tvMoreEval.setOnClickListener(this);
        tvChooseGg.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
        tvComment.setOnClickListener(this);
        tvGoods.setOnClickListener(this);
        tvDetail.setOnClickListener(this);
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // Makes the banner square at full screen width, e.g. a 1080 px wide screen gives a 1080 x
        // 1080 banner.
        layoutParams.width = ScreenUtil.getScreenWidth(mContext);
        layoutParams.height = layoutParams.width;
        banner.setLayoutParams(layoutParams);

        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                Log.e("scroll", "---" + scrollY);
                Log.e("scroll", "evaluateY---" + evaluateY);
                Log.e("scroll", "webY---" + webY);
                // Moves the test point near the bottom of the viewport, e.g. scrollY 500 on a 1920
                // px screen gives 2320. That value is compared with the y of the reviews and detail
                // sections in the scrolled content. A value exactly equal to evaluateY or webY
                // falls through to tab 0. While webY is 0 (no detail page loaded) the detail tab is
                // never picked.
                scrollY = scrollY + ScreenUtil.getScreenHeight(mContext) - 100;
                if (scrollY > evaluateY && (scrollY < webY || webY == 0)) {
                   position = 1;
                } else if (webY > 0 && scrollY > webY) {
                   position = 2;
                } else {
                    position = 0;
                }
                setShow();
            }
        });
        // Runs on every layout pass and is never removed, so evaluateY follows later changes such
        // as reviews appended by addEvaluate.
        tvMoreEval.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                evaluateY = getLocation(tvMoreEval);
            }
        });
        // Started last, after the listeners that read the measured positions are in place.
        getGoodsDetail();
    }

    private void getGoodsDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("productId", goodsid);
        // Until onSuccess runs, bean stays null, and that is what isContentHostUrl and onClick
        // then see.
        mOkHttpHelper.post_json(mContext, Url.productDetail, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean information) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                bean = information;
                setGoodsData(bean);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * One entry per banner URL in banner order, so a tap on banner position n opens the preview at
     * item n.
     */
    ArrayList<ImageInfo> imageInfo = new ArrayList<>();

    /**
     * Banner, web section and reviews are filled only when their data is present: a non-null
     * bannerList, a non-empty contentUrl and a non-empty evalList.
     */
    private void setGoodsData(ResultBean bean) {
        if (bean.bannerList != null) {
            for (int i = 0; i < bean.bannerList.size(); i++) {
                ImageInfo info = new ImageInfo();
                // Each URL serves as both thumbnail and full image.
                info.setThumbnailUrl(bean.bannerList.get(i));
                info.setBigImageUrl(bean.bannerList.get(i));
                imageInfo.add(info);
            }
            // createView inflates each page, bindView loads that page's URL into iv_pic, and
            // execute hands over the list.
            banner.createView(new CreateViewCallBack<View>() {
                @Override
                public View createView(Context context, ViewGroup parent, int viewType) {
                    return LayoutInflater.from(context).inflate(R.layout.custom_banner_page, null);
                }
            }).bindView(new BindViewCallBack<View, String>() {
                @Override
                public void bindView(@NonNull View view, @NonNull String data, int position) {
                    ImageView ivPic = view.findViewById(R.id.iv_pic);
                    PicassoUtil.setImag(mContext,data,ivPic);
                }
            }).setOnClickBannerListener(new OnClickBannerListener<View, String>() {
                @Override
                public void onClickBanner(@NonNull View view, String item, int position) {

                    // Opens the preview on the whole banner list at the tapped position with no
                    // transition animation; the cast needs mContext to be an Activity.
                    Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, imageInfo);
                    bundle.putInt(ImagePreviewActivity.CURRENT_ITEM, position);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(0, 0);

                }
            }).execute(bean.bannerList);
        }

        tvPrice.setText(bean.price);
        tvSales.setText("已售" + bean.sales);
        tvName.setText(bean.name);
        tvTjReason.setText(bean.tjReason);
        tvPriceDisc.setText(bean.fucontext);
        // Joins the two fields with nothing between them, e.g. "¥" and "99" give "¥99", shown
        // struck through.
        tvOldPrice.setText(String.format("%s%s", bean.waicontext, bean.waiprice));
        // Only proType "1" gets the pickup label; any other value, null included, gets the buy
        // label.
        tvBuy.setText("1".equals(bean.proType) ? "确认提货" : "立即购买");
        // Reviews are appended to llEvaluate in list order.
        if (!ListUtil.isEmpty(bean.evalList)) {
            for (int i = 0; i < bean.evalList.size(); i++) {
                addEvaluate(bean.evalList.get(i));
            }
        }
        if (!StringUtil.isEmpty(bean.contentUrl)) {
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Links over http or https to the same host as contentUrl stay in this view;
                    // anything else goes to another app. Returning true in both cases means the
                    // WebView never loads a link on its own.
                    if (isContentHostUrl(url)) {
                        view.loadUrl(url);
                    } else {
                        openExternally(url);
                    }
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // The page's script sends its HTML back through local_obj.showSource, which
                    // ends in refreshHtmlContent. The data: page that refreshHtmlContent loads is
                    // not sent again, or each load would start the next.
                    if (!url.startsWith("data:")) {
                        // Wraps the live document's innerHTML in a head tag and passes it to
                        // showSource.
                        view.loadUrl("javascript:window.local_obj.showSource('<head>'+" + "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                    }
                    super.onPageFinished(view, url);
                    // Measured again after every page, the data: reload included, since the reload
                    // can change the page height.
                    webY = getLocation(tvDetailWeb);
                    // The data: reload replaces the document and its handlers, so the image clicks
                    // are attached again after each page.
                    setWebImageClick();
                }
            });
            WebSettings webSettings = webView.getSettings();
            //支持javascript
            webSettings.setJavaScriptEnabled(true);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setUseWideViewPort(true);
            // 设置可以访问文件
            webSettings.setAllowFileAccess(true);
            // 设置100缩放平铺
            webSettings.setSupportZoom(true);
            webSettings.setLoadWithOverviewMode(true);
            // 设置缓存
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //适配5.0不允许http与https混合使用情况
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            webView.getSettings().setUseWideViewPort(true);
            // Registered before the first load so that the page's onPageFinished script can reach
            // it.
            webView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
            webView.loadUrl(bean.contentUrl);
            webView.addJavascriptInterface(new JsCallJavaObj() {
                @JavascriptInterface
                @Override
                public void showBigImg(String imgUrl) {
                    // Script calls arrive with one image src, and the preview then shows only that
                    // image.
                    ArrayList<ImageInfo> list = new ArrayList<>();
                    ImageInfo imgInfo = new ImageInfo();
                    imgInfo.thumbnailUrl = imgUrl;
                    imgInfo.bigImageUrl = imgUrl;
                    list.add(imgInfo);
                    Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, list);
                    bundle.putInt(ImagePreviewActivity.CURRENT_ITEM, 0);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(0, 0);
                }
            }, "jsCallJavaObj");
        }
    }

    /**
     * Compares only scheme and host, case-insensitively: another path on the same host stays in
     * the view, even over http when contentUrl is https. A different host, or a scheme such as
     * mailto or tel, gives false, as does a null url or a missing contentUrl.
     */
    private boolean isContentHostUrl(String url) {
        if (url == null || bean == null || StringUtil.isEmpty(bean.contentUrl)) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(bean.contentUrl);
        String scheme = target.getScheme();
        boolean web = "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
        return web && base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost());
    }

    private void openExternally(String url) {
        if (url == null) {
            return;
        }
        try {
            // ACTION_VIEW lets the system pick an app for the link.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            mContext.startActivity(intent);
        } catch (RuntimeException e) {
            Log.e("webView", "cannot open " + url);
        }
    }

    /**
     * 设置webview中的图片点击事件
     */
    private void setWebImageClick() {
        // A page can finish after onDestroyView has unbound and nulled webView.
        if (webView != null) {
            // Sets onclick on each img present at the time of the call; images added to the page
            // later get no handler.
            webView.loadUrl("javascript:(function(){" + "var imgs=document.getElementsByTagName(\"img\");" + "for(var i=0;i<imgs.length;i++){"
                    + "imgs[i].onclick=function(){"
                    + "window.jsCallJavaObj.showBigImg(this.src);"
                    + "}" + "}" + "})()");
        }
    }

    /**
     * Builds one review row and appends it below the earlier ones.
     */
    private void addEvaluate(DataListBean bean) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_goods,null);
        CircleImageView ivUserIcon = view.findViewById(R.id.ivUserIcon);
        TextView tvNickName = view.findViewById(R.id.tvNickName);
        MaterialRatingBar star = view.findViewById(R.id.star);
        TextView tvAdtime = view.findViewById(R.id.tvAdtime);
        TextView tvContent = view.findViewById(R.id.tvContent);
        NineGridView gvPic = view.findViewById(R.id.gvPic);
        tvNickName.setText(bean.nickName);
        tvAdtime.setText(bean.adtime);
        tvContent.setText(bean.content);
        // star must be a numeric string such as "4.5"; null or other text makes parseFloat throw.
        star.setRating(Float.parseFloat(bean.star));
        PicassoUtil.setImag(mContext, bean.userIcon, ivUserIcon);
        if (!ListUtil.isEmpty(bean.imageList)) {
            gvPic.setVisibility(View.VISIBLE);
            // This local list hides the banner field, so a review's grid previews only that
            // review's images.
            ArrayList<ImageInfo> imageInfo = new ArrayList<>(); // 用于预览的图片列表集合
            for (int i = 0; i < bean.imageList.size(); i++) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(bean.imageList.get(i));
                info.setBigImageUrl(bean.imageList.get(i));
                imageInfo.add(info);
            }
            gvPic.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
        } else {
            gvPic.setVisibility(View.GONE);
        }
        llEvaluate.addView(view);
    }

    /**
     * Last product-detail answer; it gives the host for isContentHostUrl and is handed to
     * GoodsSkuDialog.
     */
    private ResultBean bean;

    /**
     * Returns the y on screen that the view has while the page is scrolled to the top, whatever
     * the current scroll offset. Returns 0 for a null view.
     */
    private int getLocation(View targetView) {
        int[] location = new int[2];
        if (targetView == null) {
            return 0;
        }
        targetView.getLocationOnScreen(location);
        // A view at screen y 800 while scrolled by 400 gives 1200. Both the scroll test point and
        // these values count from the screen's top edge.
        return location[1] + scrollView.getScrollY();
    }

    /**
     * Selected tab: 0 goods, 1 reviews, 2 detail. It is written by the scroll listener and by tab
     * taps, and read only by setShow.
     */
    int position;

    private void setShow() {
        // The chosen tab turns red, the other two turn white, and only the chosen tab's marker
        // view is visible; any other value changes nothing.
        switch (position) {
            case 0:
                tvGoods.setTextColor(mContext.getResources().getColor(R.color.red));
                tvComment.setTextColor(mContext.getResources().getColor(R.color.white));
                tvDetail.setTextColor(mContext.getResources().getColor(R.color.white));
                detailView.setVisibility(View.INVISIBLE);
                commentView.setVisibility(View.INVISIBLE);
                goodsView.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvGoods.setTextColor(mContext.getResources().getColor(R.color.white));
                tvComment.setTextColor(mContext.getResources().getColor(R.color.red));
                tvDetail.setTextColor(mContext.getResources().getColor(R.color.white));
                detailView.setVisibility(View.INVISIBLE);
                commentView.setVisibility(View.VISIBLE);
                goodsView.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tvGoods.setTextColor(mContext.getResources().getColor(R.color.white));
                tvComment.setTextColor(mContext.getResources().getColor(R.color.white));
                tvDetail.setTextColor(mContext.getResources().getColor(R.color.red));
                detailView.setVisibility(View.VISIBLE);
                commentView.setVisibility(View.INVISIBLE);
                goodsView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Both stay 0 until measured; webY stays 0 when there is no contentUrl, and the scroll test
     * reads that as no detail section.
     */
    private int evaluateY, webY;

    @Override
    public void onClick(View v) {
        // Each tap builds a new bundle holding the product id; the SKU callback adds to this same
        // instance later.
        Bundle bundle = new Bundle();
        bundle.putString("goodsid", goodsid);
        switch (v.getId()) {
            case R.id.ivBack:
                act.finishSelf();
                break;
            case R.id.tvGoods:
                scrollView.scrollTo(0, 0);//商品滑到顶部
                position = 0;
                setShow();
                break;
            case R.id.tvComment:
                // Scrolls to 150 px above the measured y rather than exactly to it.
                scrollView.scrollTo(0, evaluateY - 150);
                position = 1;
                setShow();
                break;
            case R.id.tvDetail:
                scrollView.scrollTo(0, webY - 150);
                position = 2;
                setShow();
                break;
            case R.id.tvChooseGg:
            case R.id.tvBuy:
                // Buy and choose-spec both open the same dialog with the current product answer.
                GoodsSkuDialog dialog = new GoodsSkuDialog();
                Bundle skuBundle = new Bundle();
                skuBundle.putSerializable("bean", bean);
                dialog.setArguments(skuBundle);
                dialog.setOnConfirmClick(new GoodsSkuDialog.OnConfirmClick() {
                    @Override
                    public void onConform(String num, DataListBean bean) {
                        bundle.putString("name", tvName.getText().toString());
                        bundle.putSerializable("bean", bean);
                        bundle.putSerializable("num", num);
                        ActivitySwitcher.startFragment(act, ConfirmOrderFra.class, bundle);
                    }
                }).show(act.getSupportFragmentManager(), "Menu");
                break;
            case R.id.tvMoreEval:
                ActivitySwitcher.startFragment(act, GoodsEvaluateFra.class, bundle);
                break;
        }
    }

    private interface JsCallJavaObj {
        void showBigImg(String imgUrl);
    }

    /**
     * 内部类
     */
    public final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String html) {
            refreshHtmlContent(html);
        }
    }

    private void refreshHtmlContent(final String html) {
        // The page's script calls in on the bridge's thread; the WebView is used on the main one.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The HTML goes through AppUtil.getHtmlData and is loaded as a data: page in
                // UTF-8, which the onPageFinished check then recognises.
                webView.loadData(AppUtil.getHtmlData(html), "text/html", "UTF-8");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view; callbacks that arrive later must check getView or the view
        // field, as onSuccess and setWebImageClick do.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        // Title handed to TitleFragment: "商品详情".
        return "商品详情";
    }
}
