/*
 * Tests the video feed, the launcher's first tab. The feed is a VerticalViewPager whose attached
 * pages each hold a Tiktok2Adapter.ViewHolder in their tag, and HomeFra's single VideoView moves
 * into whichever page plays. openHome fills the four fields and waits for page 0 to play; every
 * helper reads those fields, so each test calls openHome before using them. next reads and removes
 * the next started intent, so the checks must follow the order the screens were started.
 */
package com.dorrivik.fyb.ui.fragment.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dorrivik.fyb.App;
import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.AnchorHomeAct;
import com.dorrivik.fyb.ui.activity.LookLiveAct;
import com.dorrivik.fyb.ui.activity.MainAct;
import com.dorrivik.fyb.ui.fragment.dialog.VideoCommentDialogFra;
import com.dorrivik.fyb.ui.fragment.goods.GoodsDetailFra;
import com.dorrivik.fyb.ui.fragment.jfdh.JfdhFra;
import com.dorrivik.fyb.ui.fragment.main.adapter.Tiktok2Adapter;
import com.dorrivik.fyb.ui.fragment.system.MessageFra;
import com.dorrivik.fyb.ui.fragment.system.WebFra;
import com.dorrivik.fyb.widget.VerticalViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import xyz.doikki.videoplayer.player.VideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFraTest extends AppTest {

    private ActivityController<MainAct> controller;
    private MainAct main;
    private HomeFra home;
    private VerticalViewPager vvp;

    /** Logs in and opens the launcher, whose first tab is the feed; waits until page 0 plays. */
    private void openHome() {
        loginAs("1");
        controller = Robolectric.buildActivity(MainAct.class).setup();
        main = controller.get();
        // The feed fragment sits in the flMain container; the cast fails if another tab were shown
        // there.
        home = (HomeFra) main.getSupportFragmentManager().findFragmentById(R.id.flMain);
        vvp = main.findViewById(R.id.vvp);
        waitFor(() -> playsOn(0));
    }

    /** The attached page that shows the item at position, or null. */
    private Tiktok2Adapter.ViewHolder page(int position) {
        // Only attached pages are searched, so a position far from the current one gives null.
        // mPosition is the adapter position, which can exceed the number of distinct videos once
        // the feed repeats.
        for (int i = 0; i < vvp.getChildCount(); i++) {
            Tiktok2Adapter.ViewHolder holder = (Tiktok2Adapter.ViewHolder) vvp.getChildAt(i).getTag();
            if (holder.mPosition == position) {
                return holder;
            }
        }
        return null;
    }

    private boolean playsOn(int position) {
        // Both conditions are needed. The one player must sit in that page's container, since it
        // is moved from page to page, and it must be playing, not only attached.
        return page(position) != null && home.mVideoView.getParent() == page(position).mPlayerContainer
                && home.mVideoView.getCurrentPlayState() == VideoView.STATE_PLAYING;
    }

    private void select(int position) {
        // No smooth scroll: the pager jumps straight to the page, then waits until the player
        // starts there.
        vvp.setCurrentItem(position, false);
        waitFor(() -> playsOn(position));
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    /** The next screen the app started, checked as ActivitySwitcher opens it. */
    private Intent next(Class<?> cls) {
        // getNextStartedActivity removes the intent it returns. A fragment is opened inside a host
        // activity that carries its class in the fragment_class extra, and a plain activity is
        // matched by its component class.
        Intent intent = shadowOf(main).getNextStartedActivity();
        String shown = intent.getStringExtra("fragment_class");
        assertEquals(cls.getName(), shown != null ? shown : intent.getComponent().getClassName());
        return intent;
    }

    private static Object video(String id, String column) {
        // Reads one column of a stored video row, used to check that a change reached the backend.
        return BACKEND.store().find("videos", "id", id).get(column);
    }

    @Test
    public void feedPlaysTheSelectedPageAndWrapsToPageOneAfterTheLast() {
        openHome();
        assertEquals("今天带大家看看郑州的夜市", text(page(0).tvTitle));
        // The feed starts with 5 pages and grows as later pages come in: 7 after reaching page 3,
        // 12 after page 5. Position 7 repeats position 0's title, so the feed starts over after
        // its last video.
        assertEquals(5, vvp.getAdapter().getCount());
        select(1);
        select(3);
        waitFor(() -> vvp.getAdapter().getCount() == 7);
        select(5);
        waitFor(() -> vvp.getAdapter().getCount() == 12);
        select(7);
        assertEquals("今天带大家看看郑州的夜市", text(page(7).tvTitle));
    }

    @Test
    public void avatarOpensTheAnchorsRoomWhileLiveElseTheAnchorsPage() {
        openHome();
        // Anchor 2 starts not live: the ring around the avatar is hidden, and a tap opens the
        // anchor's page.
        assertEquals(View.INVISIBLE, page(0).ivHeadBg.getVisibility());
        page(0).flHead.performClick();
        assertEquals("2", next(AnchorHomeAct.class).getStringExtra("anchorId"));

        // Marks anchor 2 live only in the store; the first page keeps the state it already loaded.
        BACKEND.store().user("2").put("liveStatus", "1");
        select(1);
        // the live state is asked again for the page that starts playing
        waitFor(() -> {
            // next is not used here: the intent is taken directly and checked against LookLiveAct,
            // and the tap is retried until the new live state has arrived.
            page(1).flHead.performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            return intent.getComponent().getClassName().equals(LookLiveAct.class.getName());
        });
        select(4);
        // After jumping to 4, page 5 is attached, and because it was bound after the change, its
        // ring shows.
        waitFor(() -> page(5) != null);
        assertEquals(View.VISIBLE, page(5).ivHeadBg.getVisibility());
    }

    @Test
    public void likesTheVideoAndFollowsItsAnchor() {
        openHome();
        page(0).ivAttendVideo.performClick();
        // The like count moves from 20 to 21 on screen at once, then in the store. A second tap
        // undoes both, back to 20.
        assertEquals("21", text(page(0).tvAttenNum));
        waitFor(() -> "21".equals(video("1001", "attenNum")));
        assertEquals(1, BACKEND.store().where("video_likes", "uid", "1").size());
        page(0).ivAttendVideo.performClick();
        assertEquals("20", text(page(0).tvAttenNum));
        waitFor(() -> "20".equals(video("1001", "attenNum")));

        page(0).ivAttend.performClick();
        assertEquals(View.INVISIBLE, page(0).ivAttend.getVisibility());
        // Following hides the follow button and stores one follow of anchor 2 by user 1.
        waitFor(() -> BACKEND.store().where("follows", "uid", "1").size() == 1);
        assertEquals("2", BACKEND.store().where("follows", "uid", "1").get(0).get("anchorId"));
    }

    @Test
    public void aCommentAndAShareMoveThePlayingPagesCounts() {
        openHome();
        page(0).tvCommNum.performClick();
        // The comment dialog is added under the tag "Menu" and its view appears later, hence the
        // two waits.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("Menu") != null);
        VideoCommentDialogFra comments = (VideoCommentDialogFra) main.getSupportFragmentManager().findFragmentByTag("Menu");
        waitFor(() -> comments.getView() != null);
        ((EditText) comments.getView().findViewById(R.id.etComment)).setText("好想去");
        comments.getView().findViewById(R.id.tvComment).performClick();
        // Sending one comment raises the playing page's count from 5 to 6.
        waitFor(() -> "6".equals(text(page(0).tvCommNum)));

        page(0).tvShareNum.performClick();
        // Sharing raises the count from 3 to 4 on screen, shows the saved toast, and then reaches
        // the store.
        assertEquals("4", text(page(0).tvShareNum));
        assertEquals("已保存至本地相册", ShadowToast.getTextOfLatestToast());
        waitFor(() -> "4".equals(video("1001", "shareNum")));
    }

    @Test
    public void serviceAndProductTagsOpenTheirPages() {
        // READ_PHONE_STATE is granted before the feed opens.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        openHome();
        page(0).tvSp.performClick();
        // The product tag opens the product detail for goodsid 201.
        assertEquals("201", next(GoodsDetailFra.class).getStringExtra("goodsid"));

        select(1);
        assertEquals("副业咨询", text(page(1).tvFw));
        page(1).tvFw.performClick();
        // The service tag on page 1 starts its page only after an answer, so the test waits for a
        // started activity before checking it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("https://m.fyb.example/service/consult.html", next(WebFra.class).getStringExtra("url"));

        // Service tags differ by page: page 3's opens the exchange home, page 4's opens a web page
        // on an outside url.
        select(3);
        page(3).tvFw.performClick();
        next(JfdhFra.class);
        select(4);
        page(4).tvFw.performClick();
        assertTrue(next(WebFra.class).getStringExtra("url").startsWith("https://merchant.example/"));
    }

    @Test
    public void announcementLeadsToItsPageAndTheMarqueesShowTheLines() {
        openHome();
        // The announcement dialog appears after the feed's data loads.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("平台公告"));
        dialog.findViewById(R.id.tvButton).performClick();
        Intent web = next(WebFra.class);
        assertEquals("平台公告", web.getStringExtra("title"));
        assertEquals("https://m.fyb.example/notice/5001.html", web.getStringExtra("url"));

        // The first marquee holds three lines and the second carries a follow notice line.
        assertEquals(3, ((android.view.ViewGroup) main.findViewById(R.id.marqueeView1)).getChildCount());
        assertTrue(texts(main.findViewById(R.id.marqueeView2)).contains("用户138...0003刚刚关注了阿杰主播"));
        main.findViewById(R.id.flMessage).performClick();
        next(MessageFra.class);
    }

    @Test
    public void anchorRankingAnnouncementLeadsToTheAnchorsRoom() {
        // Adds an announcement of type 1 for anchor 2. Its dialog shows the anchor's name, and the
        // button opens that anchor's live room.
        Map<String, Object> rank = new LinkedHashMap<>();
        rank.put("type", "1");
        rank.put("label", "本周主播榜第一名");
        rank.put("anchorId", "2");
        BACKEND.store().insert("announcements", rank);
        openHome();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("阿杰主播"));
        dialog.findViewById(R.id.tvButton).performClick();
        assertEquals("2", next(LookLiveAct.class).getStringExtra("anchorId"));
    }

    @Test
    public void userInfoIsKeptForTheRestOfTheApp() {
        Map<String, Object> user = BACKEND.store().user("1");
        // These values are set in the store before opening. After the load they must be copied
        // as-is into the static AppConsts fields that the rest of the app reads.
        user.put("balance", "88.50");
        user.put("isAuth", "1");
        user.put("payPassword", "e14fcd72fc01736928c70c08a0328de5");
        openHome();
        waitFor(() -> "88.50".equals(AppConsts.blance));
        assertEquals("1", AppConsts.userId);
        assertEquals("小鱼", AppConsts.userName);
        assertEquals("1", AppConsts.authstate);
        assertEquals("e14fcd72fc01736928c70c08a0328de5", AppConsts.paypassword);
    }

    @Test
    public void aNextPageThatFailedIsAskedForAgain() {
        openHome();
        // Makes the next videoList request fail, so the load set off by moving past page 3 fails.
        // Moving on to 4 must ask again, until the count passes 5 and page 5 shows the next video.
        BACKEND.failNext("videoList");
        select(3);
        select(4);
        waitFor(() -> vvp.getAdapter().getCount() > 5);
        select(5);
        assertEquals("直播预告", text(page(5).tvTitle));
    }

    @Test
    public void leavingTheFeedReleasesItsPlayerAndStopsItsEvents() {
        openHome();
        // A full teardown must leave the player idle and take the fragment off the EventBus.
        controller.pause().stop().destroy();
        assertEquals(VideoView.STATE_IDLE, home.mVideoView.getCurrentPlayState());
        assertTrue(!EventBus.getDefault().isRegistered(home));
    }

    @Test
    public void feedLeftBeforeItsAnswersArrive() {
        loginAs("1");
        // First closes a bare feed before its answers, then opens the full launcher to close it
        // again just after a service tag is tapped.
        leaveBeforeAnswers(HomeFra.class, null);
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        openHome();
        select(1);
        // The tap and the teardown run while this thread holds BACKEND's monitor. Backend code
        // that synchronizes on it must wait until the activity is destroyed, and waitForRequests
        // then lets those answers arrive at a closed screen.
        synchronized (BACKEND) {
            page(1).tvFw.performClick();
            controller.pause().stop().destroy();
        }
        waitForRequests();
    }
}
