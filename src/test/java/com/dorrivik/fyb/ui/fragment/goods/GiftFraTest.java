/*
 * Tests the gift-pack page at a tall screen size. It covers buying pack 801 with the pay password,
 * evaluating it from the user's pack list, the evaluation lists, hiding the buy section for a
 * higher identityType, tidying the web detail page, keeping the tabs in step with scrolling, and
 * leaving before the answers. setUp stores the pay password as Md5.encode of "123456", so the
 * password typed in the dialog matches.
 */
package com.dorrivik.fyb.ui.fragment.goods;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;
import com.dorrivik.fyb.ui.fragment.order.EvaluateOrderFra;
import com.dorrivik.fyb.ui.fragment.order.PayOrderFra;
import com.dorrivik.fyb.ui.fragment.user.WdlbFra;
import com.dorrivik.fyb.utils.Md5;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h2000dp")
public class GiftFraTest extends AppTest {

    /**
     * User 1's backend row, which tests change and read back after actions.
     */
    private Map<String, Object> user;

    @Before
    public void setUp() {
        loginAs("1");
        user = BACKEND.store().user("1");
        // Stored in the app's MD5 form, the same form that CarTests.canPay builds by hand.
        user.put("payPassword", Md5.encode("123456"));
    }

    private static BaseFragAct gift() {
        BaseFragAct act = openFragment(GiftFra.class, null);
        // A non-empty price is taken as the sign that the page has loaded.
        waitFor(() -> ((TextView) act.findViewById(R.id.tvPrice)).length() > 0);
        return act;
    }

    private static RecyclerView rows(BaseFragAct act, int count) {
        RecyclerView rv = act.findViewById(R.id.xRecyclerView);
        waitFor(() -> rv.getChildCount() == count);
        return rv;
    }

    @Test
    public void buyPackFromBalanceThenEvaluateItFromMyPacks() {
        BaseFragAct act = gift();
        assertEquals("购买1个礼包，您就成为服务商啦！", ((TextView) act.findViewById(R.id.tvInfo)).getText().toString());
        act.findViewById(R.id.llBuy).performClick();
        BaseFragAct pay = openNext(act);
        PayOrderFra payFra = hosted(pay);
        // The pay page receives pack id 801 under the key "gifeId".
        assertEquals("801", payFra.getArguments().getString("gifeId"));
        pay.findViewById(R.id.tvPay).performClick();
        // The password dialog is a child of PayOrderFra under the tag "psw", reached the same way
        // as in CarTests.pay.
        waitFor(() -> payFra.getChildFragmentManager().findFragmentByTag("psw") != null);
        View psw = payFra.getChildFragmentManager().findFragmentByTag("psw").getView();
        ((EditText) psw.findViewById(R.id.activationCode)).setText("123456");
        psw.findViewById(R.id.tvDone).performClick();
        waitFor(pay::isFinishing);
        // Paying closes both the pay page and the gift page behind it.
        assertTrue(act.isFinishing());
        // After the purchase the balance reads 60.10 and identityType becomes "1".
        assertEquals("60.10", user.get("balance"));
        assertEquals("1", user.get("identityType"));

        BaseFragAct packs = openFragment(WdlbFra.class, null);
        View row = rows(packs, 1).getChildAt(0);
        assertTrue(texts(row).contains("+1") && texts(row).contains("服务商礼包"));
        row.findViewById(R.id.tvEvaluate).performClick();
        BaseFragAct eval = openNext(packs);
        assertTrue(hosted(eval) instanceof EvaluateOrderFra);
        // When a pack is evaluated, EvaluateOrderFra hides its llTop section.
        assertEquals(View.GONE, eval.findViewById(R.id.llTop).getVisibility());
        ((MaterialRatingBar) eval.findViewById(R.id.star)).setRating(5);
        ((EditText) eval.findViewById(R.id.etContent)).setText("礼包里的大米很香");
        eval.findViewById(R.id.submitTv).performClick();
        waitFor(eval::isFinishing);
        // The evaluation is stored against pack 801, and the pack list then hides that row's
        // evaluate button.
        assertEquals("801", BACKEND.store().find("gift_evaluations", "content", "礼包里的大米很香").get("gifeId"));
        waitFor(() -> rows(packs, 1).getChildAt(0).findViewById(R.id.tvEvaluate).getVisibility() == View.GONE);
    }

    @Test
    public void showsEvaluationsAndNoBuyAtTheTopLevels() {
        BaseFragAct act = gift();
        assertTrue(texts(act.findViewById(R.id.llEvaluate)).contains("礼包很实惠，东西新鲜。"));
        act.findViewById(R.id.tvMoreEval).performClick();
        BaseFragAct all = openNext(act);
        assertTrue(texts(rows(all, 1)).contains("小美"));

        // The new identityType is read when the page next loads: the buy section is hidden and the
        // info text names the 50-pack target.
        user.put("identityType", "2");
        BaseFragAct top = gift();
        assertEquals(View.GONE, top.findViewById(R.id.llBuy).getVisibility());
        assertEquals("购买50个礼包，您就成为县级运营中心啦！", ((TextView) top.findViewById(R.id.tvInfo)).getText().toString());
    }

    @Test
    @Config(shadows = RecordingWebView.class)
    public void detailPageIsTidiedOnceOnTheMainThread() throws Exception {
        String url = "https://m.fyb.example/gift/801.html";
        BACKEND.store().find("gifts", "id", "801").put("contentUrl", url);
        BaseFragAct act = gift();
        WebView web = act.findViewById(R.id.webView);
        Object bridge = shadowOf(web).getJavascriptInterface("local_obj");
        // The bridge registered under "local_obj" becomes the callback that passes HTML to
        // showSource in RecordingWebView's check.
        RecordingWebView.tidiedOnceOnTheMainThread(web, url, html -> ((GiftFra.InJavaScriptLocalObj) bridge).showSource(html));
    }

    @Test
    @Config(qualifiers = "h470dp")
    public void tabsFollowTheSectionsWhileScrolled() {
        BaseFragAct act = gift();
        ScrollView scroll = act.findViewById(R.id.scrollView);
        // One pixel of scroll is enough for goodsView to show.
        scroll.scrollTo(0, 1);
        assertEquals(View.VISIBLE, act.findViewById(R.id.goodsView).getVisibility());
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
    public void giftLeftBeforeItArrives() {
        // The gift page is opened with no arguments and left before its answers arrive.
        leaveBeforeAnswers(GiftFra.class, null);
    }
}
