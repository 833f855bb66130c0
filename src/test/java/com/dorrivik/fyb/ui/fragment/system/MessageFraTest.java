/*
 * Checks MessageFra, the logged-in user's message list. It loads 10 messages per page newest first
 * and loads more on demand. Tapping an unread message marks it read both in the backend status and
 * in its dot. One message can be deleted, or all of them cleared, after a confirm dialog, and a
 * refused delete shows the backend's message and keeps the row. Helpers reach a row's child view
 * once its holder exists, press the dialog's confirm button and read a status straight from the
 * store.
 */
package com.dorrivik.fyb.ui.fragment.system;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MessageFraTest extends AppTest {

    /**
     * The login must come before opening, because the list is fetched for that uid.
     */
    private BaseFragAct open(String uid) {
        loginAs(uid);
        return openFragment(MessageFra.class, null);
    }

    private static RecyclerView list(BaseFragAct act) {
        return act.findViewById(R.id.xRecyclerView);
    }

    /**
     * Rows get holders only after the adapter updates and lays them out, so this waits before
     * reading the view.
     */
    private static View row(BaseFragAct act, int position, int id) {
        waitFor(() -> list(act).findViewHolderForAdapterPosition(position) != null);
        return list(act).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * tvRight on the latest dialog confirms, and the delete or clear request runs only after it.
     */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvRight).performClick();
    }

    /**
     * Converts the stored status to text so that it compares with "1".
     */
    private static String status(String id) {
        return String.valueOf(BACKEND.store().find("messages", "id", id).get("status"));
    }

    @Test
    public void listsNewestFirstPagesAndMarksRead() {
        BaseFragAct act = open("1");
        waitFor(() -> list(act).getAdapter().getItemCount() == 10);
        // User 1 has 12 messages, and newest first puts the 12th at position 0.
        assertTrue(texts(row(act, 0, R.id.llItem)).contains("您的第12条消息：周末直播间抽奖活动即将开始。"));
        ((SmartRefreshLayout) act.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Load more appends the remaining two messages to make 12.
        waitFor(() -> list(act).getAdapter().getItemCount() == 12);

        // Position 2 holds message 4010, which is unread at first, so its dot is visible.
        assertEquals(View.VISIBLE, row(act, 2, R.id.vDot).getVisibility());
        row(act, 2, R.id.llItem).performClick();
        waitFor(() -> "1".equals(status("4010")));
        // Once marked read the dot becomes INVISIBLE, not GONE, so the row keeps its layout.
        waitFor(() -> row(act, 2, R.id.vDot).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void deletesOneThenClearsAllToTheEmptyState() {
        BaseFragAct act = open("1");
        waitFor(() -> list(act).getAdapter().getItemCount() == 10);
        row(act, 0, R.id.tvDelete).performClick();
        confirm();
        waitFor(() -> list(act).getAdapter().getItemCount() == 9);
        // 4012 was the newest row at position 0, so the delete removed it from the backend too.
        assertNull(BACKEND.store().find("messages", "id", "4012"));

        // Clearing removes only user 1's messages; user 3's single message remains, and the empty
        // state appears.
        act.right.performClick();
        confirm();
        waitFor(() -> act.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
        assertTrue(BACKEND.store().where("messages", "uid", "1").isEmpty());
        assertEquals(1, BACKEND.store().where("messages", "uid", "3").size());
        assertTrue(texts(act.findViewById(R.id.llNoData)).contains("暂无消息"));
    }

    @Test
    public void deletingAMessageGoneFromTheBackendShowsItsRefusal() {
        BaseFragAct act = open("1");
        waitFor(() -> list(act).getAdapter().getItemCount() == 10);
        // Removing 4012 from the backend first makes the delete request fail with 消息不存在, and the
        // list keeps all 10 rows because the row is not removed on a refusal.
        BACKEND.store().table("messages").remove(BACKEND.store().find("messages", "id", "4012"));
        row(act, 0, R.id.tvDelete).performClick();
        confirm();
        waitFor(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, list(act).getAdapter().getItemCount());
    }
}
