package com.dorrivik.fyb.ui.fragment.goods;

import android.os.Looper;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Robolectric's WebView that also keeps each url and page it is given, marked when given off the main thread. */
@Implements(WebView.class)
public class RecordingWebView extends ShadowWebView {

    static final List<String> LOADS = Collections.synchronizedList(new ArrayList<>());

    private static void record(String what) {
        LOADS.add((Looper.getMainLooper().isCurrentThread() ? "" : "off main: ") + what);
    }

    @Implementation
    @Override
    protected void loadUrl(String url) {
        record(url);
        super.loadUrl(url);
    }

    @Implementation
    @Override
    protected void loadData(String data, String mimeType, String encoding) {
        record("data:" + mimeType + "," + data);
        super.loadData(data, mimeType, encoding);
    }
}
