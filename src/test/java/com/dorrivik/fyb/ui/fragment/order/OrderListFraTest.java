/*
 * Checks the order list screen, a ViewPager of six status tabs, each hosting its own child list
 * fragment. The tab helper finds the list whose fragment argument matches a status and waits until
 * it shows a given row count. This lets tests read rows only once they are fetched and laid out.
 * Tab "" lists all five orders of user 1 and tab "0" the one unpaid order. The tests rely on row 4
 * of the all tab being order 601 and row 2 being order 603.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h2000dp")
public class OrderListFraTest extends AppTest {

    @Before
    public void setUp() {
        loginAs("1");
    }

    /** The list of the tab whose status is given, once it shows rows rows. */
    static RecyclerView tab(BaseFragAct act, String status, int rows) {
        // The tab fragments are children of the hosted order fragment, told apart by their status
        // argument.
        UserOrderFra orders = hosted(act);
        // A one-slot array lets the lambda hand the found list out.
        RecyclerView[] rv = {null};
        waitFor(() -> {
            // the list's first fetch waits for the refresh animation's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            for (Fragment f : orders.getChildFragmentManager().getFragments()) {
                // A fragment without a view is skipped, so a page the pager has dropped is never
                // read.
                if (status.equals(f.getArguments().getString("status")) && f.getView() != null) {
                    rv[0] = f.getView().findViewById(R.id.xRecyclerView);
                }
            }
            // The list is looked up again on each poll, so a page recreated in the meantime is
            // picked up.
            return rv[0] != null && rv[0].getChildCount() == rows;
        });
        return rv[0];
    }

    private static String status(String orderId) {
        return (String) BACKEND.store().find("orders", "id", orderId).get("status");
    }

    /**
     * The all tab shows five rows with mixed statuses. Moving to tab 1 shows the single unpaid
     * order with its cancel and pay buttons.
     */
    @Test
    public void tabsListOrdersByStatus() {
        BaseFragAct act = openFragment(UserOrderFra.class, null);
        List<String> all = texts(tab(act, "", 5));
        assertTrue(all.contains("待付款") && all.contains("待收货") && all.contains("已取消"));
        ((ViewPager) act.findViewById(R.id.viewPager)).setCurrentItem(1);
        List<String> unpaid = texts(tab(act, "0", 1));
        assertTrue(unpaid.contains("取消订单") && unpaid.contains("立即付款"));
    }

    /** Cancels the order of the given row with the second reason. */
    private static void cancel(BaseFragAct act, View unpaid) {
        // The first confirm, with no reason chosen, must be refused with a toast. Only then is the
        // second reason picked and confirmed.
        unpaid.findViewById(R.id.tvLeft).performClick();
        BaseFragAct cancel = openNext(act);
        cancel.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        RecyclerView reasons = cancel.findViewById(R.id.recyclerView);
        waitFor(() -> reasons.getChildCount() == 3);
        reasons.getChildAt(1).performClick();
        cancel.findViewById(R.id.tvConfirm).performClick();
        waitFor(cancel::isFinishing);
    }

    /**
     * Row 4 is order 601. Cancelling it with reason 1 sets status 5, stores that reason's text,
     * and raises the stock of sku 301 to 101.
     */
    @Test
    public void cancelWithReasonFromTheList() {
        BaseFragAct act = openFragment(UserOrderFra.class, null);
        cancel(act, tab(act, "", 5).getChildAt(4));
        assertEquals("5", status("601"));
        assertEquals("信息填写错误，重新拍", BACKEND.store().find("orders", "id", "601").get("cancelReason"));
        assertEquals("101", BACKEND.store().find("skus", "id", "301").get("skuStock"));
    }

    @Test
    public void tabThatComesBackFollowsACancel() {
        BaseFragAct act = openFragment(UserOrderFra.class, null);
        ViewPager pager = act.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        tab(act, "0", 1);
        // the pager drops the pages two tabs away and adds them again on the way back
        pager.setCurrentItem(5, false);
        pager.setCurrentItem(1, false);
        // The list is fetched anew, since the earlier one went away with its page.
        RecyclerView unpaid = tab(act, "0", 1);
        cancel(act, unpaid.getChildAt(0));
        // The cancelled order leaves the unpaid tab, and the all tab then shows it as cancelled.
        waitFor(() -> unpaid.getAdapter().getItemCount() == 0);
        pager.setCurrentItem(0);
        waitFor(() -> texts(tab(act, "", 5).getChildAt(4)).contains("已取消"));
    }

    /**
     * Row 2 is the shipped order 603. Its left button opens logistics with three traces. Its right
     * button asks for confirmation in a dialog, and confirming sets status 3, after which the row
     * offers evaluation.
     */
    @Test
    public void logisticsAndConfirmReceiptOfShippedOrder() {
        BaseFragAct act = openFragment(UserOrderFra.class, null);
        View shipped = tab(act, "", 5).getChildAt(2);
        shipped.findViewById(R.id.tvLeft).performClick();
        BaseFragAct wuliu = openNext(act);
        RecyclerView traces = wuliu.findViewById(R.id.recyclerView);
        waitFor(() -> traces.getChildCount() == 3);
        assertEquals("【郑州金水区】快递员正在派件", texts(traces).get(0));
        assertTrue(texts(wuliu.findViewById(R.id.flContent)).contains("物流单号：SF1234567890"));

        shipped.findViewById(R.id.tvRight).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        waitFor(() -> "3".equals(status("603")));
        waitFor(() -> texts(tab(act, "", 5).getChildAt(2)).contains("去评价"));
    }

    /**
     * Detaching and attaching rebuilds the pager. Six tabs must still be there and the all tab
     * must fill again.
     */
    @Test
    public void ordersThatComeBackKeepTheirSixTabs() {
        BaseFragAct act = openFragment(UserOrderFra.class, null);
        tab(act, "", 5);
        UserOrderFra orders = hosted(act);
        // its view is destroyed and made again, as when it comes back from the back stack
        act.getSupportFragmentManager().beginTransaction().detach(orders).commitNow();
        act.getSupportFragmentManager().beginTransaction().attach(orders).commitNow();
        assertEquals(6, ((ViewPager) act.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertTrue(texts(tab(act, "", 5)).contains("待付款"));
    }
}
