/*
 * Checks the followed-anchors list. openFollowing adds a follow row from user 1 to anchor 2, opens
 * the screen and lays the list out, and each test then clicks the one row and reads the intent it
 * started. An anchor who is not live leads to their home page with anchorId 2; a live one leads to
 * their room, with roomId taken from the anchor's roomNum.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.AnchorHomeAct;
import com.dorrivik.fyb.ui.activity.BaseFragAct;
import com.dorrivik.fyb.ui.activity.LookLiveAct;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserAttentionAnchorFraTest extends AppTest {

    /**
     * Kept so the tests can read the activities started from it after openFollowing returns.
     */
    private BaseFragAct act;

    private RecyclerView openFollowing() {
        loginAs("1");
        Map<String, Object> follow = new LinkedHashMap<>();
        follow.put("uid", "1");
        follow.put("anchorId", "2");
        BACKEND.store().insert("follows", follow);
        act = openFragment(UserAttentionAnchorFra.class, null);
        RecyclerView rv = act.findViewById(R.id.xRecyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // RecyclerView builds its child rows only during layout, so an exact 1080 by 1920 pass is
        // needed before getChildAt(0).
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void followedAnchorIsListedAndOpensTheirHomePage() {
        RecyclerView rv = openFollowing();
        assertTrue(texts(rv).contains("阿杰主播"));
        assertTrue(texts(rv).contains("粉丝 1"));
        rv.getChildAt(0).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(AnchorHomeAct.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("anchorId"));
    }

    @Test
    public void liveAnchorOpensTheirRoom() {
        // Set before openFollowing, because the list is loaded when the screen opens.
        BACKEND.store().user("2").put("liveStatus", "1");
        BACKEND.store().user("2").put("roomNum", "room2");
        RecyclerView rv = openFollowing();
        assertTrue(texts(rv).contains("直播中"));
        rv.getChildAt(0).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(LookLiveAct.class.getName(), next.getComponent().getClassName());
        assertEquals("room2", next.getStringExtra("roomId"));
    }
}
