/*
 * Checks the revenue-analysis screen of user 1 against money rows written straight into the
 * backend store. The first test seeds three of today's earnings of different transaction types,
 * then reads the daily totals on the pager's first page and the current month's row on its second.
 * The page and text helpers limit every view lookup to one pager page, found by an anchor view
 * that page holds, so an id used on several pages resolves to the right one.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import org.junit.Test;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SyfxTest extends MoneyTest {

    /**
     * Stamps the row with the current time, so it counts as today and this month; income and money
     * carry the same amount, and uid 1 is the user the test logs in as.
     */
    private static void earn(String type, String income) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", "1");
        row.put("adtime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        row.put("income", income);
        row.put("money", income);
        row.put("transactionType", type);
        row.put("szType", "0");
        BACKEND.store().insert("moneyDetails", row);
    }

    @Test
    public void todaysAndMonthlyRevenue() {
        earn("0", "30.00");
        earn("1", "5.50");
        earn("6", "4.00");
        loginAs("1");
        BaseFragAct act = openFragment(Syfx.class, null);
        // 39.50 is 30.00 + 5.50 + 4.00, all three seeded rows; the 30.00 and 4.00 read next match
        // the type 0 and type 6 rows.
        settle(() -> "39.50".equals(text(act, R.id.tvTodayMoney, R.id.tvTodayMoney)));
        assertEquals("30.00", text(act, R.id.tvTodayMoney, R.id.tvTcMoney));
        assertEquals("0.00", text(act, R.id.tvTodayMoney, R.id.tvJlMoney));
        assertEquals("4.00", text(act, R.id.tvTodayMoney, R.id.tvDfMoney));

        ((ViewPager) act.findViewById(R.id.viewPager)).setCurrentItem(1);
        LocalDate now = LocalDate.now();
        // Built as year, then 年, then the month padded to two digits (month 3 gives 03), then 月.
        String thisMonth = now.getYear() + "年" + String.format("%02d", now.getMonthValue()) + "月";
        settle(() -> monthRow(act, thisMonth) != null);
        assertTrue(texts(monthRow(act, thisMonth)).contains("30.00"));
        assertTrue(texts(monthRow(act, thisMonth)).contains("5.50"));
    }

    /** The page of the pager that holds the view with id anchor. */
    private static View page(BaseFragAct act, int anchor) {
        View v = act.findViewById(anchor);
        // Climbs parents until the next one is the ViewPager; the anchor must sit inside a pager
        // page, or the climb ends in an exception.
        while (!(v.getParent() instanceof ViewPager)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static String text(BaseFragAct act, int anchor, int id) {
        return ((TextView) page(act, anchor).findViewById(id)).getText().toString();
    }

    private static View monthRow(BaseFragAct act, String month) {
        // Only rows the RecyclerView has laid out are searched, so the caller retries through
        // settle until the month's row appears.
        RecyclerView rv = page(act, R.id.lineChart).findViewById(R.id.xRecyclerView);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(month)) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void todayLeftBeforeItArrives() {
        loginAs("1");
        leaveBeforeAnswers(JrsyFra.class, null);
    }

    @Test
    public void monthsLeftBeforeTheyArrive() {
        loginAs("1");
        leaveBeforeAnswers(YsyFra.class, null);
    }
}
