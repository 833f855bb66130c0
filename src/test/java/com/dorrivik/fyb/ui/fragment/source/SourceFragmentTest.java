/*
 * Checks SourceFragment in Robolectric. The page holds two child list fragments, SourceRvFragment
 * for materials and SourceRv2Fragment for links, and the tv_wx_circle and tv_wx_url tabs switch
 * between them. Each test logs in, hosts the page, idles the main looper with settle so fragment
 * transactions and posted work finish, and then takes the visible child's list through list. The
 * tests cover expanding and copying long text, loading more, opening a link into WebShareFra and
 * sharing it, keeping one list per tab after recreation, and asking again for a page that failed.
 */
package com.dorrivik.fyb.ui.fragment.source;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.App;
import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.Paging;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;
import com.dorrivik.fyb.ui.fragment.system.WebShareFra;
import com.dorrivik.fyb.view.MyWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SourceFragmentTest extends AppTest {

    /**
     * This is the first material's full text; collapsed, the row shows its first 51 characters
     * plus "...", so editing this text changes what is asserted.
     */
    private static final String FIRST = "早起的人，运气都不会太差。今天的副业宝好物：进口坚果礼盒，一盒够全家吃一周，点击链接下单立减20元，今晚12点截止！";

    /**
     * Advances the main looper clock by 500 ms so that queued and delayed messages run; it is
     * called after clicks and loads because adapters and fragment transactions update
     * asynchronously.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Returns the list of the first visible child of the given type; hidden children are skipped
     * because both tabs stay attached, and an AssertionError is thrown when none is visible.
     */
    private static RecyclerView list(SourceFragment page, Class<?> child) {
        for (androidx.fragment.app.Fragment f : page.getChildFragmentManager().getFragments()) {
            if (child.isInstance(f) && f.isVisible()) {
                return f.getView().findViewById(R.id.xRecyclerView);
            }
        }
        throw new AssertionError("no visible " + child.getSimpleName());
    }

    @Test
    public void momentsMaterialsExpandCopyShareAndLoadMore() {
        loginAs("1");
        BaseFragAct act = openFragment(SourceFragment.class, null);
        SourceFragment page = hosted(act);
        settle();
        RecyclerView rv = list(page, SourceRvFragment.class);
        // The first page holds 10 rows, and the load-more step below waits for 12, so two more
        // materials exist on the next page.
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        settle();
        // A view holder exists only for a laid-out row, which is why settle runs first.
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        TextView content = row.findViewById(R.id.tv_content);
        TextView spread = row.findViewById(R.id.btn_spread);
        assertEquals(FIRST.substring(0, 51) + "...", content.getText().toString());
        assertEquals("展开", spread.getText().toString());
        assertEquals("12", ((TextView) row.findViewById(R.id.tv_day)).getText().toString());

        // Tapping 展开 shows the whole text and turns the button into 收起.
        spread.performClick();
        settle();
        // The row is looked up again because the adapter may rebind the expanded item into a
        // different holder.
        row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(FIRST, ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("收起", ((TextView) row.findViewById(R.id.btn_spread)).getText().toString());

        // Share copies the full text, not the collapsed one, to the clipboard, and after settle
        // the latest dialog is no longer showing.
        row.findViewById(R.id.btn_share).performClick();
        ClipboardManager clipboard = (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(FIRST, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        settle();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        ((SmartRefreshLayout) ((View) rv.getParent())).autoLoadMore();
        // autoLoadMore on the SmartRefreshLayout wrapping the list requests the next page, and the
        // wait below checks that it was appended.
        settle();
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
    }

    @Test
    public void academyLinkOpensAPageThatIsShared() {
        loginAs("1");
        BaseFragAct act = openFragment(SourceFragment.class, null);
        SourceFragment page = hosted(act);
        act.findViewById(R.id.tv_wx_url).performClick();
        settle();
        // v_indicator2 becomes visible when the links tab is active.
        assertEquals(View.VISIBLE, act.findViewById(R.id.v_indicator2).getVisibility());
        RecyclerView rv = list(page, SourceRv2Fragment.class);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        settle();
        // Position 1 is the link whose title and URL are checked in WebShareFra below.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();

        BaseFragAct web = openNext(act);
        assertTrue(hosted(web) instanceof WebShareFra);
        assertEquals("直播间话术：三分钟留住观众", ((TextView) web.findViewById(R.id.tvTitle)).getText().toString());
        WebView view = ((MyWebView) web.findViewById(R.id.webView)).getWebView();
        assertEquals("http://academy.example/course/302.html", shadowOf(view).getLastLoadedUrl());
        // The right title-bar button opens the share dialog; resetting the toasts makes the wait
        // see only a toast raised by the tvPyq click.
        web.right.performClick();
        ShadowToast.reset();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPyq).performClick();
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Counts attached children of a type, hidden or not, so duplicates left by a restore are
     * caught.
     */
    private static int count(SourceFragment page, Class<?> child) {
        int n = 0;
        for (androidx.fragment.app.Fragment f : page.getChildFragmentManager().getFragments()) {
            n += child.isInstance(f) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void aRecreatedLibraryKeepsOneListPerTab() {
        loginAs("1");
        // The activity is built through an ActivityController so that recreate() can destroy it
        // and restore it from saved state.
        ActivityController<BaseFragAct> c = Robolectric.buildActivity(BaseFragAct.class,
                BaseFragAct.intentFor(App.getInstance(), SourceFragment.class, null)).setup();
        c.get().findViewById(R.id.tv_wx_url).performClick();
        settle();
        // After recreation the restored children must be reused rather than added again, so each
        // type must count exactly one.
        c.recreate();
        settle();
        SourceFragment page = hosted(c.get());
        assertEquals(1, count(page, SourceRvFragment.class));
        assertEquals(1, count(page, SourceRv2Fragment.class));
        c.get().findViewById(R.id.tv_wx_circle).performClick();
        settle();
        RecyclerView rv = list(page, SourceRvFragment.class);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        // Once the materials tab is chosen again, every child that is not a SourceRvFragment must
        // be hidden.
        for (androidx.fragment.app.Fragment f : page.getChildFragmentManager().getFragments()) {
            assertTrue(f instanceof SourceRvFragment || f.isHidden());
        }
    }

    @Test
    public void aFailedPageOfMaterialsIsAskedForAgain() {
        loginAs("1");
        SourceFragment page = hosted(openFragment(SourceFragment.class, null));
        settle();
        RecyclerView rv = list(page, SourceRvFragment.class);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        settle();
        // failedPageComesAgain gets the refresh layout, the list, the backend endpoint name and
        // the total expected once the failed page is fetched again, here 12.
        Paging.failedPageComesAgain((SmartRefreshLayout) rv.getParent(), rv, "material", 12);
    }

    @Test
    public void aFailedPageOfLinksIsAskedForAgain() {
        // The eight inserted links (ids 310 to 317) join the three that the links tab otherwise
        // shows, making 11: a full first page of 10 and a second page of 1, which matches the 11
        // passed below.
        for (int i = 0; i < 8; i++) {
            Map<String, Object> link = new LinkedHashMap<>();
            link.put("id", String.valueOf(310 + i));
            link.put("title", "课程" + i);
            link.put("tLinkUrl", "http://academy.example/course/" + (310 + i) + ".html");
            BACKEND.store().insert("material_links", link);
        }
        loginAs("1");
        BaseFragAct act = openFragment(SourceFragment.class, null);
        act.findViewById(R.id.tv_wx_url).performClick();
        settle();
        RecyclerView rv = list(hosted(act), SourceRv2Fragment.class);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        settle();
        Paging.failedPageComesAgain((SmartRefreshLayout) rv.getParent(), rv, "materialLink", 11);
    }
}
