/*
 * Checks QuestionListFra: four questions load from the backend, and tapping one opens WebFra in a
 * new BaseFragAct with the question's url and title as intent extras.
 */
package com.dorrivik.fyb.ui.fragment.system;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class QuestionListFraTest extends AppTest {

    @Test
    public void questionsAreListedAndOneOpensItsPage() {
        loginAs("1");
        BaseFragAct act = openFragment(QuestionListFra.class, null);
        RecyclerView rv = act.findViewById(R.id.xRecyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        // Measuring and laying out at 1080 by 1920 turns the rows into children, so that texts and
        // getChildAt can reach them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        assertTrue(texts(rv).contains("收益多久可以提现？"));
        // Child 1 is question 102, and its title becomes the new screen's title extra.
        rv.getChildAt(1).performClick();
        BaseFragAct web = openNext(act);
        assertTrue(hosted(web) instanceof WebFra);
        assertEquals("https://help.fyb.example/question/102.html", web.getIntent().getStringExtra("url"));
        assertEquals("收益多久可以提现？", web.getIntent().getStringExtra("title"));
    }
}
