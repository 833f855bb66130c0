/*
 * Tests the service points listed for a car model. The city can be switched through a picker
 * opened for a result, the list pages past 20 rows, and the screen can be closed before answers
 * arrive. The current city is held in static AppConsts fields, which each test sets before it
 * opens the fragment.
 */
package com.dorrivik.fyb.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.Paging;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static com.dorrivik.fyb.ui.fragment.CarTests.layout;
import static com.dorrivik.fyb.ui.fragment.CarTests.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CarDetailFraTest extends AppTest {

    /**
     * Logs in as user 1, makes city 1 current and returns arguments for model 3 with a one-entry
     * image list. The city fields are static, so they must be set before openFragment.
     */
    private static Bundle model3() {
        loginAs("1");
        AppConsts.currentCity = "郑州市";
        AppConsts.currentCityID = "1";
        Bundle args = new Bundle();
        args.putString("mid", "3");
        args.putStringArrayList("imagelist", new ArrayList<>(Arrays.asList("")));
        return args;
    }

    @Test
    public void anotherCityShowsTheModelsPointsThere() {
        loginAs("1");
        AppConsts.currentCity = "郑州市";
        AppConsts.currentCityID = "1";
        Bundle args = new Bundle();
        args.putString("mid", "3");
        args.putStringArrayList("imagelist", new ArrayList<>(Arrays.asList("")));
        BaseFragAct act = openFragment(CarDetailFra.class, args);
        RecyclerView points = act.findViewById(R.id.xRecyclerView);
        // City 1 starts with three points for model 3.
        settle(() -> points.getAdapter().getItemCount() == 3);
        act.findViewById(R.id.tvChangeCity).performClick();
        Intent started = shadowOf(act).peekNextStartedActivityForResult().intent;
        // Hands the activity the picker's answer with result code 2 plus the new city's name and
        // id, as if the user had chosen there.
        shadowOf(act).receiveResult(started, 2, new Intent().putExtra("city", "北京市").putExtra("cityId", "2"));
        // The list is replaced rather than added to: 3 rows become 1.
        settle(() -> points.getAdapter().getItemCount() == 1);
        layout(points);
        assertEquals(1, withText(points, "北京西站服务点").size());
        assertEquals("北京市", ((TextView) act.findViewById(R.id.tvCity)).getText().toString());
    }

    @Test
    public void laterPointsLoadEvenAfterAPageFailed() {
        // Each of the 22 points in city 1 gets a matching pointcars row for model 3. A point
        // without that link would not belong to this model's list.
        for (int i = 1; i <= 22; i++) {
            Map<String, Object> point = new HashMap<>();
            point.put("pointid", "p" + i);
            point.put("cityid", "1");
            point.put("name", "服务点" + i);
            BACKEND.store().insert("points", point);
            Map<String, Object> car = new HashMap<>();
            car.put("pointid", "p" + i);
            car.put("mid", "3");
            BACKEND.store().insert("pointcars", car);
        }
        BaseFragAct act = openFragment(CarDetailFra.class, model3());
        RecyclerView points = act.findViewById(R.id.xRecyclerView);
        settle(() -> points.getAdapter().getItemCount() == 20);
        // The count of 25 is the 22 seeded points plus the three that city 1 already lists.
        Paging.failedPageComesAgain(act.findViewById(R.id.refreshLayout), points, "carmodelpointlist", 25);
    }

    @Test
    public void pointsLeftBeforeTheyArrive() {
        leaveBeforeAnswers(CarDetailFra.class, model3());
    }
}
