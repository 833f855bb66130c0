/*
 * Checks the my-users screen of user 1 and its list fragment. The first tests read the totals, the
 * category grid, the tab titles and the two pager pages. They also rebuild the view by detaching
 * and attaching the fragment and check that the chart and the first page come back. The last tests
 * run the list fragment for type 0 through paging and through leaving early; page picks a pager
 * page by position, not by child order.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.fyb.Paging;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WdyhFraTest extends MoneyTest {

    private static RecyclerView page(ViewPager pager, int index) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // ViewPager puts page index at index times its width, so a page is found by its left
            // edge; null until that page exists and is laid out.
            if (child.getLeft() == index * pager.getWidth()) {
                return child.findViewById(R.id.xRecyclerView);
            }
        }
        return null;
    }

    @Test
    public void myUsersByCategoryAndByTab() {
        loginAs("1");
        BaseFragAct act = openFragment(WdyhFra.class, null);
        settle(() -> "5".equals(((TextView) act.findViewById(R.id.tvTotalNum)).getText().toString()));
        assertEquals("0", ((TextView) act.findViewById(R.id.tvTodayNum)).getText().toString());
        // The grid's texts alternate label and count, so 8 texts are four categories; the first is
        // 注册用户 with 2.
        List<String> grid = texts(act.findViewById(R.id.recyclerView));
        assertEquals("注册用户", grid.get(0));
        assertEquals("2", grid.get(1));
        assertEquals(8, grid.size());

        SlidingTabLayout tabs = act.findViewById(R.id.tabLayout);
        // 3 and 2 add up to the total of 5 read above.
        assertEquals("我的用户(3)", tabs.getTitleView(0).getText().toString());
        assertEquals("其他(2)", tabs.getTitleView(1).getText().toString());
        ViewPager pager = act.findViewById(R.id.viewPager);
        // Checked for null first, since the page may not be created yet; rows exist only once the
        // adapter has items and a layout has run, hence the second settle.
        settle(() -> page(pager, 0) != null && page(pager, 0).getAdapter().getItemCount() == 3);
        settle(() -> page(pager, 0).getChildCount() > 0);
        assertTrue(texts(page(pager, 0).getChildAt(0)).contains("赵强"));
        pager.setCurrentItem(1, false);
        settle(() -> page(pager, 1) != null && page(pager, 1).getAdapter().getItemCount() == 2);
        settle(() -> page(pager, 1).getChildCount() > 0);
        assertTrue(texts(page(pager, 1).getChildAt(0)).contains("刘洋"));
    }

    private static int slices(View chart) throws ReflectiveOperationException {
        // Reads the chart's private data list by reflection; the chart class must keep a field
        // named data that holds a List.
        Field data = chart.getClass().getDeclaredField("data");
        data.setAccessible(true);
        return ((List<?>) data.get(chart)).size();
    }

    @Test
    public void chartAndTabsAreRightWhenTheViewComesBack() throws Exception {
        loginAs("1");
        BaseFragAct act = openFragment(WdyhFra.class, null);
        settle(() -> "5".equals(((TextView) act.findViewById(R.id.tvTotalNum)).getText().toString()));
        WdyhFra fra = hosted(act);
        // Detach then attach tears down and rebuilds the fragment's view, so the new views must be
        // filled again from the loaded data.
        act.getSupportFragmentManager().beginTransaction().detach(fra).commitNow();
        act.getSupportFragmentManager().beginTransaction().attach(fra).commitNow();
        settle(() -> "5".equals(((TextView) act.findViewById(R.id.tvTotalNum)).getText().toString()));
        // One chart slice per grid category: 8 texts give 8 / 2 = 4 slices.
        assertEquals(texts(act.findViewById(R.id.recyclerView)).size() / 2, slices(act.findViewById(R.id.chartView)));
        ViewPager pager = act.findViewById(R.id.viewPager);
        settle(() -> page(pager, 0) != null && page(pager, 0).getAdapter().getItemCount() == 3);
    }

    @Test
    public void usersLeftBeforeTheyArrive() {
        loginAs("1");
        leaveBeforeAnswers(WdyhFra.class, null);
    }

    /**
     * Arguments for WdyhListFra, whose type 0 the last two tests use.
     */
    private static Bundle type(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        return args;
    }

    @Test
    public void usersPageOnAndAFailedPageComesAgain() {
        Paging.copies("myUsers", "level", "0", 9);
        loginAs("1");
        BaseFragAct act = openFragment(WdyhListFra.class, type("0"));
        RecyclerView rv = act.findViewById(R.id.xRecyclerView);
        settle(() -> rv.getAdapter().getItemCount() == 10);
        Paging.failedPageComesAgain(act.findViewById(R.id.refreshLayout), rv, "myUserList", 12);
    }

    @Test
    public void userListLeftBeforeItArrives() {
        loginAs("1");
        leaveBeforeAnswers(WdyhListFra.class, type("0"));
    }
}
