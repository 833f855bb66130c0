/*
 * Tests BaseFragAct, the container that hosts one fragment under a title bar. Two fragments
 * defined here exercise it. AskingFra supplies the title and the right-hand button, records clicks
 * on that button, and receives a result for request code 7. AnsweringFra sets result code 2 with
 * an extra and finishes its own container. The second test passes that result through
 * Robolectric's receiveResult to show it reaches the asking fragment.
 */
package com.dorrivik.fyb.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.actlink.NaviRightListener;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.ui.fragment.TitleFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BaseFragActTest extends AppTest {

    /** A screen with a title, a right-hand button and a result to wait for. */
    public static class AskingFra extends TitleFragment implements NaviRightListener {
        View rightClicked;
        String answer;

        @Override
        public String getTitleName() {
            // The title is built from the "q" argument, so it depends on the container always
            // passing a Bundle, as the second test checks.
            return "提问 " + getArguments().getString("q");
        }

        @Override
        public int rightText() {
            // A nonzero resource id here is what makes the container show the right-hand button
            // with this text.
            return R.string.app_name;
        }

        @Override
        public void onRightClicked(View v) {
            rightClicked = v;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            // Both codes have to match the ones the test uses: 7 when starting the answering
            // screen and 2 from AnsweringFra.
            if (requestCode == 7 && resultCode == 2) {
                answer = data.getStringExtra("name");
            }
        }
    }

    /** A screen that answers its caller. */
    public static class AnsweringFra extends TitleFragment {
        void answer() {
            Intent intent = new Intent();
            intent.putExtra("name", "郑州");
            // Sets the result on the container activity, not the fragment, and then finishes it,
            // so the result travels the way any activity's result does.
            act.setResult(2, intent);
            act.finishSelf();
        }
    }

    @Test
    public void containerShowsTitleAndRightButtonOfFragment() {
        Bundle args = new Bundle();
        args.putString("q", "一");
        BaseFragAct act = openFragment(AskingFra.class, args);
        assertEquals("提问 一", ((TextView) act.findViewById(R.id.tvTitle)).getText().toString());
        TextView right = act.findViewById(R.id.tvRight);
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals(act.getString(R.string.app_name), right.getText().toString());
        right.performClick();
        AskingFra fra = hosted(act);
        // The fragment received the button view itself, not a copy or another view.
        assertTrue(fra.rightClicked == right);
        // Hiding the navigation bar hides the whole title bar, rlTitleBar.
        act.hindNaviBar();
        assertEquals(View.GONE, act.findViewById(R.id.rlTitleBar).getVisibility());
    }

    @Test
    public void resultOfFragmentOpenedForResultReachesTheAskingFragment() {
        // The arguments are passed as null, yet the fragment still gets a Bundle from the
        // container.
        BaseFragAct asking = openFragment(AskingFra.class, null);
        AskingFra fra = hosted(asking);
        assertNotNull(fra.getArguments());
        ActivitySwitcher.startFrgForResult(asking, AnsweringFra.class, 7);
        // peek leaves the Intent in the queue for openNext, and keeps it here so the result can be
        // matched to this request.
        Intent started = shadowOf(asking).peekNextStartedActivityForResult().intent;
        BaseFragAct answering = openNext(asking);
        ((AnsweringFra) hosted(answering)).answer();
        assertTrue(answering.isFinishing());
        // The result reaches the asking activity, and the container forwards it to the fragment it
        // hosts, so the fragment's answer field is filled.
        shadowOf(asking).receiveResult(started, shadowOf(answering).getResultCode(), shadowOf(answering).getResultIntent());
        assertEquals("郑州", fra.answer);
    }
}
