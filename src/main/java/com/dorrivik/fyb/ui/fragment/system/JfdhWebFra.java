/*
 * Shows the page named by the "url" argument in the bound MyWebView's inner WebView, under the
 * title 在线客服.
 */
package com.dorrivik.fyb.ui.fragment.system;

import android.webkit.WebSettings;

import butterknife.BindView;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.fragment.CachableFrg;
import com.dorrivik.fyb.view.MyWebView;

/**
 * 积分兑换->在线客服: the customer-service page of the "url" argument.
 */
public class JfdhWebFra extends CachableFrg {
    @BindView(R.id.webView)
    MyWebView webView;

    @Override
    protected int rootLayout() {
        return R.layout.fra_web_jfdh;
    }

    @Override
    protected void initView() {
        WebSettings settings = webView.getWebView().getSettings();
        // JavaScript and DOM storage are switched on before loadUrl, so the page has them from its
        // first script.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.getWebView().loadUrl(getArguments().getString("url"));
    }

    @Override
    public String getTitleName() {
        return "在线客服";
    }
}
