/*
 * Shows a gift-pack detail screen: it binds the views, hides the navigation bar, makes the banner
 * square and posts the user id to the gift detail endpoint, and the reply fills the banner, price,
 * level message, reviews and an embedded web page. Scroll events and the three tab labels both
 * write position, which setShow turns into the highlighted tab, judged against evaluateY (measured
 * on layout) and webY (measured when a page finishes). A loaded page sends its markup back through
 * a JavaScript bridge to be reloaded as local data, and its images open a full-screen preview.
 * Back or a pay-success event closes the screen.
 */
package com.dorrivik.fyb.ui.fragment.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.dorrivik.fyb.biz.EventCenter;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.order.PayOrderFra;
import com.dorrivik.fyb.utils.AppUtil;
import com.dorrivik.fyb.utils.BigDecimalUtils;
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
 * Description: 礼包
 */
public class GiftFra extends TitleFragment implements View.OnClickListener {
    /**
     * Kept from onCreateView so onDestroyView can release the bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.webView)
    NoScrollWebView webView;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvPrice)
    TextView tvPrice;//价格
    @BindView(R.id.tvIntroduction)
    TextView tvIntroduction;

    @BindView(R.id.tvPayPrice)
    TextView tvPayPrice;
    @BindView(R.id.llBuy)
    LinearLayout llBuy;
    @BindView(R.id.tvTjReason)
    TextView tvTjReason;
    @BindView(R.id.tvMoreEval)
    TextView tvMoreEval;
    @BindView(R.id.llEvaluate)
    LinearLayout llEvaluate;

    @BindView(R.id.tvInfo)
    TextView tvInfo;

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
    @BindView(R.id.tvDetailWeb)
    TextView tvDetailWeb;


    /**
     * The last reply; it is set only when the fragment still has a view.
     */
    private ResultBean bean;
    /**
     * Gift id from the reply; every click puts it in the outgoing bundle, so it is null if a tab
     * is tapped before the reply arrives.
     */
    private String gifeId;
    private String giftType;//购买后会员级别
    /**
     * String form of BigDecimalUtils.multiply(price, count), passed to the payment screen as
     * "money"; null until the reply arrives.
     */
    private String money;

    /**
     * Both Y values come from getLocation, which gives on-screen coordinates at the top scroll
     * position, whatever the scroll offset when they are measured. They stay 0 until first
     * measured.
     */
    private int evaluateY;//评论位置
    private int webY;//图文

    /**
     * 0 = goods, 1 = comments, 2 = details; written by the scroll listener and the tab clicks,
     * read only by setShow.
     */
    int position;//当前展示


    @Override
    public String getTitleName() {
        return "商品详情";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_gift_detail, container, false);
        // Binding must come before initView, which uses the bound fields at once.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Registered so that onEvent can close this screen when a payment succeeds elsewhere.
        eventCenter.registEvent(this, EventCenter.EventType.EVT_PaySuccess);

        act.hindNaviBar();
        ivBack.setOnClickListener(this);
        tvMoreEval.setOnClickListener(this);
        llBuy.setOnClickListener(this);
        tvComment.setOnClickListener(this);
        tvGoods.setOnClickListener(this);
        tvDetail.setOnClickListener(this);

        // Width becomes the screen width and height copies it, so the banner is square, e.g. 1080
        // by 1080.
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth(mContext);
        layoutParams.height = layoutParams.width;//设置高度
        banner.setLayoutParams(layoutParams);

        // The visible section is judged by the bottom of the viewport less 100px. For example,
        // with scrollY 500 and screen height 1920 that point is 2320; it picks 1 if it lies
        // strictly between evaluateY and webY, and 2 if it is beyond webY. While webY is 0 (no
        // detail page loaded) 2 is never picked.
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                Log.e("scroll", "---" + scrollY);
                if (scrollY + ScreenUtil.getScreenHeight(mContext) - 100 > evaluateY && (scrollY + ScreenUtil.getScreenHeight(mContext) - 100 < webY || webY == 0)) {
                    position = 1;
                } else if (webY > 0 && scrollY + ScreenUtil.getScreenHeight(mContext) - 100 > webY) {
                    position = 2;
                } else {
                    position = 0;
                }

