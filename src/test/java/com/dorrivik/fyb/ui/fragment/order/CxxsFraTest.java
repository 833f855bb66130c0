/*
 * Tests the car filter screen, whose pages pick a price range and a set of brands. Done returns
 * them as price1, price2 and brandidlist extras, and the clear button resets every choice. The
 * arguments give empty prices and brand "1" preselected, which the brand page must show as
 * selected.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static com.dorrivik.fyb.ui.fragment.CarTests.layout;
import static com.dorrivik.fyb.ui.fragment.CarTests.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CxxsFraTest extends AppTest {

    @Test
    public void priceAndBrandsChosenInTheTabsComeBackAndClearEmptiesThem() {
        // Empty price1 and price2 mean no price limit. Brand "1" is passed as already chosen.
        Bundle args = new Bundle();
        args.putString("price1", "");
        args.putString("price2", "");
        args.putStringArrayList("brandidlist", new ArrayList<>(Arrays.asList("1")));
        BaseFragAct act = openFragment(CxxsFra.class, args);
        View root = act.findViewById(android.R.id.content);
        // The root is laid out before searching by text, and a price range is chosen by clicking
        // the parent of its label.
        layout(root);
        ((View) withText(root, "￥150~￥300").get(0).getParent()).performClick();

        ((ViewPager) act.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The brand list is created only when its page is shown, so the test waits for it to exist
        // and hold 7 brands.
        settle(() -> {
            RecyclerView rv = act.findViewById(R.id.rv);
            return rv != null && rv.getAdapter().getItemCount() == 7;
        });
        layout(root);
        // 大众 must show as selected because of the preselected brand. Clicking 本田 adds brand "3",
        // which is returned ahead of "1".
        assertTrue(withText(root, "大众").get(0).isSelected());
        withText(root, "本田").get(0).performClick();
        act.findViewById(R.id.tvDone).performClick();
        Intent result = shadowOf(act).getResultIntent();
        assertEquals("150", result.getStringExtra("price1"));
        assertEquals("300", result.getStringExtra("price2"));
        assertEquals(Arrays.asList("3", "1"), result.getStringArrayListExtra("brandidlist"));

        // tvRight clears all choices. The next done must return an empty price and an empty brand
        // list, and 价格不限 must be the selected price option.
        act.findViewById(R.id.tvRight).performClick();
        act.findViewById(R.id.tvDone).performClick();
        result = shadowOf(act).getResultIntent();
        assertEquals("", result.getStringExtra("price1"));
        assertTrue(result.getStringArrayListExtra("brandidlist").isEmpty());
        layout(root);
        assertTrue(!withText(root, "本田").get(0).isSelected());
        assertTrue(withText(root, "价格不限").get(0).isSelected());
        assertTrue(!withText(root, "￥150~￥300").get(0).isSelected());
    }
}
