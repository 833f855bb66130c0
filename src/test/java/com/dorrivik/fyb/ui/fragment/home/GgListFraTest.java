/*
 * Tests the notice list. A tapped notice opens its url in the web page fragment. The list pages
 * past 20 rows even after a page request has failed. The last test closes the screen before
 * answers arrive. Every test logs in as user 1 first.
 */
package com.dorrivik.fyb.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.Paging;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;
import com.dorrivik.fyb.ui.fragment.system.WebFra;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static com.dorrivik.fyb.ui.fragment.CarTests.layout;
import static com.dorrivik.fyb.ui.fragment.CarTests.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GgListFraTest extends AppTest {

    @Test
    public void aTappedNoticeOpensInTheWebPage() {
        loginAs("1");
        BaseFragAct act = openFragment(GgListFra.class, new Bundle());
        RecyclerView rv = act.findViewById(R.id.xRecyclerView);
        // The store starts with three notices.
        settle(() -> rv.getAdapter().getItemCount() == 3);
        layout(rv);
        ((android.view.View) withText(rv, "郑州东站服务点正式启用").get(0).getParent()).performClick();
        Intent next = shadowOf(act).peekNextStartedActivity();
        assertEquals("https://www.example.com/notice/2.html", next.getStringExtra("url"));
        // openNext hosts the started intent, which must land on WebFra.
        assertTrue(hosted(openNext(act)) instanceof WebFra);
    }

    @Test
    public void laterNoticesLoadEvenAfterAPageFailed() {
        loginAs("1");
        // Seeds 22 notices numbered after the three already stored, for 25 in all, the count used
        // below.
        for (int i = 4; i <= 25; i++) {
            Map<String, Object> notice = new HashMap<>();
            notice.put("title", "公告" + i);
            BACKEND.store().insert("notices", notice);
        }
        BaseFragAct act = openFragment(GgListFra.class, new Bundle());
        RecyclerView rv = act.findViewById(R.id.xRecyclerView);
        settle(() -> rv.getAdapter().getItemCount() == 20);
        Paging.failedPageComesAgain(act.findViewById(R.id.refreshLayout), rv, "announcementlist", 25);
    }

    @Test
    public void noticesLeftBeforeTheyArrive() {
        loginAs("1");
        leaveBeforeAnswers(GgListFra.class, new Bundle());
    }
}
