/*
 * Tests a live room from both sides: the anchor on LiveAct and one viewer on LookLiveAct, opened
 * and driven through LiveRooms' helpers against the backend's store. The tests cover going live
 * and counting viewers, chat both ways, muting and removing a viewer, ending the live for both
 * screens, the keyboard lift of the input bar, and leaving before answers arrive. Assertions read
 * the activities' fields and views, the latest toast and dialog, and the stored rows.
 */
package com.dorrivik.fyb.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.fragment.living.KickoutFra;
import com.dorrivik.fyb.ui.fragment.living.UserLivingEndFra;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LiveActTest extends LiveRooms {

    private static String last(java.util.List<ZegoRoomMessage> list) {
        // Returns a value even for an empty list, so a wait on it can start before the first
        // message arrives.
        return list.isEmpty() ? "" : list.get(list.size() - 1).content;
    }

    @Test
    public void goingLivePublishesAndShowsViewerCountAndAvatars() {
        LiveAct a = openAnchor();
        assertEquals("2", live().get("roomId"));
        // The anchor's liveStatus is "1" while live; the ending test expects it back to "0"
        // afterwards.
        assertEquals("1", BACKEND.store().user("2").get("liveStatus")); // what getLiveStatus tells viewers
        assertEquals("阿杰主播", a.tvName.getText().toString());
        // The count starts at "0" and becomes "1" once the viewer is in.
        assertEquals("0", a.tvPeopleNum.getText().toString());
        openViewer();
        waitFor(() -> a.tvPeopleNum.getText().toString().equals("1"));
        // With one viewer, only the first avatar slot is shown.
        assertEquals(View.VISIBLE, a.ivHead1.getVisibility());
        assertEquals(View.GONE, a.ivHead2.getVisibility());
        assertTrue(!"拉流失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void chatGoesFromViewerToAnchorAndBack() {
        LiveAct a = openAnchor();
        LookLiveAct v = openViewer();
        send(v, "主播晚上好");
        waitFor(() -> last(a.dataListBeans).equals("主播晚上好"));
        // The message carries the viewer's name, so the anchor's list can show who sent it.
        assertEquals("小美", a.dataListBeans.get(0).fromUserName);
        front(anchor);
        send(a, "欢迎小美");
        waitFor(() -> last(v.dataListBeans).equals("欢迎小美"));
        // A message of spaces only counts as empty: it is refused with a toast and never added, so
        // the list holds just the two messages sent.
        send(a, "  ");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(2, a.dataListBeans.size());
    }

    private void tapChatRow(LiveAct a, int position) {
        front(anchor);
        RecyclerView rv = a.rvComment;
        rv.measure(0, 0);
        // The layout gives the RecyclerView view holders, and reset ensures the dialog found next
        // is the one this tap opens.
        rv.layout(0, 0, 600, 600);
        ShadowDialog.reset();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The dialog is for the sender of the tapped row, the viewer.
        assertEquals("小美", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void anchorMutesThenRemovesAChatUser() {
        LiveAct a = openAnchor();
        LookLiveAct v = openViewer();
        send(v, "第一条");
        waitFor(() -> a.dataListBeans.size() == 1);
        tapChatRow(a, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvJy).performClick();
        // The mute reaches the viewer, whose screen shows this toast.
        waitFor(() -> "您已被主播禁言".equals(ShadowToast.getTextOfLatestToast()));
        // The forbids row links uid 3, the viewer, to anchor 2.
        assertEquals("2", BACKEND.store().where("forbids", "uid", "3").get(0).get("anchorId"));
        front(viewer);
        send(v, "还能说话吗");
        // Once muted, the viewer's own send is refused on the spot, with a different toast.
        assertEquals("您已经被主播禁言", ShadowToast.getTextOfLatestToast());

        tapChatRow(a, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRemove).performClick();
        // Removing the viewer closes their screen and records a kickouts row for room 2.
        waitFor(v::isFinishing);
        assertEquals("2", BACKEND.store().where("kickouts", "uid", "3").get(0).get("roomId"));
        BaseFragAct kicked = openNext(v);
        assertTrue(hosted(kicked) instanceof KickoutFra);
        // The kick-out screen loads the anchor's name from the backend, so the test waits for it
        // before checking the notice beside it.
        waitFor(() -> texts(kicked.getWindow().getDecorView()).contains("阿杰主播"));
        assertTrue(texts(kicked.getWindow().getDecorView()).contains("您已被主播移出直播间"));
    }

    @Test
    public void endingTheLiveTakesAnchorAndViewerToTheEndScreen() {
        LiveAct a = openAnchor();
        LookLiveAct v = openViewer();
        waitFor(() -> a.tvPeopleNum.getText().toString().equals("1"));
        a.ivOff.performClick();
        // tvRight is the confirm button of the dialog that the off button opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        assertTrue(a.isFinishing());
        BaseFragAct end = openNext(a);
        assertTrue(hosted(end) instanceof UserLivingEndFra);
        // The anchor's end screen counts the one viewer who watched.
        assertTrue(texts(end.getWindow().getDecorView()).contains("本场观看：1人"));

        // The end screen appears as soon as the anchor confirms. destroy(anchor) closes the live
        // room, and only then does the backend clear the live row and set liveStatus back to "0".
        destroy(anchor);
        waitFor(() -> live() == null);
        assertEquals("0", BACKEND.store().user("2").get("liveStatus"));
        waitFor(v::isFinishing);
        BaseFragAct viewerEnd = openNext(v);
        assertTrue(hosted(viewerEnd) instanceof UserLivingEndFra);
        TextView follow = viewerEnd.findViewById(R.id.tvAtten);
        // The viewer does not follow anchor 2 yet, so the end screen offers to follow, and a click
        // stores the follows row.
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        waitFor(() -> follow.getText().toString().equals("已关注"));
        assertEquals("2", BACKEND.store().where("follows", "uid", "3").get(0).get("anchorId"));
    }

    @Test
    public void theBarStaysAboveAnOpenKeyboardOverLaterLayouts() {
        LiveAct a = openAnchor();
        // a keyboard 300 px high covers the bottom of the window
        FrameLayout main = new FrameLayout(a) {
            @Override
            public void getWindowVisibleDisplayFrame(Rect outRect) {
                outRect.set(0, 0, getRootView().getWidth(), getRootView().getHeight() - 300);
            }
        };
        View bar = new View(a);
        // The bar is 100 px high and sits at the bottom of main, under the keyboard's area.
        main.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100, Gravity.BOTTOM));
        a.addContentView(main, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The listener needs a laid-out main, because it compares the visible frame with the
        // view's real size.
        waitFor(() -> main.getHeight() > 0);
        a.addLayoutListener(main, bar);
        main.getViewTreeObserver().dispatchOnGlobalLayout();
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        int lifted = main.getScrollY();
        assertTrue(lifted > 0);
        // After the lift, the bar's bottom edge sits exactly at the top of the keyboard: the root
        // height minus 300.
        assertEquals(main.getRootView().getHeight() - 300, at[1] + bar.getHeight());
        // A second global layout with the keyboard still open must keep the same scroll, not lift
        // the bar a second time.
        main.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(lifted, main.getScrollY());
    }

    @Test
    public void roomLeftBeforeItsAnswersArrive() {
        // Icon URLs for the anchor and the viewer add image loads that also finish after the
        // screen has gone. The test passes when nothing throws.
        BACKEND.store().user("2").put("userIcon", "http://img.example/anchor2.png");
        BACKEND.store().user("3").put("userIcon", "http://img.example/user3.png");
        loginAs("2");
        Intent intent = new Intent().putExtra("anchorId", "2").putExtra("roomNum", "2");
        leaveBeforeAnswers(() -> Robolectric.buildActivity(LiveAct.class, intent).setup());
    }
}
