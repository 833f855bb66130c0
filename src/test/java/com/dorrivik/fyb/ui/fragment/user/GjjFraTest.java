/*
 * Opens GjjFra for user 1 with an amount passed in its arguments and checks that the amount is
 * shown as given. It then follows tvSyjl to the records screen and checks its two rows: a spending
 * of 100.00 first and the fund grant second.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GjjFraTest extends MoneyTest {

    @Test
    public void departmentFundAndItsRecords() {
        loginAs("1");
        Bundle args = new Bundle();
        args.putString("dmoney", "200.00");
        BaseFragAct act = openFragment(GjjFra.class, args);
        // The amount is shown as passed, with no backend answer awaited.
        assertEquals("200.00", ((TextView) act.findViewById(R.id.tvDmoney)).getText().toString());
        act.findViewById(R.id.tvSyjl).performClick();
        BaseFragAct records = openNext(act);
        RecyclerView rv = records.findViewById(R.id.xRecyclerView);
        settle(() -> rv.getChildCount() == 2);
        assertTrue(texts(rv.getChildAt(0)).contains("-100.00"));
        assertTrue(texts(rv.getChildAt(1)).contains("部门公积金发放"));
    }
}
