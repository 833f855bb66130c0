/*
 * Tests the product detail page for user 1. It covers the shown product with its evaluations,
 * choosing a SKU and quantity in the "Menu" dialog, confirming an order with the default address,
 * the pay page, the pickup quantity cap, the full evaluation list, a product with no SKUs, tidying
 * the web detail page, keeping the tabs in step with scrolling, and leaving before answers. detail
 * opens GoodsDetailFra with a goodsid and waits until the price is filled.
 */
package com.dorrivik.fyb.ui.fragment.goods;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;
import com.dorrivik.fyb.ui.fragment.order.ConfirmOrderFra;
import com.dorrivik.fyb.ui.fragment.order.PayOrderFra;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsDetailFraTest extends AppTest {

    @Before
    public void setUp() {
        loginAs("1");
    }

    private static BaseFragAct detail(String goodsid) {
        Bundle args = new Bundle();
        args.putString("goodsid", goodsid);
        BaseFragAct act = openFragment(GoodsDetailFra.class, args);
        waitFor(() -> ((TextView) act.findViewById(R.id.tvPrice)).length() > 0);
        return act;
    }

    private static View dialogView(BaseFragAct act) {
        // Waits for isResumed and not just presence, since the dialog's view exists only once it
        // has been created.
        waitFor(() -> act.getSupportFragmentManager().findFragmentByTag("Menu") != null
                && act.getSupportFragmentManager().findFragmentByTag("Menu").isResumed());
        return ((DialogFragment) act.getSupportFragmentManager().findFragmentByTag("Menu")).getView();
    }

    @Test
    public void showsProductWithEvaluationsAndOrdersChosenSku() {
        BaseFragAct act = detail("201");
        // Collects every shown string under the scroll view, so title, price and an evaluation can
        // each be checked.
        List<String> shown = texts(act.findViewById(R.id.scrollView));
        assertTrue(shown.contains("新疆阿克苏冰糖心苹果 5斤装"));
        assertTrue(shown.contains("39.90"));
        assertTrue(shown.contains("有两个磕碰了，其他还好。"));
        assertEquals("立即购买", ((TextView) act.findViewById(R.id.tvBuy)).getText().toString());

        act.findViewById(R.id.tvBuy).performClick();
        View sku = dialogView(act);
        sku.findViewById(R.id.tvConfirm).performClick();
        // Confirming before a SKU is chosen is refused with a toast, and the test stays on this
        // page.
        assertEquals("请选择商品规格！", ShadowToast.getTextOfLatestToast());
        ((TagFlowLayout) sku.findViewById(R.id.skuFlowLayout)).getChildAt(0).performClick();
        sku.findViewById(R.id.tvAdd).performClick();
        sku.findViewById(R.id.tvAdd).performClick();
        sku.findViewById(R.id.tvConfirm).performClick();

        BaseFragAct confirm = openNext(act);
        assertTrue(hosted(confirm) instanceof ConfirmOrderFra);
        TextView address = confirm.findViewById(R.id.tvAddress);
        waitFor(() -> "河南省郑州市金水区花园路88号3号楼2单元".equals(address.getText().toString()));
        // 3 × 39.90 = 119.7; the confirm page shows ¥119.7, while the pay page later shows
        // ¥119.70.
        assertEquals("¥119.7", ((TextView) confirm.findViewById(R.id.tvOrderPrice)).getText().toString());
        confirm.findViewById(R.id.tvSubmit).performClick();
        // Waits for an order on SKU 301 and for two status "0" orders in total: the new one plus
        // one already stored.
        waitFor(() -> !BACKEND.store().where("orders", "skuId", "301").isEmpty()
                && BACKEND.store().where("orders", "status", "0").size() == 2);
        BaseFragAct pay = openNext(confirm);
        assertTrue(hosted(pay) instanceof PayOrderFra);
        assertEquals("¥119.70", ((TextView) pay.findViewById(R.id.tvMoney)).getText().toString());
        // skuStock drops by the 3 ordered and reads 97.
        assertEquals("97", BACKEND.store().find("skus", "id", "301").get("skuStock"));
    }

    @Test
    public void pickupProductCapsQuantityAtTen() {
        BaseFragAct act = detail("206");
        // Product 206 is a pickup product, so its buy button carries the pickup label.
        assertEquals("确认提货", ((TextView) act.findViewById(R.id.tvBuy)).getText().toString());
        act.findViewById(R.id.tvChooseGg).performClick();
        View sku = dialogView(act);
        // Ten taps from quantity 1 would reach 11, but the count stops at 10 and the cap toast is
        // shown.
        for (int i = 0; i < 10; i++) {
            sku.findViewById(R.id.tvAdd).performClick();
        }
        assertEquals("10", ((TextView) sku.findViewById(R.id.tvNum)).getText().toString());
        assertEquals("可提货数量最大不超过10", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreEvaluationsListsAllOfTheProduct() {
        BaseFragAct act = detail("201");
        act.findViewById(R.id.tvMoreEval).performClick();
        BaseFragAct all = openNext(act);
        RecyclerView rv = all.findViewById(R.id.xRecyclerView);
        // The full list shows three rows for product 201.
        waitFor(() -> rv.getChildCount() == 3);
        assertTrue(texts(rv).contains("物流很快，包装完好。"));
    }

    @Test
    public void productWithoutSkusStillOpensTheChoice() {
        // Deletes every SKU of product 201 before the page opens, so the choice dialog has nothing
        // to pick.
        BACKEND.store().table("skus").removeIf(k -> "201".equals(k.get("productId")));
        BaseFragAct act = detail("201");
        act.findViewById(R.id.tvBuy).performClick();
        dialogView(act).findViewById(R.id.tvConfirm).performClick();
        assertEquals("请选择商品规格！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = RecordingWebView.class)
    public void detailPageIsTidiedOnceOnTheMainThread() throws Exception {
        String url = "https://m.fyb.example/goods/201.html";
        BACKEND.store().find("products", "id", "201").put("contentUrl", url);
        BaseFragAct act = detail("201");
        WebView web = act.findViewById(R.id.webView);
        // The web view is set to allow mixed content in compatibility mode.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.getSettings().getMixedContentMode());
        Object bridge = shadowOf(web).getJavascriptInterface("local_obj");
        RecordingWebView.tidiedOnceOnTheMainThread(web, url, html -> ((GoodsDetailFra.InJavaScriptLocalObj) bridge).showSource(html));
    }

    @Test
    public void tabsFollowTheSectionsWithoutADetailPage() {
        BaseFragAct act = detail("201");
        ScrollView scroll = act.findViewById(R.id.scrollView);
        scroll.scrollTo(0, 1);
        // scrollTo lands exactly at 1, so the page is taller than the viewport. The goods marker
        // shows and the detail marker stays invisible, because this product has no detail page.
        assertEquals(1, scroll.getScrollY());
        assertEquals(View.VISIBLE, act.findViewById(R.id.goodsView).getVisibility());
        assertEquals(View.INVISIBLE, act.findViewById(R.id.detailView).getVisibility());
    }

    @Test
    public void reviewsTabKeepsItsSpotAfterALayoutWhileScrolled() {
        BaseFragAct act = detail("201");
        ScrollView scroll = act.findViewById(R.id.scrollView);
        // Tapping the reviews tab scrolls down to the reviews section, so the offset is above
        // zero.
        act.findViewById(R.id.tvComment).performClick();
        int reviews = scroll.getScrollY();
        assertTrue(reviews > 0);
        // a layout pass while scrolled measures the sections again
        act.findViewById(R.id.tvMoreEval).getViewTreeObserver().dispatchOnGlobalLayout();
        act.findViewById(R.id.tvGoods).performClick();
        act.findViewById(R.id.tvComment).performClick();
        assertEquals(reviews, scroll.getScrollY());
    }

    @Test
    public void detailLeftBeforeItArrives() {
        Bundle args = new Bundle();
        args.putString("goodsid", "201");
        // Product 201 is opened and left before its answers arrive.
        leaveBeforeAnswers(GoodsDetailFra.class, args);
    }
}
