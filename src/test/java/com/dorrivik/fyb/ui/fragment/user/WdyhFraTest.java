package com.dorrivik.fyb.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WdyhFraTest extends MoneyTest {

    private static RecyclerView page(ViewPager pager, int index) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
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
        List<String> grid = texts(act.findViewById(R.id.recyclerView));
        assertEquals("注册用户", grid.get(0));
        assertEquals("2", grid.get(1));
        assertEquals(8, grid.size());

        SlidingTabLayout tabs = act.findViewById(R.id.tabLayout);
        assertEquals("我的用户(3)", tabs.getTitleView(0).getText().toString());
        assertEquals("其他(2)", tabs.getTitleView(1).getText().toString());
        ViewPager pager = act.findViewById(R.id.viewPager);
        settle(() -> page(pager, 0) != null && page(pager, 0).getAdapter().getItemCount() == 3);
        settle(() -> page(pager, 0).getChildCount() > 0);
        assertTrue(texts(page(pager, 0).getChildAt(0)).contains("赵强"));
        pager.setCurrentItem(1, false);
        settle(() -> page(pager, 1) != null && page(pager, 1).getAdapter().getItemCount() == 2);
        settle(() -> page(pager, 1).getChildCount() > 0);
        assertTrue(texts(page(pager, 1).getChildAt(0)).contains("刘洋"));
    }
}
