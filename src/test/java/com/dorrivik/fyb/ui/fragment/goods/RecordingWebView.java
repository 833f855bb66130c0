/*
 * Shadows WebView so that every loadUrl and loadData call is logged, with a mark when the call
 * comes off the main thread, into one static list. tidiedOnceOnTheMainThread drives a full round
 * through the WebView's client: first page finished, script callback on its own thread, tidied
 * page finished. It then asserts on the list. The list is cleared at the start of that helper and
 * nowhere else, so the assertions see only that round.
 */
package com.dorrivik.fyb.ui.fragment.goods;

import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrivik.fyb.AppTest;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Robolectric's WebView that also keeps each url and page it is given, marked when given off the main thread. */
@Implements(WebView.class)
public class RecordingWebView extends ShadowWebView {

    /**
     * The list is synchronized because the script thread started in tidiedOnceOnTheMainThread may
     * add to it while the main thread reads it. It is static, so every shadowed WebView writes to
     * the same list.
     */
    static final List<String> LOADS = Collections.synchronizedList(new ArrayList<>());

    private static void record(String what) {
        // The prefix is the marker that the final assertion searches for with contains, so any
        // call from a background thread fails the check.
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
        // The data is logged in data URL form. For example, loadData("<p>x</p>", "text/html",
        // "utf-8") records "data:text/html,<p>x</p>".
        record("data:" + mimeType + "," + data);
        super.loadData(data, mimeType, encoding);
    }

    /**
     * Finishes the page at url, has the page's script hand its markup to the bridge on the bridge's
     * own thread, finishes the tidied page that comes of it, and checks that the markup was asked
     * for once and that the WebView was used on the main thread only.
     */
    static void tidiedOnceOnTheMainThread(WebView web, String url, Consumer<String> bridge) throws InterruptedException {
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Clearing here drops loads from opening the screen, so the counts below cover only this
        // round.
        LOADS.clear();
        client.onPageFinished(web, url);
        // The bridge runs on a new thread and is joined, the way a page script's callback arrives
        // off the main thread. Any WebView call the fragment makes from inside the bridge would be
        // logged with the off-main mark.
        Thread script = new Thread(() -> bridge.accept("<p>详情</p>"));
        script.start();
        script.join();
        // Waits until the fragment has posted the tidied markup back and loaded it as data.
        AppTest.settle(() -> shadowOf(web).getLastLoadData() != null);
        // Finishing the tidied page must not ask for the markup again. That second request is what
        // the count of exactly 1 below would catch.
        client.onPageFinished(web, "data:text/html," + shadowOf(web).getLastLoadData().data);
        assertEquals(1, LOADS.stream().filter(l -> l.contains("local_obj.showSource")).count());
        assertFalse(LOADS.toString(), LOADS.toString().contains("off main"));
    }
}
