package com.dorrivik.fyb.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static com.dorrivik.fyb.ui.fragment.CarTests.layout;
import static com.dorrivik.fyb.ui.fragment.CarTests.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CarDetailFraTest extends AppTest {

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
        settle(() -> points.getAdapter().getItemCount() == 3);
        act.findViewById(R.id.tvChangeCity).performClick();
        Intent started = shadowOf(act).peekNextStartedActivityForResult().intent;
        shadowOf(act).receiveResult(started, 2, new Intent().putExtra("city", "北京市").putExtra("cityId", "2"));
        settle(() -> points.getAdapter().getItemCount() == 1);
        layout(points);
        assertEquals(1, withText(points, "北京西站服务点").size());
        assertEquals("北京市", ((TextView) act.findViewById(R.id.tvCity)).getText().toString());
    }
}
