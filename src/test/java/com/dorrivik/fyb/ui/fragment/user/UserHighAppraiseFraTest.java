/*
 * Logs in as user 3 and checks that the own-evaluations list holds two entries, the first showing
 * its product name and comment text.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UserHighAppraiseFraTest extends AppTest {

    @Test
    public void ownEvaluationsAreListedNewestFirstWithTheirProduct() {
        loginAs("3");
        BaseFragAct act = openFragment(UserHighAppraiseFra.class, null);
        RecyclerView rv = act.findViewById(R.id.xRecyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // An exact layout pass creates the child rows that getChildAt(0) reads.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        List<String> first = texts(rv.getChildAt(0));
        assertTrue(first.contains("新疆阿克苏冰糖心苹果 5斤装"));
        assertTrue(first.contains("有两个磕碰了，其他还好。"));
        assertEquals(View.VISIBLE, rv.getVisibility());
    }
}
