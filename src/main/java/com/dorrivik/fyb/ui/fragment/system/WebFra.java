/*
 * Shows a web page inside a WebView bound by ButterKnife. onCreateView inflates the layout, binds
 * the view, turns on JavaScript and DOM storage, and loads the "url" argument. getTitleName fills
 * the title bar from the "title" argument. onDestroyView must call the WebView's destroy before
 * unbind, because unbinding sets the field to null.
 */
package com.dorrivik.fyb.ui.fragment.system;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.fragment.TitleFragment;

/**
 * A web page: shows arg "url" under the title arg "title" (no title when it is absent). Links open
 * in the same view.
 */
public class WebFra extends TitleFragment {

    @BindView(R.id.webView)
    WebView webView;

    /**
     * Kept from bind so that onDestroyView can clear the bound field.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_web, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With a plain WebViewClient set, a clicked link loads in this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getArguments().getString("url");
        // A missing url leaves the view blank.
        if (url != null) {
            webView.loadUrl(url);
        }
        return rootView;
    }

    @Override
    public String getTitleName() {
        // Null arguments and a missing title both give an empty title.
        String title = getArguments() == null ? null : getArguments().getString("title");
        return title == null ? "" : title;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        webView.destroy();
        unbinder.unbind();
    }
}
