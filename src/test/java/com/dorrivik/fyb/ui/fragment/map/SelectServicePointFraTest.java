/*
 * Tests the service-point picker hosted in BaseFragAct. Points for the current city are shown as
 * pager pages, keyword tips come from the map search, and picking a point returns it as the "bean"
 * extra of the activity result. The static AppConsts city fields choose which points load, so
 * every test sets them before opening the screen. Picking works in three ways: done on the visible
 * page, booking from a point's detail screen, or after switching city through a started-for-result
 * activity.
 */
package com.dorrivik.fyb.ui.fragment.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorrivik.fyb.App;
import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import static com.dorrivik.fyb.ui.fragment.CarTests.deliver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SelectServicePointFraTest extends AppTest {

    /**
     * Sets Zhengzhou (city "1") before opening, because the fragment reads these statics when it
     * loads. It then waits until the pager holds that city's 4 points.
     */
    private static BaseFragAct open() {
        AppConsts.currentCity = "郑州市";
        AppConsts.currentCityID = "1";
        BaseFragAct act = openFragment(SelectServicePointFra.class, new Bundle());
        ViewPager pager = act.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        return act;
    }

    @Test
    public void pointsNearestFirstAndTheSwipedOneIsPicked() {
        BaseFragAct act = open();
        ViewPager pager = act.findViewById(R.id.viewPager);
        // Page 0 must hold the nearest point, and the fragment for it is read back from the
        // adapter's "bean" argument.
        ServiceFra first = (ServiceFra) ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(0);
        assertEquals("郑州二七广场服务点", ((DataListBean) first.getArguments().getSerializable("bean")).name);
        // Swiping to page 1 and pressing done must finish the picker and return that page's point,
        // pointid "4".
        pager.setCurrentItem(1);
        act.findViewById(R.id.tvDone).performClick();
        assertTrue(act.isFinishing());
        DataListBean bean = (DataListBean) shadowOf(act).getResultIntent().getSerializableExtra("bean");
        assertEquals("4", bean.pointid);
        assertEquals("郑州会展中心服务点", bean.name);
    }

    @Test
    public void keywordShowsPlaceTips() {
        BaseFragAct act = open();
        ((EditText) act.findViewById(R.id.etKeyword)).setText("火车站");
        ListView lv = act.findViewById(R.id.lv);
        // The tip list must become visible and non-empty, and its first item must be a map Tip
        // whose name contains the keyword.
        waitFor(() -> lv.getVisibility() == View.VISIBLE && lv.getAdapter().getCount() > 0);
        assertTrue(((com.amap.api.services.help.Tip) lv.getAdapter().getItem(0)).getName().contains("火车站"));
    }

    @Test
    public void anotherCityReloadsItsPointsAndThePointShownIsPicked() {
        BaseFragAct act = open();
        ViewPager pager = act.findViewById(R.id.viewPager);
        // Moves to page 3 first, so the later result proves the shown page was reset when the city
        // changed.
        pager.setCurrentItem(3);
        act.findViewById(R.id.tvCity).performClick();
        Intent started = shadowOf(act).peekNextStartedActivityForResult().intent;
        Intent result = new Intent().putExtra("city", "北京市").putExtra("cityId", "2");
        // Feeds the city result back to the request the tvCity click started. The picker must
        // update its label and AppConsts.currentCityID, then reload to a single point, pointid
        // "5".
        shadowOf(act).receiveResult(started, 2, result);
        waitFor(() -> pager.getAdapter().getCount() == 1);
        assertEquals("北京市", ((TextView) act.findViewById(R.id.tvCity)).getText().toString());
        assertEquals("2", AppConsts.currentCityID);
        act.findViewById(R.id.tvDone).performClick();
        assertEquals("5", ((DataListBean) shadowOf(act).getResultIntent().getSerializableExtra("bean")).pointid);
    }

    @Test
    public void bookingAPointFromItsDetailPicksIt() {
        BaseFragAct act = open();
        // Runs pending main-thread work so the pager's page views exist before llItem is looked
        // up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ViewPager pager = act.findViewById(R.id.viewPager);
        // findViewById returns the first llItem in the pager, which is the item on page 0.
        pager.findViewById(R.id.llItem).performClick();
        BaseFragAct detail = openNext(act);
        assertEquals("郑州二七广场服务点", ((TextView) detail.findViewById(R.id.tvName)).getText().toString());
        assertEquals("0371-66001001", ((TextView) detail.findViewById(R.id.tvPhone)).getText().toString());
        // Booking from the detail screen must close both screens and return the detail's point as
        // the picker's result.
        detail.findViewById(R.id.tvYd).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(detail.isFinishing());
        assertTrue(act.isFinishing());
        assertEquals("1", ((DataListBean) shadowOf(act).getResultIntent().getSerializableExtra("bean")).pointid);
    }

    @Test
    public void doneInACityWithoutPointsKeepsThePickerOpen() {
        // City "3" has no points, so done has nothing to return and must leave the picker open.
        AppConsts.currentCity = "上海市";
        AppConsts.currentCityID = "3";
        BaseFragAct act = openFragment(SelectServicePointFra.class, new Bundle());
        ViewPager pager = act.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null);
        act.findViewById(R.id.tvDone).performClick();
        assertTrue(!act.isFinishing());
    }

    @Test
    public void pointsAndTipsLeftBeforeTheyArrive() {
        AppConsts.currentCityID = "1";
        // A one-element array lets the lambda store the hosted fragment for use after
        // leaveBeforeAnswers returns.
        SelectServicePointFra[] fra = new SelectServicePointFra[1];
        leaveBeforeAnswers(() -> {
            ActivityController<BaseFragAct> screen = Robolectric.buildActivity(BaseFragAct.class,
                    BaseFragAct.intentFor(App.getInstance(), SelectServicePointFra.class, new Bundle())).setup();
            fra[0] = hosted(screen.get());
            // The fragment is kept so the input-tips callback can be invoked after its screen has
            // gone.
            return screen;
        });
        // the map service answers the keyword typed last
        fra[0].onGetInputtips(new ArrayList<>(), 1000);
    }
}