                setShow();
            }
        });

        // The listener is never removed, so evaluateY is measured again on every layout pass and
        // follows the review list as addEvaluate adds rows.
        tvMoreEval.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                evaluateY = getLocation(tvMoreEval);
            }
        });

        // The request goes out only after both listeners are in place.
        getGoodsDetail();
    }

    private void getGoodsDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        mOkHttpHelper.post_json(mContext, Url.gifeDetail, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                bean = result;
                setGoodsData(bean);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void setGoodsData(ResultBean bean) {
        gifeId = bean.gifeId;
        giftType = bean.giftType;
        money = BigDecimalUtils.multiply(bean.price, bean.count) + "";

        // The banner is built only when bannerList is non-null; each URL serves as both thumbnail
        // and full image in the shared imageInfo list.
        if (bean.bannerList != null) {
            for (int i = 0; i < bean.bannerList.size(); i++) {
                ImageInfo image = new ImageInfo();
                image.setThumbnailUrl(bean.bannerList.get(i));
                image.setBigImageUrl(bean.bannerList.get(i));
                imageInfo.add(image);
            }
            // Each banner page is a custom_banner_page layout whose image is loaded from the
            // page's URL through PicassoUtil.
            banner.createView(new CreateViewCallBack() {
                @Override
                public View createView(Context context, ViewGroup parent, int viewType) {
                    return LayoutInflater.from(context).inflate(R.layout.custom_banner_page, null);
                }
            }).bindView(new BindViewCallBack<View, String>() {
                @Override
                public void bindView(View holder, String s, int position) {
                    ImageView iv = holder.findViewById(R.id.iv_pic);
                    PicassoUtil.setImag(mContext, s, iv);
                }
            }).setOnClickBannerListener(new OnClickBannerListener<View, String>() {
                @Override
                public void onClickBanner(View view, String s, int position) {
                    Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                    Bundle bundle = new Bundle();
                    // The whole list goes to the preview, with CURRENT_ITEM choosing the tapped
                    // page, e.g. tapping the third banner opens at index 2.
                    bundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, imageInfo);
                    bundle.putInt(ImagePreviewActivity.CURRENT_ITEM, position);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(0, 0);
                }
            }).execute(bean.bannerList);
        }

        tvPrice.setText(bean.price);

        // Values "0" and "1" show a message and keep Buy; "2" to "4" hide Buy; "5" hides and
        // disables it. Any other value leaves tvInfo and Buy as the layout set them.
        switch (bean.giftType) {
            case "0":
                tvInfo.setText("购买" + bean.count + "个礼包，您就成为服务商啦！");
                break;
            case "1":
                tvInfo.setText("购买" + bean.count + "个礼包，您就成为运营中心啦");
                break;
            case "2":
                tvInfo.setText("购买" + bean.count + "个礼包，您就成为县级运营中心啦！");
                llBuy.setVisibility(View.GONE);
                break;
            case "3":
                tvInfo.setText("购买" + bean.count + "个礼包，您就成为市级运营中心啦！");
                llBuy.setVisibility(View.GONE);
                break;
            case "4":
                tvInfo.setText("购买" + bean.count + "个礼包，您就成为省级运营中心啦！");
                llBuy.setVisibility(View.GONE);
                break;
            case "5":
                tvInfo.setText("您已是省级运营中心，无需升级！");
                llBuy.setVisibility(View.GONE);
                llBuy.setBackgroundColor(mContext.getResources().getColor(R.color.indicator));
                llBuy.setEnabled(false);
                break;
        }

        // Uses the same multiply result as money, prefixed with the pay label.
        tvPayPrice.setText("支付¥" + BigDecimalUtils.multiply(bean.price, bean.count));

        tvIntroduction.setText(bean.introduction);
        tvTjReason.setText(bean.tjReason);

        // Each review becomes one row appended to llEvaluate, in list order.
        if (!ListUtil.isEmpty(bean.evalList)) {
            for (int i = 0; i < bean.evalList.size(); i++) {
                addEvaluate(bean.evalList.get(i));
            }
        }

        // Without a contentUrl no page loads, webY stays 0 and scrolling never selects the details
        // tab.
        if (!StringUtil.isEmpty(bean.contentUrl)) {
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true for every URL means the WebView never navigates by itself:
                    // http and https links are loaded into this same view, and other schemes are
                    // ignored.
                    if (isWebScheme(url)) {
                        view.loadUrl(url);
                    }
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Sends the rendered markup, wrapped in '<head>' tags, back through
                    // window.local_obj.showSource. That name must match the interface registered
                    // as "local_obj". The data: page that refreshHtmlContent loads is not sent
                    // again, or each load would start the next.
                    if (!url.startsWith("data:")) {
                        view.loadUrl("javascript:window.local_obj.showSource('<head>'+" +
                                "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                    }

                    super.onPageFinished(view, url);
                    // Measured after every finished load, the local reload included, since the
                    // page height moves tvDetailWeb.
                    webY = getLocation(tvDetailWeb);
                    // Handlers are set again after each load because a reload replaces the
                    // document and its images.
                    setWebImageClick();//图片点击

                }

            });
            WebSettings webSettings = webView.getSettings();
            // 允许使用js
            webSettings.setJavaScriptEnabled(true);
            //是否启用插件,就是是否启用flash
            webSettings.setPluginState(WebSettings.PluginState.ON);
            //设置使页面布局宽度适应Webview宽度
            webSettings.setUseWideViewPort(true);
            // Pages cannot read local files through this WebView.
            webSettings.setAllowFileAccess(false);

            webSettings.setSupportZoom(true); //支持缩放
            webSettings.setLoadWithOverviewMode(true);
            // Every load fetches from the network instead of the cache.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
            // 允许混合内容
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode lets an https page load some http content such as images; the
                // call exists only from Lollipop on.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            webView.getSettings().setUseWideViewPort(true);

            // The name "local_obj" must match window.local_obj in the onPageFinished script.
            webView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");

            webView.loadUrl(bean.contentUrl);

            //点图片
            webView.addJavascriptInterface(new JsCallJavaObj() {
                @JavascriptInterface
                public void showBigImg(String img_url) {
                    // A one-image list, so the preview opens at index 0 on the tapped image.
                    ArrayList<ImageInfo> imageList = new ArrayList<>();
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.thumbnailUrl = img_url;
                    imageInfo.bigImageUrl = img_url;
                    imageList.add(imageInfo);
                    Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, imageList);
                    bundle.putInt(ImagePreviewActivity.CURRENT_ITEM, 0);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(0, 0);
                }
            }, "jsCallJavaObj");
        }
    }

    private static boolean isWebScheme(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    //webview里面图片的点击事件
    private void setWebImageClick() {
        if (webView != null) {
            // Gives every img in the current document an onclick that passes its src to
            // showBigImg.
            webView.loadUrl("javascript:(function(){"
                    + "var imgs=document.getElementsByTagName(\"img\");"
                    + "for(var i=0;i<imgs.length;i++){"
                    + "imgs[i].onclick=function(){"
                    + "window.jsCallJavaObj.showBigImg(this.src);"
                    + "}}})()");
        }
    }

    /**
     * Inflates one review row and fills it; Float.parseFloat makes a star of "4.5" show 4.5, while
     * a null star throws NullPointerException and non-numeric text throws NumberFormatException.
     */
    private void addEvaluate(DataListBean bean) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_goods, null);
        CircleImageView ivUserIcon = view.findViewById(R.id.ivUserIcon);
        TextView tvNickName = view.findViewById(R.id.tvNickName);
        MaterialRatingBar star = view.findViewById(R.id.star);
        TextView tvAdtime = view.findViewById(R.id.tvAdtime);
        TextView tvContent = view.findViewById(R.id.tvContent);
        NineGridView gvPic = view.findViewById(R.id.gvPic);

        tvNickName.setText(bean.nickName);
        tvAdtime.setText(bean.adtime);
        tvContent.setText(bean.content);
        star.setRating(Float.parseFloat(bean.star));
        PicassoUtil.setImag(mContext, bean.userIcon, ivUserIcon);

        // The nine-grid is shown only when the review has images, each review getting its own
        // image list and adapter.
        if (!ListUtil.isEmpty(bean.imageList)) {
            gvPic.setVisibility(View.VISIBLE);
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            for (int i = 0; i < bean.imageList.size(); i++) {
                ImageInfo image = new ImageInfo();
                image.setThumbnailUrl(bean.imageList.get(i));
                image.setBigImageUrl(bean.imageList.get(i));
                imageInfo.add(image);
            }
            NineGridViewClickAdapter mAdapter = new NineGridViewClickAdapter(mContext, imageInfo);
            gvPic.setAdapter(mAdapter);
        } else {
            gvPic.setVisibility(View.GONE);
        }

        llEvaluate.addView(view);
    }

    /**
     * Filled in setGoodsData and read by the banner click listener.
     */
    ArrayList<ImageInfo> imageInfo = new ArrayList<>();

    /**
     * The selected tab gets red text and a visible marker view; the others get white text and
     * INVISIBLE markers, which keep their space. A position outside 0 to 2 changes nothing.
     */
    private void setShow() {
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
     * 获取控件在屏幕上的纵坐标（页面滚到顶部时），注意不要在Oncreate中调用
     */
    private int getLocation(View view) {
        int[] location = new int[2];
        if (view == null) {
            return 0;
        }
        // Index 1 of the result is the y coordinate, plus the current scroll offset. A null view
        // gives 0.
        view.getLocationOnScreen(location);
        return location[1] + scrollView.getScrollY();
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        super.onEvent(event);
        switch (event.type) {
            case EVT_PaySuccess:
                act.finishSelf();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The bundle always carries gifeId; only Buy adds money and giftType (and puts the same
        // gifeId again).
        Bundle bundle = new Bundle();
        bundle.putString("gifeId", gifeId);
        switch (v.getId()) {
            case R.id.ivBack:
                act.finishSelf();
                break;
            case R.id.tvMoreEval:
                ActivitySwitcher.startFragment(act, GiftEvaluateFra.class, bundle);
                break;
            case R.id.llBuy:
                bundle.putString("money", money);
                bundle.putString("gifeId", gifeId);
                bundle.putString("giftType", giftType);
                ActivitySwitcher.startFragment(act, PayOrderFra.class, bundle);
                break;
            case R.id.tvGoods:
                // Scrolls to the top; position is set here as well because setShow uses it right
                // away.
                scrollView.scrollTo(0, 0);
                position = 0;
                setShow();
                break;
            case R.id.tvComment:
                // Stops 150px above the measured spot, e.g. evaluateY 1400 scrolls to 1250; before
                // any measurement the target is -150.
                scrollView.scrollTo(0, evaluateY - 150);
                position = 1;
                setShow();
                break;
            case R.id.tvDetail:
                // Same 150px offset from webY; with no page loaded webY is 0, so the target is
                // -150.
                scrollView.scrollTo(0, webY - 150);
                position = 2;
                setShow();
                break;
        }
    }

    /**
     * Bridge object behind window.local_obj; it only forwards the markup to refreshHtmlContent.
     */
    public final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String html) {
            refreshHtmlContent(html);
        }
    }

    /**
     * 刷新显示网页内容
     */
    private void refreshHtmlContent(final String htmlContent) {
        // The page's script calls in on the bridge's thread; the WebView is used on the main one.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The fetched page is replaced with the processed markup as text/html in UTF-8.
                webView.loadData(AppUtil.getHtmlData(htmlContent), "text/html", "UTF-8");
            }
        });
    }

    /**
     * js调java图片点击事件
     */
    private interface JsCallJavaObj {
        /**
         * Gives the anonymous bridge object in setGoodsData a type; its method name must match the
         * one the page script calls.
         */
        void showBigImg(String img_url);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field to null; a second call throws IllegalStateException.
        unbinder.unbind();
    }
}
