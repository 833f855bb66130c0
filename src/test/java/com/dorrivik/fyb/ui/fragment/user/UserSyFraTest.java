/*
 * Checks the earnings screen of user 1: the balance and total, the detail lists of the first two
 * pager pages, and the withdraw and recharge buttons, whose screens are read from the next started
 * activity.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UserSyFraTest extends MoneyTest {

    private static String text(BaseFragAct act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void earningsShowTheSummaryAndTheDetailsByType() {
        loginAs("1");
        BaseFragAct act = openFragment(UserSyFra.class, null);
        settle(() -> text(act, R.id.tvBalance).equals("100.00"));
        assertEquals("247.30", text(act, R.id.tvTotalMoney));

        ViewPager pager = act.findViewById(R.id.viewPager);
        // The first page lists eight rows; its first is expected to show the 收益驳回 type with 15.00.
        settle(() -> visibleList(pager).getAdapter().getItemCount() == 8);
        List<String> row = texts(visibleList(pager).getChildAt(0));
        assertTrue(row.contains("收益驳回"));
        assertTrue(row.contains("15.00"));

        // No smooth scroll, so the pager's scroll offset jumps to page 1 at once and visibleList
        // finds the new page.
        pager.setCurrentItem(1, false);
        settle(() -> visibleList(pager).getAdapter().getItemCount() == 2);
        assertTrue(texts(visibleList(pager).getChildAt(1)).contains("+120.00"));

        // withdrawal opens with the backend's rules and the balance
        act.findViewById(R.id.tvTx).performClick();
        BaseFragAct sqtx = openNext(act);
        assertEquals("可提现余额￥100.00,", text(sqtx, R.id.tvMoney));
        // The hint carries the backend's withdrawal minimum of 100.
        assertEquals("最低提现100元", ((TextView) sqtx.findViewById(R.id.etMoney)).getHint().toString());
        act.findViewById(R.id.tvCz).performClick();
        assertTrue(hosted(openNext(act)) instanceof ChongZhiFra);
    }

    private static RecyclerView visibleList(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView rv = pager.getChildAt(i).findViewById(R.id.xRecyclerView);
            // The page shown is the one whose left edge equals the pager's scroll offset; the
            // lists of the other pages are skipped.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return rv;
            }
        }
        throw new AssertionError("no page in view");
    }

    @Test
    public void summaryLeftBeforeItArrives() {
        loginAs("1");
        leaveBeforeAnswers(UserSyFra.class, null);
    }
}
