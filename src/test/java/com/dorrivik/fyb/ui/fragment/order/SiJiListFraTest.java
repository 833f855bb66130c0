package com.dorrivik.fyb.ui.fragment.order;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import org.junit.Test;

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
        settle(() -> rv.getAdapter().getItemCount() == 3);
        layout(rv);
        assertEquals(1, withText(rv.getChildAt(1), "¥180/天").size());
        rv.getChildAt(1).performClick();
        DataListBean bean = (DataListBean) shadowOf(act).getResultIntent().getSerializableExtra("bean");
        assertEquals("2", bean.did);
        assertEquals("李师傅", bean.name);
    }
}
