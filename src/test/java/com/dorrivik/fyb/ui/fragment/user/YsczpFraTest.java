/*
 * Checks the works list of user 1: its one row shows order 602 and opens the order screen with
 * that id, and the list pages through added copies, with a failed page asked for again.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.Paging;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class YsczpFraTest extends MoneyTest {

    @Test
    public void aWorkOpensItsOrder() {
        loginAs("1");
        BaseFragAct act = openFragment(YsczpFra.class, null);
        RecyclerView rv = act.findViewById(R.id.xRecyclerView);
        settle(() -> rv.getChildCount() == 1);
        assertTrue(texts(rv.getChildAt(0)).contains("订单号：602"));
        rv.getChildAt(0).performClick();
        BaseFragAct order = openNext(act);
        settle(() -> "602".equals(((TextView) order.findViewById(R.id.tvOrderId)).getText().toString()));
    }

    @Test
    public void worksPageOnAndAFailedPageComesAgain() {
        Paging.copies("goodsWorks", "uid", "1", 11);
        loginAs("1");
        BaseFragAct act = openFragment(YsczpFra.class, null);
        RecyclerView rv = act.findViewById(R.id.xRecyclerView);
        settle(() -> rv.getAdapter().getItemCount() == 10);
        // 12 matches the one seeded work plus the 11 copies; the first page shows 10 rows.
        Paging.failedPageComesAgain(act.findViewById(R.id.refreshLayout), rv, "mygoodsworklist", 12);
    }
}
