/*
 * Checks ChoosePinPaiFra, a brand picker whose list has one row per initial letter holding that
 * letter's brands. tvDone must refuse with a toast while nothing is chosen, both before and after
 * the data arrives. Choosing a second brand must clear the first, and the chosen brand must come
 * back as a serialized bean. An empty brand table must leave the list empty, and leaving early is
 * checked through leaveBeforeAnswers.
 */
package com.dorrivik.fyb.ui.fragment.system;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.dorrivik.fyb.ui.fragment.CarTests.layout;
import static com.dorrivik.fyb.ui.fragment.CarTests.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChoosePinPaiFraTest extends AppTest {

    @Test
    public void brandsAreGroupedByLetterAndTheOneChosenComesBack() {
        BaseFragAct act = openFragment(ChoosePinPaiFra.class, new Bundle());
        RecyclerView rv = act.findViewById(R.id.rv);
        // ten brands under eight letters: A 奥迪, B 本田 宝马 比亚迪 别克, D 大众, F 丰田, H, J, R
        waitFor(() -> rv.getAdapter().getItemCount() == 7);
        View root = act.findViewById(android.R.id.content);
        // layout from CarTests measures and lays out the whole content view, so that withText can
        // find brand views nested inside the group rows.
        layout(root);
        act.findViewById(R.id.tvDone).performClick();
        assertEquals("请选择品牌", ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());

        withText(root, "宝马").get(0).performClick();
        // layout runs again after each click because the tapped rows are bound anew.
        layout(root);
        withText(root, "丰田").get(0).performClick();
        layout(root);
        // Only one brand stays selected across groups: choosing 丰田 clears 宝马.
        assertFalse(withText(root, "宝马").get(0).isSelected());
        assertTrue(withText(root, "丰田").get(0).isSelected());
        act.findViewById(R.id.tvDone).performClick();
        assertTrue(act.isFinishing());
        DataListBean bean = (DataListBean) shadowOf(act).getResultIntent().getSerializableExtra("bean");
        // The returned bean carries the chosen brand's id, 2, and its name.
        assertEquals("2", bean.brandid);
        assertEquals("丰田", bean.name);
    }

    @Test
    public void doneBeforeTheBrandsArriveAsksForOne() {
        BaseFragAct act;
        // Opening and pressing Done happen while this thread holds BACKEND's lock, which the test
        // relies on to press Done before the brand list has loaded.
        synchronized (BACKEND) {
            act = openFragment(ChoosePinPaiFra.class, new Bundle());
            act.findViewById(R.id.tvDone).performClick();
        }
        assertEquals("请选择品牌", ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());
    }

    @Test
    public void noBrandsLeaveTheListEmpty() {
        // Clearing carbrands makes the backend answer with no rows, and waitForRequests lets that
        // answer arrive, so the 0 reflects an empty answer rather than a pending one.
        BACKEND.store().table("carbrands").clear();
        BaseFragAct act = openFragment(ChoosePinPaiFra.class, new Bundle());
        waitForRequests();
        assertEquals(0, ((RecyclerView) act.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void brandsLeftBeforeTheyArrive() {
        leaveBeforeAnswers(ChoosePinPaiFra.class, new Bundle());
    }
}
