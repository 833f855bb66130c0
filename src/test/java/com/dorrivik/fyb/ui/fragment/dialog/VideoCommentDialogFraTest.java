/*
 * Tests the comment dialog for video 1001 as user 1. It covers the comment count and list, paging
 * the replies under a comment, posting a comment and a reply, liking a comment, and refusing a
 * blank comment. The dialog is shown over a bare BaseFragAct, and each test waits for the backend
 * reply before it checks anything.
 */
package com.dorrivik.fyb.ui.fragment.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class VideoCommentDialogFraTest extends AppTest {

    /** Shows the dialog over an activity as HomeFra does. */
    private View open(String videoId) {
        // The login comes first so that the comments, replies and likes below are stored under uid
        // "1".
        loginAs("1");
        BaseFragAct act = Robolectric.buildActivity(BaseFragAct.class).setup().get();
        VideoCommentDialogFra fra = new VideoCommentDialogFra();
        Bundle args = new Bundle();
        args.putString("videoId", videoId);
        fra.setArguments(args);
        fra.show(act.getSupportFragmentManager(), "Menu");
        waitFor(() -> fra.getView() != null);
        return fra.getView();
    }

    private static View row(View root, int position, int id) {
        RecyclerView list = root.findViewById(R.id.xRecyclerView);
        // RecyclerView binds a row only after layout, so this waits until that position has a view
        // holder.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(View root, int position, int id) {
        return ((TextView) row(root, position, id)).getText().toString();
    }

    private static void send(View root, String content) {
        ((EditText) root.findViewById(R.id.etComment)).setText(content);
        root.findViewById(R.id.tvComment).performClick();
    }

    @Test
    public void listsCommentsAndPagesTheirReplies() {
        View root = open("1001");
        // The header says five while the list holds two rows, so the count follows the video's
        // commNum and not the row count.
        waitFor(() -> "5 条评论".equals(((TextView) root.findViewById(R.id.tvCommentNum)).getText().toString()));
        assertEquals("欢迎大家来玩！", text(root, 0, R.id.content));
        assertEquals("展开4条回复", text(root, 1, R.id.tvBottom));

        row(root, 1, R.id.tvBottom).performClick();
        // Comment 2001 has 4 replies. The first tap loads 3 and keeps offering more, and the
        // second loads the fourth and hides the button.
        waitFor(() -> ((ListView) row(root, 1, R.id.lvReply)).getCount() == 3);
        assertEquals("展开更多回复", text(root, 1, R.id.tvBottom));
        assertTrue(texts(row(root, 1, R.id.lvReply).getRootView()).contains("回复 小美:谢谢支持"));
        row(root, 1, R.id.tvBottom).performClick();
        waitFor(() -> ((ListView) row(root, 1, R.id.lvReply)).getCount() == 4);
        assertEquals(View.GONE, row(root, 1, R.id.tvBottom).getVisibility());
    }

    @Test
    public void commentsThenRepliesToAComment() {
        View root = open("1001");
        waitFor(() -> ((RecyclerView) root.findViewById(R.id.xRecyclerView)).getAdapter().getItemCount() == 2);
        send(root, "好想去吃");
        // The new comment goes to the top at row 0, and both the header and the video's commNum go
        // from 5 to 6.
        waitFor(() -> "6 条评论".equals(((TextView) root.findViewById(R.id.tvCommentNum)).getText().toString()));
        assertEquals("好想去吃", text(root, 0, R.id.content));
        assertEquals("6", String.valueOf(BACKEND.store().find("videos", "id", "1001").get("commNum")));

        // The new row pushed the comment with replies from position 1 to position 2; tapping its
        // body sets the input to reply to its author.
        row(root, 2, R.id.llItem).performClick();
        assertEquals("回复：小美", ((EditText) root.findViewById(R.id.etComment)).getHint().toString());
        send(root, "同感");
        // 2001 had 4 replies, so a count of 5 means the new reply is stored. It is last, from uid
        // 1 to uid 3.
        waitFor(() -> BACKEND.store().where("replies", "commId", "2001").size() == 5);
        List<Map<String, Object>> replies = BACKEND.store().where("replies", "commId", "2001");
        Map<String, Object> reply = replies.get(4);
        assertEquals("1", reply.get("uid"));
        assertEquals("3", reply.get("toUid"));
        assertEquals("同感", reply.get("content"));
    }

    @Test
    public void likesAComment() {
        View root = open("1001");
        row(root, 1, R.id.ivIsLike).performClick();
        // The like count rises on screen from 3 to 4, and the wait then checks that the stored
        // count matches.
        assertEquals("4", text(root, 1, R.id.likeNum));
        waitFor(() -> "4".equals(String.valueOf(BACKEND.store().find("comments", "id", "2001").get("likeNum"))));
        // A single like row is stored for uid 1.
        assertEquals(1, BACKEND.store().where("comment_likes", "uid", "1").size());
    }

    @Test
    public void blankCommentIsRefusedOnTheDevice() {
        View root = open("1001");
        // Whitespace-only text counts as blank: a toast appears and the comments table keeps its 2
        // rows.
        send(root, "   ");
        assertEquals("请输入评论内容！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, BACKEND.store().table("comments").size());
    }
}
