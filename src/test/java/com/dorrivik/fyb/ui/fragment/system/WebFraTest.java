/*
 * Opens WebFra with a title and a url in its arguments and checks that both reach the screen: the
 * title in the header text and the url as the page the WebView loaded.
 */
package com.dorrivik.fyb.ui.fragment.system;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WebFraTest extends AppTest {

    @Test
    public void showsTheUrlUnderItsTitle() {
        Bundle args = new Bundle();
        args.putString("title", "平台公告");
        args.putString("url", "https://m.fyb.example/notice/5001.html");
        BaseFragAct act = openFragment(WebFra.class, args);
        assertEquals("平台公告", ((TextView) act.findViewById(R.id.tvTitle)).getText().toString());
        WebView webView = act.findViewById(R.id.webView);
        // Robolectric's WebView shadow records loads instead of fetching them, so the last loaded
        // url is the sign that the page was requested.
        assertEquals("https://m.fyb.example/notice/5001.html", shadowOf(webView).getLastLoadedUrl());
    }
}
