/*
 * Loads a material's page in a MyWebView and shares it through a dialog opened from the title
 * bar's right button. initView reads the "url" and "data" arguments into fields that
 * onRightClicked uses later, so sharing depends on initView having run. The title is read straight
 * from the arguments and falls back to a fixed name.
 */
package com.dorrivik.fyb.ui.fragment.system;

import android.view.View;
import android.webkit.WebSettings;

import butterknife.BindView;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.actlink.NaviRightListener;
import com.dorrivik.fyb.bean.SourceListBean;
import com.dorrivik.fyb.ui.fragment.CachableFrg;
import com.dorrivik.fyb.utils.ShareUtil;
import com.dorrivik.fyb.utils.StringUtil;
import com.dorrivik.fyb.view.MyWebView;
import com.dorrivik.fyb.view.ShareDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * A material's page (argument "url"); the title button shares it, with the material (argument
 * "data", a SourceListBean) giving the title, description and thumbnail.
 */
public class WebShareFra extends CachableFrg implements NaviRightListener {
    @BindView(R.id.webView)
    MyWebView webView;

    private String url;
    private SourceListBean bean;
    private ShareDialog dialog;

    @Override
    protected int rootLayout() {
        return R.layout.fra_web_jfdh;
    }

    @Override
    protected void initView() {
        url = getArguments().getString("url");
        bean = (SourceListBean) getArguments().getSerializable("data");
        // The settings come from the WebView inside MyWebView, which is the one that loads the
        // page.
        WebSettings settings = webView.getWebView().getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.getWebView().loadUrl(url);
    }

    @Override
    public void onRightClicked(View v) {
        // The dialog is built once and reused. The click handler is set again on every open and
        // replaces the previous one.
        if (dialog == null) {
            dialog = new ShareDialog(mContext, true);
        }
        dialog.setOnButtonClickListener(tag -> {
            // Tag "pyq" picks WeChat Moments; any other tag, null included, picks a WeChat chat.
            SHARE_MEDIA platform = "pyq".equals(tag) ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN;
            // Falls back to the main image when shareImg is empty.
            String thumb = StringUtil.isEmpty(bean.shareImg) ? bean.img : bean.shareImg;
            ShareUtil.getInstance().share(act, url, bean.title, bean.describe, thumb, platform);
        });
        dialog.show();
    }

    @Override
    public String getTitleName() {
        SourceListBean data = getArguments() == null ? null : (SourceListBean) getArguments().getSerializable("data");
        return data == null || StringUtil.isEmpty(data.title) ? "BOSS商学院" : data.title;
    }

    @Override
    public int rightText() {
        // Label resource of the right button that triggers onRightClicked.
        return R.string.tg_share;
    }
}
