/*
 * Lists user 3's evaluations in KcpjFra, each row showing the goods' name, the stars and the text.
 * It also checks paging: once the first page is full, the next page is requested, and a failed
 * request for it is made again.
 */
package com.dorrivik.fyb.ui.fragment.user;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.Paging;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertTrue;

public class KcpjFraTest extends MoneyTest {

    @Test
    public void myEvaluationsWithTheirGoods() {
        loginAs("3");
        BaseFragAct act = openFragment(KcpjFra.class, null);
        RecyclerView rv = act.findViewById(R.id.xRecyclerView);
        settle(() -> rv.getChildCount() == 2);
        List<String> row = texts(rv.getChildAt(1));
        assertTrue(row.contains("新疆阿克苏冰糖心苹果 5斤装"));
        assertTrue(row.contains("★★★★★"));
        assertTrue(row.contains("苹果很甜，个头也大，还会回购。"));
    }

    @Test
    public void evaluationsPageOnAndAFailedPageComesAgain() {
        // Added before the screen opens, so its first request already sees the extra rows and
        // fills a page of ten.
        Paging.copies("evaluations", "uid", "3", 10);
        loginAs("3");
        BaseFragAct act = openFragment(KcpjFra.class, null);
        RecyclerView rv = act.findViewById(R.id.xRecyclerView);
        settle(() -> rv.getAdapter().getItemCount() == 10);
        Paging.failedPageComesAgain(act.findViewById(R.id.refreshLayout), rv, "mygoodsevaluatelist", 12);
    }
}
