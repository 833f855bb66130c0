/*
 * Base for live-room tests that run an anchor screen and a viewer screen side by side, switching
 * the logged-in user before each one opens. Every controller built is kept in opened, and the
 * teardown destroys them newest first and drains the main looper. openAnchor has to run before
 * openViewer when a test needs a live to exist, because it returns only once live() finds a
 * backend row for anchor 2 with status "1".
 */
package com.dorrivik.fyb.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Live-room tests: anchor 2 goes live in room 100002 and viewer 3 joins, in this one process. */
abstract class LiveRooms extends AppTest {

    /**
     * Every controller this class built, in opening order; leaveRooms walks it backwards.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    ActivityController<LiveAct> anchor;
    ActivityController<LookLiveAct> viewer;

    /**
     * Switches the login and the AppConsts user id and name to one user together, so the next
     * screen built sees a single identity.
     */
    private static void as(String uid, String name) {
        loginAs(uid);
        AppConsts.userId = uid;
        AppConsts.userName = name;
    }

    /** The anchor's live screen, once it publishes and the backend has it live. */
    LiveAct openAnchor() {
        as("2", "阿杰主播");
        Intent intent = new Intent().putExtra("anchorId", "2").putExtra("roomNum", "2");
        anchor = Robolectric.buildActivity(LiveAct.class, intent).setup();
        opened.add(anchor);
        // Returns only when the backend holds an on live for anchor 2 and the name view has been
        // filled.
        waitFor(() -> live() != null && anchor.get().tvName.getText().length() > 0);
        return anchor.get();
    }

    LookLiveAct openViewer() {
        as("3", "小美");
        Intent intent = new Intent().putExtra("anchorId", "2").putExtra("roomId", "2");
        viewer = Robolectric.buildActivity(LookLiveAct.class, intent).setup();
        opened.add(viewer);
        // The viewer has no backend live to wait for, so a filled name view is the only sign that
        // it has loaded.
        waitFor(() -> viewer.get().tvName.getText().length() > 0);
        return viewer.get();
    }

    /** Brings a screen to the front: the ZEGO helpers act for it. */
    static void front(ActivityController<?> c) {
        c.pause().resume();
    }

    static void send(android.app.Activity act, String text) {
        ((TextView) act.findViewById(R.id.etContent)).setText(text);
        act.findViewById(R.id.tvSend).performClick();
    }

    /** The backend's live of anchor 2 that is on, or null. */
    static Map<String, Object> live() {
        for (Map<String, Object> l : BACKEND.store().where("lives", "anchorId", "2")) {
            if ("1".equals(l.get("status"))) {
                return l;
            }
        }
        return null;
    }

    /**
     * Skips the lifecycle calls for a screen that is already destroyed; idling the main looper
     * then runs what the teardown posted.
     */
    static void destroy(ActivityController<?> c) {
        if (!c.get().isDestroyed()) {
            c.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs after each test and destroys in reverse order, so the viewer leaves before the anchor
     * it watches.
     */
    @After
    public void leaveRooms() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            destroy(opened.get(i));
        }
    }
}
