/*
 * Tests that the rental confirmation screen refuses to submit when no pick-up point is chosen, and
 * that closing it before the backend answers is handled. car2For14Months logs in, sets
 * AppConsts.zuType and builds the arguments both tests share.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.os.Bundle;

import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ConfirmCzOrderFraTest extends AppTest {

    /**
     * Builds the arguments: car pmid "2", money2 "3300", and a 14-month term. The fragment shows
     * the term as whole years plus months, so 14 is shown as 1 year and 2 months.
     */
    private static Bundle car2For14Months() {
        loginAs("1");
        AppConsts.zuType = 1;
        DataListBean car = new DataListBean();
        car.pmid = "2";
        car.money2 = "3300";
        car.imagelist = new ArrayList<>(Arrays.asList(""));
        Bundle args = new Bundle();
        args.putSerializable("bean", car);
        args.putString("months", "14");
        return args;
    }

    @Test
    public void anOrderWithoutAPickUpPointIsRefused() {
        Bundle args = car2For14Months();
        BaseFragAct act = openFragment(ConfirmCzOrderFra.class, args);
        assertEquals("1年/2个月", ((android.widget.TextView) act.findViewById(R.id.tvZq)).getText().toString());
        act.findViewById(R.id.tvGoZu).performClick();
        // The refusal is checked three ways: the toast text, an empty carorders table, and the
        // screen still open.
        settle(() -> "请选择取车服务点".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(BACKEND.store().table("carorders").isEmpty());
        assertTrue(!act.isFinishing());
    }

    @Test
    public void feesAndTextsLeftBeforeTheyArrive() {
        leaveBeforeAnswers(ConfirmCzOrderFra.class, car2For14Months());
    }
}
