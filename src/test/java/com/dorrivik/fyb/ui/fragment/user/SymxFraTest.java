/*
 * Checks the profit-detail list of user 1: two rows, the first carrying the plate-and-month title
 * and +1350.50, and that the screen can be left before its answer.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import org.junit.Test;

import static com.dorrivik.fyb.ui.fragment.CarTests.layout;
import static com.dorrivik.fyb.ui.fragment.CarTests.withText;
import static org.junit.Assert.assertEquals;

public class SymxFraTest extends AppTest {

    @Test
    public void listsTheOwnersProfitsNewestFirst() {
        loginAs("1");
        BaseFragAct act = openFragment(SymxFra.class, new Bundle());
        RecyclerView rv = act.findViewById(R.id.xRecyclerView);
        settle(() -> rv.getAdapter().getItemCount() == 2);
        // Child rows are only created by a layout pass, so getChildAt(0) needs this first.
        layout(rv);
        assertEquals(1, withText(rv.getChildAt(0), "豫A·12345 四月出租收益").size());
        assertEquals(1, withText(rv.getChildAt(0), "+1350.50").size());
    }

    @Test
    public void profitsLeftBeforeTheyArrive() {
        loginAs("1");
        leaveBeforeAnswers(SymxFra.class, new Bundle());
    }
}
