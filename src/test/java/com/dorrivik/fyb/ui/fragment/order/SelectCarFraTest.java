/*
 * Tests the car list of service point 1: sorting, filtering by price and brand, search, choosing a
 * car from its detail or the list, the verification hint, and paging. Each test starts from
 * openAtPoint1, which sets the static AppConsts the screen reads, opens the screen and waits for
 * its six cars. Screens started for a result are answered either directly with receiveResult or
 * through CarTests.deliver with what the opened screen returned. listIdle runs between steps that
 * reload the list.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.Paging;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.ui.activity.BaseFragAct;
import com.dorrivik.fyb.ui.fragment.user.SmrzFra;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static com.dorrivik.fyb.ui.fragment.CarTests.deliver;
import static com.dorrivik.fyb.ui.fragment.CarTests.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SelectCarFraTest extends AppTest {

    private BaseFragAct act;
    private RecyclerView rv;

    @Before
    public void openAtPoint1() {
        loginAs("1");
        // These statics are global, so they are set before the screen opens. authstate "1" is the
        // state that the unverified test switches to "0".
        AppConsts.zuType = 0;
        AppConsts.type = "0";
        AppConsts.authstate = "1";
        Bundle args = new Bundle();
        args.putString("pointid", "1");
        act = openFragment(SelectCarFra.class, args);
        rv = act.findViewById(R.id.xRecyclerView);
        settle(() -> rv.getAdapter().getItemCount() == 6);
        listIdle();
    }

    /**
     * Lays the list out first, since rows are read by child position.
     */
    private String name(int row) {
        layout(rv);
        return ((TextView) rv.getChildAt(row).findViewById(R.id.tvName)).getText().toString();
    }

    /**
     * Answers the last screen started for a result without opening it.
     */
    private void answer(int code, Intent data) {
        Intent started = shadowOf(act).peekNextStartedActivityForResult().intent;
        shadowOf(act).receiveResult(started, code, data);
    }

    /** A reload asked for while the list still finishes the last one is dropped: wait for it to rest. */
    private void listIdle() {
        settle(() -> ((SmartRefreshLayout) act.findViewById(R.id.refreshLayout)).getState() == RefreshState.None);
    }

    @Test
    public void sortFilterAndSearchNarrowThePointsCars() {
        assertEquals("大众朗逸", name(0));
        assertEquals("¥128/天", ((TextView) rv.getChildAt(0).findViewById(R.id.tvPrice)).getText().toString());
        // The sort button puts a different car first.
        act.findViewById(R.id.tvPx).performClick();
        settle(() -> "奥迪A6L".equals(name(0)));
        listIdle();

        act.findViewById(R.id.tvSx).performClick();
        // The filter answers with code 2, a price range of 150 to 300 and brands 2, 3 and 5, which
        // leaves two cars.
        answer(2, new Intent().putExtra("price1", "150").putExtra("price2", "300")
                .putStringArrayListExtra("brandidlist", new ArrayList<>(Arrays.asList("2", "3", "5"))));
        settle(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("本田CR-V", name(0));
        listIdle();

        act.findViewById(R.id.flSearch).performClick();
        // The started intent is kept before openNext, so deliver can answer that same request with
        // what the search screen returns.
        Intent started = shadowOf(act).peekNextStartedActivityForResult().intent;
        BaseFragAct search = openNext(act);
        ((android.widget.EditText) search.findViewById(R.id.etSearch)).setText("丰田");
        search.findViewById(R.id.tvSearch).performClick();
        deliver(act, started, search);
        settle(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("丰田卡罗拉", name(0));
    }

    /**
     * Row 1 opens its detail. Choosing the car there finishes the list with code 2 and a bean
     * whose name lacks the bracketed part of the detail's title.
     */
    @Test
    public void aCarIsPickedFromItsDetailOrFromTheList() {
        layout(rv);
        rv.getChildAt(1).performClick();
        Intent started = shadowOf(act).peekNextStartedActivityForResult().intent;
        BaseFragAct detail = openNext(act);
        settle(() -> "比亚迪秦PLUS(自动挡)".equals(((TextView) detail.findViewById(R.id.tvName)).getText().toString()));
        assertEquals("138", ((TextView) detail.findViewById(R.id.tvMoney)).getText().toString());
        assertEquals("郑州二七广场服务点", ((TextView) detail.findViewById(R.id.tvpname)).getText().toString());
        assertEquals(6, ((android.widget.GridView) detail.findViewById(R.id.gvConfigures)).getAdapter().getCount());
        detail.findViewById(R.id.tvGoZu).performClick();
        deliver(act, started, detail);
        assertTrue(act.isFinishing());
        assertEquals(2, shadowOf(act).getResultCode());
        assertEquals("比亚迪秦PLUS", ((DataListBean) shadowOf(act).getResultIntent().getSerializableExtra("bean")).name);
    }

    /**
     * With authstate "0", selecting a car shows a hint instead. Its button opens the verification
     * screen while the list stays open.
     */
    @Test
    public void anUnverifiedUserIsSentToVerification() {
        AppConsts.authstate = "0";
        layout(rv);
        rv.getChildAt(0).findViewById(R.id.tvSelect).performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        hint.findViewById(R.id.tvButton).performClick();
        // Runs the work the button posted before the next started activity is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        BaseFragAct next = openNext(act);
        assertTrue(hosted(next) instanceof SmrzFra);
        assertTrue(!act.isFinishing());
    }

    /**
     * Twenty extra cars at point 1 make 26 in all. The first page holds 20, and the paging check
     * gets the endpoint name and that total.
     */
    @Test
    public void laterCarsLoadEvenAfterAPageFailed() {
        for (int i = 1; i <= 20; i++) {
            Map<String, Object> car = new HashMap<>();
            car.put("pmid", "x" + i);
            car.put("pointid", "1");
            car.put("mid", "1");
            BACKEND.store().insert("pointcars", car);
        }
        SmartRefreshLayout refresh = act.findViewById(R.id.refreshLayout);
        listIdle();
        // The refresh starts only after the list rests; otherwise it would be dropped.
        refresh.autoRefresh();
        settle(() -> rv.getAdapter().getItemCount() == 20);
        Paging.failedPageComesAgain(refresh, rv, "searchpointcarmodellist", 26);
    }

    @Test
    public void carsLeftBeforeTheyArrive() {
        Bundle args = new Bundle();
        args.putString("pointid", "1");
        leaveBeforeAnswers(SelectCarFra.class, args);
    }
}
