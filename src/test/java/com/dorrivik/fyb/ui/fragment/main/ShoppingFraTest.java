/*
 * Tests the shop tab of MainAct: the paged product list, the banner, the category grid, the
 * shortcut buttons, retrying a failed load, and closing the tab early. The @Before method opens
 * the tab and waits for the first page of 10 products and the 5 categories. After that, each click
 * is followed by next(), which returns the fragment hosted by the activity the click started.
 */
package com.dorrivik.fyb.ui.fragment.main;

import android.Manifest;
import android.os.Looper;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.App;
import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.Paging;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;
import com.dorrivik.fyb.ui.activity.MainAct;
import com.dorrivik.fyb.ui.fragment.goods.GoodsDetailFra;
import com.dorrivik.fyb.ui.fragment.jfdh.JfdhFra;
import com.dorrivik.fyb.ui.fragment.source.SourceRvFragment;
import com.dorrivik.fyb.ui.fragment.system.WebFra;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;

import cn.bingoogolapple.bgabanner.BGABanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A 2000dp-tall screen gives the product list and category grid room to lay out their children,
 * which the waits and getChildAt calls depend on.
 */
@Config(qualifiers = "h2000dp")
public class ShoppingFraTest extends AppTest {

    private MainAct main;

    @Before
    public void openShopTab() {
        loginAs("1");
        main = Robolectric.buildActivity(MainAct.class).setup().get();
        ((RadioButton) ((RadioGroup) main.findViewById(R.id.rgTabs)).getChildAt(1)).setChecked(true);
        RecyclerView goods = main.findViewById(R.id.recyclerView);
        // Waits for three things: the first page holds 10 items, at least one row is laid out, and
        // the grid shows 5 categories. The tests below all assume this state.
        waitFor(() -> goods.getAdapter().getItemCount() == 10 && goods.getChildCount() > 0
                && ((GridView) main.findViewById(R.id.gvClassify)).getCount() == 5);
    }

    /**
     * Returns the fragment hosted by the next started activity, typed as whatever the caller
     * assigns it to. A wrong type fails as a ClassCastException at that assignment.
     */
    private <T extends androidx.fragment.app.Fragment> T next() {
        return hosted(openNext(main));
    }

    @Test
    public void productsPageOnAndOpenTheirDetail() {
        RecyclerView goods = main.findViewById(R.id.recyclerView);
        assertTrue(texts(goods).contains("新疆阿克苏冰糖心苹果 5斤装"));
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Each poll advances the main looper by 300 ms so the refresh layout's delayed load-more
        // runs. The expected 12 is the first page of 10 plus a second page of 2.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return goods.getAdapter().getItemCount() == 12;
        });
        // The row at index 1 must open the detail screen for goods 202.
        goods.getChildAt(1).performClick();
        GoodsDetailFra detail = next();
        assertEquals("202", detail.getArguments().getString("goodsid"));
    }

    @Test
    public void bannerCategoriesAndButtonsLeadToTheirScreens() {
        ((BGABanner) main.findViewById(R.id.banner)).getItemImageView(0).performClick();
        GoodsDetailFra detail = next();
        assertEquals("201", detail.getArguments().getString("goodsid"));

        GridView categories = main.findViewById(R.id.gvClassify);
        assertTrue(texts(categories).contains("积分兑换"));
        // Category index 3 is the points-exchange entry, and the same index is passed as both
        // position and id.
        categories.performItemClick(categories.getChildAt(3), 3, 3);
        assertTrue(next() instanceof JfdhFra);
        // 贷款 waits for the permission that the main screen asked for
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Granting the permission lets the loan category at index 1 go ahead. Its web screen
        // starts asynchronously, so the test waits for the intent before calling next().
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        categories.performItemClick(categories.getChildAt(1), 1, 1);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        WebFra web = next();
        assertEquals("https://m.fyb.example/service/course.html", web.getArguments().getString("url"));

        main.findViewById(R.id.ivJfdh).performClick();
        assertTrue(next() instanceof JfdhFra);
        // Besides the categories, the two standalone buttons open the exchange screen and the
        // source list.
        main.findViewById(R.id.btn_cl_wx).performClick();
        assertTrue(next() instanceof SourceRvFragment);
    }

    @Test
    public void failedLoadMoreIsTakenAgain() {
        SmartRefreshLayout layout = main.findViewById(R.id.refreshLayout);
        RecyclerView goods = main.findViewById(R.id.recyclerView);
        // Hands the shared paging check the list's response key "productList" and the 12 items
        // expected once the failed page is loaded again.
        Paging.failedPageComesAgain(layout, goods, "productList", 12);
    }

    @Test
    public void shopLeftBeforeItsProductsArrive() {
        leaveBeforeAnswers(ShoppingFra.class, null);
    }
}
