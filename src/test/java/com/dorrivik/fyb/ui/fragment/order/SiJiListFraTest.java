/*
 * Checks the driver list: the tapped row comes back as the screen's result, and paging keeps
 * loading after a failed page.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.Paging;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static com.dorrivik.fyb.ui.fragment.CarTests.layout;
import static com.dorrivik.fyb.ui.fragment.CarTests.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SiJiListFraTest extends AppTest {

    @Test
    public void theTappedDriverComesBack() {
        loginAs("1");
        BaseFragAct act = openFragment(SiJiListFra.class, new Bundle());
        RecyclerView rv = act.findViewById(R.id.xRecyclerView);
        // Three drivers exist; row 1 shows 180 a day and is driver 2.
        settle(() -> rv.getAdapter().getItemCount() == 3);
        layout(rv);
        assertEquals(1, withText(rv.getChildAt(1), "¥180/天").size());
        rv.getChildAt(1).performClick();
        // The tap alone sets the result, with the bean in the "bean" extra.
        DataListBean bean = (DataListBean) shadowOf(act).getResultIntent().getSerializableExtra("bean");
        assertEquals("2", bean.did);
        assertEquals("李师傅", bean.name);
    }

    @Test
    public void laterDriversLoadEvenAfterAPageFailed() {
        loginAs("1");
        // Drivers 4 to 25 join the three already stored, 25 in all, and the first page shows 20 of
        // them.
        for (int i = 4; i <= 25; i++) {
            Map<String, Object> driver = new HashMap<>();
            driver.put("did", "" + i);
            driver.put("name", "司机" + i);
            BACKEND.store().insert("drivers", driver);
        }
        BaseFragAct act = openFragment(SiJiListFra.class, new Bundle());
        RecyclerView rv = act.findViewById(R.id.xRecyclerView);
        settle(() -> rv.getAdapter().getItemCount() == 20);
        Paging.failedPageComesAgain(act.findViewById(R.id.refreshLayout), rv, "getDriverlist", 25);
    }

    @Test
    public void driversLeftBeforeTheyArrive() {
        loginAs("1");
        leaveBeforeAnswers(SiJiListFra.class, new Bundle());
    }
}
