/*
 * Tests the exchange records screen. Records are split into child list pages, one per review
 * state, and each page is found by its type argument. The tests check which rows each state shows,
 * paging with a failed page, and closing before answers arrive. page and rows look the pages up
 * among DhjlFra's child fragments rather than by view id, because every page has a list with the
 * same id.
 */
package com.dorrivik.fyb.ui.fragment.jfdh;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.Paging;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DhjlFraTest extends AppTest {

    /** The list page of the given review state. */
    private static View page(BaseFragAct records, String type) {
        for (Fragment f : ((DhjlFra) hosted(records)).getChildFragmentManager().getFragments()) {
            // A page matches when its type argument equals the requested state; if no child
            // matches, an AssertionError is thrown.
            if (type.equals(f.getArguments().getString("type"))) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    private static List<String> rows(BaseFragAct records, String type) {
        // Returns every text in the page's list. One record shows four texts (name, code, time,
        // state), so four texts mean a single record.
        return texts(page(records, type).findViewById(R.id.xRecyclerView));
    }

    @Test
    public void recordsAreListedInTabsByReviewState() {
        loginAs("1");
        // The exchange home opens without arguments. Its right header button, labelled as records,
        // leads to the screen under test.
        BaseFragAct banks = openFragment(JfdhFra.class, null);
        assertEquals("记录", banks.right.getText().toString());
        banks.right.performClick();
        BaseFragAct records = openNext(banks);
        assertTrue(JfdhFraTest.shown(records).containsAll(Arrays.asList("审核中", "审核成功", "审核失败")));

        ViewPager pager = records.findViewById(R.id.viewPager);
        pager.setCurrentItem(2);
        // Idles the main looper for 500 ms so the jump to the third tab and the page setup it
        // starts can finish before the pages are searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // nothing of user 1 is under review: that list hides
        waitFor(() -> page(records, "0").findViewById(R.id.xRecyclerView).getVisibility() == View.GONE);
        waitFor(() -> rows(records, "1").contains("50元话费卡") && rows(records, "2").contains("审核失败：截图不清晰"));
        // Four texts means state 1 holds exactly one record for user 1.
        assertEquals(4, rows(records, "1").size());
        assertEquals(Arrays.asList("视频会员月卡", "兑换码：VIP88812345", "2024-05-03 16:40", "审核失败：截图不清晰"), rows(records, "2"));
    }

    private static Bundle type(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        return args;
    }

    @Test
    public void recordsPageOnAndAFailedPageComesAgain() {
        // With the one record already in state 1, this makes 12 in all: a first page of 10 rows,
        // then a second page of 2.
        Paging.copies("jf_exchanges", "state", "1", 11);
        loginAs("1");
        BaseFragAct act = openFragment(DhjlListFra.class, type("1"));
        RecyclerView rv = act.findViewById(R.id.xRecyclerView);
        settle(() -> rv.getAdapter().getItemCount() == 10);
        Paging.failedPageComesAgain(act.findViewById(R.id.refreshLayout), rv, "exchangeOrderList", 12);
    }

    @Test
    public void recordsLeftBeforeTheyArrive() {
        loginAs("1");
        leaveBeforeAnswers(DhjlListFra.class, type("1"));
    }
}
