/*
 * Tests the list of student works for a course. It checks the rows the store starts with, then
 * pages through seeded works past the first page, and finally closes the screen before answers
 * arrive. Every test opens the fragment with goodsid 1.
 */
package com.dorrivik.fyb.ui.fragment.goods;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.Paging;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static com.dorrivik.fyb.ui.fragment.CarTests.layout;
import static com.dorrivik.fyb.ui.fragment.CarTests.withText;
import static org.junit.Assert.assertEquals;

public class GoodsWorkFraTest extends AppTest {

    @Test
    public void listsTheWorksOfTheCourse() {
        Bundle args = new Bundle();
        args.putString("goodsid", "1");
        BaseFragAct act = openFragment(GoodsWorkFra.class, args);
        RecyclerView rv = act.findViewById(R.id.xRecyclerView);
        // Before anything is seeded, the store holds two works for goodsid 1.
        settle(() -> rv.getAdapter().getItemCount() == 2);
        // The rows are laid out first so that the search by text below can reach the bound row
        // views.
        layout(rv);
        assertEquals(1, withText(rv, "学完剪辑课，做了一个探店合集。").size());
    }

    @Test
    public void worksPastTheFirstPageLoadOnMore() {
        for (int i = 0; i < 20; i++) {
            Map<String, Object> w = new HashMap<>();
            // Works are matched on the key goodsid, where reviews use productId, so each seeded
            // row must use this table's own key to be listed.
            w.put("goodsid", "1");
            w.put("nickName", "学员" + i);
            w.put("content", "作品" + i);
            BACKEND.store().insert("goodsworks", w);
        }
        Bundle args = new Bundle();
        args.putString("goodsid", "1");
        BaseFragAct act = openFragment(GoodsWorkFra.class, args);
        RecyclerView rv = act.findViewById(R.id.xRecyclerView);
        settle(() -> rv.getAdapter().getItemCount() == 20);
        // The count of 22 is the twenty works seeded above plus the two that the first test finds
        // without seeding.
        Paging.failedPageComesAgain(act.findViewById(R.id.refreshLayout), rv, "goodsworklist", 22);
    }

    @Test
    public void worksLeftBeforeTheyArrive() {
        Bundle args = new Bundle();
        args.putString("goodsid", "1");
        leaveBeforeAnswers(GoodsWorkFra.class, args);
    }
}
