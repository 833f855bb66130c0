/*
 * Tests the points exchange flow: bank grid, bank's categories, category detail, address dialog,
 * then customer service page. It also covers a category that is not mailed and content containing
 * special characters. clickRow and shown are shared with the other tests in this package.
 */
package com.dorrivik.fyb.ui.fragment.jfdh;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;
import com.dorrivik.fyb.ui.fragment.system.JfdhWebFra;
import com.dorrivik.fyb.view.AddressDialog;
import com.dorrivik.fyb.view.MyWebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JfdhFraTest extends AppTest {

    static void clickRow(RecyclerView list, int position) {
        // Idling 100 ms lets the list lay out its rows. Before that,
        // findViewHolderForAdapterPosition returns null and the click would fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static List<String> shown(BaseFragAct act) {
        // Collects every text under the hosting activity's content container, the whole screen of
        // the hosted fragment.
        return texts(act.findViewById(R.id.flContent));
    }

    @Test
    public void bankLeadsToCategoryWithProductsAddressAndCustomerService() {
        loginAs("1");
        BaseFragAct banks = openFragment(JfdhFra.class, null);
        RecyclerView grid = banks.findViewById(R.id.xRecyclerView);
        // The store holds three banks.
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        clickRow(grid, 0);

        BaseFragAct bank = openNext(banks);
        waitFor(() -> shown(bank).contains("超市购物卡"));
        assertTrue(shown(bank).get(0).startsWith("积分查询：编辑短信“JFCX”"));
        assertTrue(shown(bank).contains("话费充值卡"));
        // Opens the bank's second category.
        clickRow(bank.findViewById(R.id.recyclerView), 1);

        BaseFragAct detail = openNext(bank);
        waitFor(() -> shown(detail).contains("200元购物卡"));
        // the price shown is nine tenths of the product's price
        assertTrue(shown(detail).contains("153.0"));
        WebView web = ((MyWebView) detail.findViewById(R.id.webView)).getWebView();
        // The category's content is loaded through loadDataWithBaseURL, so the check reads that
        // call's data.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("邮寄至下方地址"));

        View address = detail.findViewById(R.id.tvAddress);
        assertEquals(View.VISIBLE, address.getVisibility());
        address.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AddressDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("收件人：张经理"));
        // Confirming may send a request. waitForRequests lets it finish before the customer
        // service button is tapped.
        dialog.findViewById(R.id.tvConfirm).performClick();

        waitForRequests();
        detail.findViewById(R.id.tvKf).performClick();
        BaseFragAct kf = openNext(detail);
        assertTrue(hosted(kf) instanceof JfdhWebFra);
        WebView kfWeb = ((MyWebView) kf.findViewById(R.id.webView)).getWebView();
        // The chat url carries the opened category and the logged-in user 1 as query values.
        assertEquals("http://kefu.example/chat?cat=2&uid=1", shadowOf(kfWeb).getLastLoadedUrl());
    }

    @Test
    public void categoryNotPostedHidesTheAddressButton() {
        loginAs("1");
        Bundle args = new Bundle();
        args.putString("catId", "1");
        BaseFragAct detail = openFragment(DhDetailFra.class, args);
        waitFor(() -> shown(detail).contains("50元话费卡"));
        // Category 1 is not mailed, so its address button is GONE, unlike the VISIBLE one checked
        // in the flow above.
        assertEquals(View.GONE, detail.findViewById(R.id.tvAddress).getVisibility());
    }

    @Test
    public void bankLeftBeforeItsDetailArrives() {
        loginAs("1");
        Bundle args = new Bundle();
        args.putString("bankId", "1");
        leaveBeforeAnswers(BankDetailFra.class, args);
    }

    @Test
    public void contentWithAPercentAndAHashIsLoadedWhole() {
        String content = "<p>满100元立减10%，详见#活动说明</p>";
        // Puts content containing '%' and '#', both characters that carry meaning in a URL, into
        // category 1.
        BACKEND.store().find("jf_cats", "id", "1").put("content", content);
        loginAs("1");
        Bundle args = new Bundle();
        args.putString("catId", "1");
        BaseFragAct detail = openFragment(DhDetailFra.class, args);
        waitFor(() -> shown(detail).contains("50元话费卡"));
        WebView web = ((MyWebView) detail.findViewById(R.id.webView)).getWebView();
        // endsWith checks that nothing of the content was cut or changed, including the part after
        // '#'.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.endsWith(content));
    }
}
