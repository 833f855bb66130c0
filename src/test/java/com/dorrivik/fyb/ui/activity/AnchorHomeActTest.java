/*
 * Tests the anchor's home page against the seeded backend: the header, paging through the anchor's
 * videos, following, playing a video and going live on one's own page. Each test logs a user in
 * and opens the page with an anchorId extra. When uid and anchorId are the same, the page is the
 * user's own. Animations and delayed loads advance through idleFor on the main looper.
 */
package com.dorrivik.fyb.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AnchorHomeActTest extends AppTest {

    private AnchorHomeAct open(String uid, String anchorId) {
        // The uid is stored before the activity is built, so the page's first requests are sent as
        // this user.
        loginAs(uid);
        Intent intent = new Intent().putExtra("anchorId", anchorId);
        AnchorHomeAct act = Robolectric.buildActivity(AnchorHomeAct.class, intent).setup().get();
        // Returns only once the first page has filled the adapter, so the tests can assert on it
        // straight away.
        waitFor(() -> act.adapter.getItemCount() > 0);
        return act;
    }

    private static String text(AnchorHomeAct act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void anchorPageShowsHeaderAndPagesVideosFromPageOne() {
        // User 1 opens anchor 2's page, which is not their own, so the follow button shows and the
        // go-live button stays hidden.
        AnchorHomeAct act = open("1", "2");
        assertEquals("阿杰主播", text(act, R.id.tvAnchorName));
        assertEquals("粉丝：0", text(act, R.id.tvFanNum));
        assertEquals("微信客服：ajzb_kf01", text(act, R.id.tvAnchorKf));
        assertEquals("关注", text(act, R.id.tvAtten));
        assertEquals(View.GONE, act.ivKzb.getVisibility());
        // the first page is page 1: the anchor's first six videos
        assertEquals(6, act.adapter.getItemCount());
        assertEquals("今天带大家看看郑州的夜市", act.listBeans.get(0).title);
        // The second page adds one video, so the count goes from 6 to 7.
        act.refreshLayout.autoLoadMore();
        // The two seconds let SmartRefreshLayout's delayed work send the request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> act.adapter.getItemCount() == 7);
        assertEquals("手机拍视频的小技巧", act.listBeans.get(6).title);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the footer closes
        act.refreshLayout.autoRefresh();
        // A refresh reloads page 1 and replaces the list, so the count falls back from 7 to 6
        // instead of growing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> act.adapter.getItemCount() == 6);
    }

    @Test
    public void aNextPageThatFailedIsAskedForAgain() {
        AnchorHomeAct act = open("1", "2");
        // The failure is set on the next call of this name, so only the first load-more fails.
        BACKEND.failNext("anchorInfo");
        act.refreshLayout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitForRequests();
        // Lets the footer close after the failure, so that the second load-more starts from rest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        act.refreshLayout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // One added video proves that the failed page was requested again and added once.
        waitFor(() -> act.adapter.getItemCount() == 7);
        assertEquals("手机拍视频的小技巧", act.listBeans.get(6).title);
    }

    @Test
    public void anchorLeftBeforeItsPageArrives() {
        // With an icon URL set, an image load starts as well, and it also finishes after the
        // screen is gone. The test has no assertions: it passes when nothing throws.
        BACKEND.store().user("2").put("userIcon", "http://img.example/anchor2.png");
        loginAs("1");
        Intent intent = new Intent().putExtra("anchorId", "2");
        leaveBeforeAnswers(() -> Robolectric.buildActivity(AnchorHomeAct.class, intent).setup());
    }

    @Test
    public void followTogglesAttentionOnBackend() {
        AnchorHomeAct act = open("1", "2");
        act.tvAtten.performClick();
        // The label changes on the click itself, before the backend has stored the follow row that
        // the next line waits for.
        assertEquals("已关注", text(act, R.id.tvAtten));
        waitFor(() -> BACKEND.store().where("follows", "uid", "1").size() == 1);
        act.tvAtten.performClick();
        // The second click removes user 1's follow row again and sets the label back.
        waitFor(() -> BACKEND.store().where("follows", "uid", "1").isEmpty());
        assertEquals("关注", text(act, R.id.tvAtten));
    }

    @Test
    public void tappingVideoPlaysItThenLoadsNextPageAtTheEnd() {
        AnchorHomeAct act = open("1", "2");
        RecyclerView rv = act.recyclerView;
        // Without measure and layout the RecyclerView creates no view holders, and finding
        // position 5 would return null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
        // Position 5 is the last of the six videos on page 1.
        rv.findViewHolderForAdapterPosition(5).itemView.performClick();
        // This replaces the 15-second clip from AppTest with a one-second one, so playback quickly
        // reaches the end of the last video.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        VideoPlayAct play = openNext(act);
        ViewPager2 pager = play.findViewById(R.id.viewPager);
        // The player opens on the same position that was tapped.
        assertEquals(5, pager.getCurrentItem());
        waitFor(() -> texts(pager).contains("直播预告"));
        // the last video of page 1 asks for page 2
        waitFor(() -> pager.getAdapter().getItemCount() == 7);
    }

    @Test
    public void ownPageGoesLiveOnceCameraAndMicAreGranted() {
        // uid and anchorId are both 2, so this is the user's own page: the go-live button shows
        // and the follow button is hidden.
        AnchorHomeAct act = open("2", "2");
        assertEquals(View.VISIBLE, act.ivKzb.getVisibility());
        assertEquals(View.GONE, act.tvAtten.getVisibility());
        String[] pms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        // Both permissions are denied first, so the click has to ask for them.
        shadowOf(act.getApplication()).denyPermissions(pms);
        act.ivKzb.performClick();
        assertEquals(1003, shadowOf(act).getLastRequestedPermission().requestCode);
        // Requesting permissions started Android's permission activity. Taking it off the queue
        // here keeps the later null check about LiveAct only.
        shadowOf(act).getNextStartedActivity(); // Android's permission screen
        act.onRequestPermissionsResult(1003, pms, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        // One permission out of two is not enough: with the camera denied, no activity starts.
        assertTrue(shadowOf(act).getNextStartedActivity() == null);
        act.onRequestPermissionsResult(1003, pms, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(LiveAct.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("anchorId"));
        // The room number passed on is the anchor's own id.
        assertEquals("2", next.getStringExtra("roomNum"));
    }
}
