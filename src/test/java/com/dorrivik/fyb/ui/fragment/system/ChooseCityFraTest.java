/*
 * Checks ChooseCityFra: the cities loaded from the backend are listed sorted by pinyin spelling,
 * and tapping a row or the current-city label finishes the activity with result code 2 and extras
 * holding the city name and its id.
 */
package com.dorrivik.fyb.ui.fragment.system;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChooseCityFraTest extends AppTest {

    /**
     * Waits for the ten cities, then measures and lays out the list at 480 by 4000 pixels so that
     * all ten rows become children that getChildAt can reach by index.
     */
    private static RecyclerView list(BaseFragAct act) {
        RecyclerView rv = act.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv;
    }

    @Test
    public void citiesComeSortedBySpellingAndATapHandsBackNameAndId() {
        BaseFragAct act = openFragment(ChooseCityFra.class, new Bundle());
        RecyclerView rv = list(act);
        // 北京, 成都, 广州, 开封, 洛阳, 上海, 深圳, 武汉, 西安, 郑州
        assertEquals("北京市", ((TextView) rv.getChildAt(0).findViewById(R.id.tvCity)).getText().toString());
        // Index 4 is 洛阳 in the spelling order noted above, and its id in the returned extras is 6.
        View luoyang = rv.getChildAt(4);
        assertEquals("洛阳市", ((TextView) luoyang.findViewById(R.id.tvCity)).getText().toString());
        luoyang.performClick();
        assertTrue(act.isFinishing());
        assertEquals(2, shadowOf(act).getResultCode());
        assertEquals("洛阳市", shadowOf(act).getResultIntent().getStringExtra("city"));
        assertEquals("6", shadowOf(act).getResultIntent().getStringExtra("cityId"));
    }

    @Test
    public void theCurrentCityAlsoComesBackWithItsId() {
        BaseFragAct act = openFragment(ChooseCityFra.class, new Bundle());
        list(act);
        // The current-city label hands back 郑州市 with id 1, like a tapped row.
        act.findViewById(R.id.tv_nowCity).performClick();
        assertEquals("郑州市", shadowOf(act).getResultIntent().getStringExtra("city"));
        assertEquals("1", shadowOf(act).getResultIntent().getStringExtra("cityId"));
    }
}
