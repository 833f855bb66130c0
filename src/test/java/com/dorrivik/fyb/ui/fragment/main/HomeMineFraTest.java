/*
 * Tests the "mine" tab of the main screen against the test backend: login, profile header, menu
 * navigation, the anchor and back-office entries, and closing the tab early. Each test uses
 * openMineTab, which logs a user in, starts MainAct, switches to the tab and waits for the profile
 * to load. Per-user data is edited in BACKEND.store() before or during a test, and the screen's
 * reaction is read from views, started intents and the static AppConsts.authstate. Intents are
 * checked through the activity shadow, and each read takes that intent off the queue.
 */
package com.dorrivik.fyb.ui.fragment.main;

import android.Manifest;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;


import com.dorrivik.fyb.App;
import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.biz.EventCenter;
import com.dorrivik.fyb.ui.activity.MainAct;
import com.dorrivik.fyb.ui.fragment.address.AddressListFra;
import com.dorrivik.fyb.ui.fragment.jfdh.JfdhFra;
import com.dorrivik.fyb.ui.fragment.order.UserOrderFra;
import com.dorrivik.fyb.ui.fragment.system.KfzxFra;
import com.dorrivik.fyb.ui.fragment.system.MessageFra;
import com.dorrivik.fyb.ui.fragment.system.QuestionListFra;
import com.dorrivik.fyb.ui.fragment.system.SettingFra;
import com.dorrivik.fyb.ui.fragment.system.WebFra;
import com.dorrivik.fyb.ui.fragment.user.SmrzFra;
import com.dorrivik.fyb.ui.fragment.user.UserAttentionAnchorFra;
import com.dorrivik.fyb.ui.fragment.user.UserCardFra;
import com.dorrivik.fyb.ui.fragment.user.UserHighAppraiseFra;
import com.dorrivik.fyb.ui.fragment.user.UserInfoFra;
import com.dorrivik.fyb.ui.fragment.user.UserSyFra;
import com.dorrivik.fyb.ui.fragment.user.WdlbFra;
import com.dorrivik.fyb.ui.fragment.user.WdyhFra;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import android.content.Intent;
import android.view.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeMineFraTest extends AppTest {

    /** The extra under which BaseFragAct.intentFor names the fragment to host. */
    private static final String FRAGMENT = "fragment_class";

    /**
     * Kept as a field so a test can drive the lifecycle later, as the pause/resume step in the
     * header test does.
     */
    private ActivityController<MainAct> controller;

    /**
     * Logs in as uid, starts MainAct through create/start/resume, and clicks the fourth tab (index
     * 3) to show the mine fragment. It waits until the nickname is non-empty, so it returns only
     * after the first profile response has been bound.
     */
    private MainAct openMineTab(String uid) {
        loginAs(uid);
        // granted before, so the main screen starts nothing of its own
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // setup() must come after the permission grant, so the activity already sees it when it is
        // created.
        controller = Robolectric.buildActivity(MainAct.class).setup();
        MainAct main = controller.get();
        RadioGroup tabs = main.findViewById(R.id.rgTabs);
        ((RadioButton) tabs.getChildAt(3)).performClick();
        // An empty nickname means the profile has not arrived yet. Any text at all counts as
        // loaded.
        waitFor(() -> ((TextView) main.findViewById(R.id.tvNickName)).getText().length() > 0);
        return main;
    }

    private static String text(MainAct main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void headerShowsTheProfileAndReloadsOnEditAndResume() {
        // Starts authstate at "0", so the later check for "1" can only pass if the profile load
        // copied isAuth into it.
        AppConsts.authstate = "0";
        BACKEND.store().user("1").put("isAuth", "1");
        MainAct main = openMineTab("1");
        assertEquals("小鱼", text(main, R.id.tvNickName));
        assertEquals("河南省 郑州市  金水区", text(main, R.id.tvAddress));
        // User 1 must not see the anchor-home entry, while user 2 in the anchor test does.
        assertEquals(View.GONE, main.findViewById(R.id.tvWszb).getVisibility());
        assertEquals("1", AppConsts.authstate);

        // Changes the stored name first, so the new text can only come from a fresh request made
        // in response to the edit event.
        BACKEND.store().user("1").put("nickName", "小鱼儿");
        EventCenter.getInstance().sendType(EventCenter.EventType.EVT_EDITINFO);
        waitFor(() -> "小鱼儿".equals(text(main, R.id.tvNickName)));

        // pause().resume() on its own must trigger another load. Without that reload the wait
        // would time out on the old name.
        BACKEND.store().user("1").put("nickName", "大鱼");
        controller.pause().resume();
        waitFor(() -> "大鱼".equals(text(main, R.id.tvNickName)));
    }

    @Test
    public void menuEntriesOpenTheirScreens() {
        MainAct main = openMineTab("1");
        // ids and screens are parallel arrays: clicking ids[i] must start a hosting activity for
        // screens[i], for example ivMessage with MessageFra. Adding an entry means adding it to
        // both arrays in the same position.
        int[] ids = {R.id.ivMessage, R.id.ivSet, R.id.llUserInfo, R.id.tvSymx, R.id.tvWdyh, R.id.tvWddd, R.id.tvWdlb,
                R.id.tvWgzdzb, R.id.tvYhkGl, R.id.tvWdpj, R.id.tvDzgl, R.id.tvCjwt, R.id.tvWdkf, R.id.tvSmrz,
                R.id.tvOnNetScore};
        Class<?>[] screens = {MessageFra.class, SettingFra.class, UserInfoFra.class, UserSyFra.class, WdyhFra.class,
                UserOrderFra.class, WdlbFra.class, UserAttentionAnchorFra.class, UserCardFra.class,
                UserHighAppraiseFra.class, AddressListFra.class, QuestionListFra.class, KfzxFra.class, SmrzFra.class,
                JfdhFra.class};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            // getNextStartedActivity removes the intent from the queue, so each pass sees only the
            // intent from its own click.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getStringExtra(FRAGMENT));
        }
        // tvJd is checked on its own because it opens WebFra and also passes a fixed url extra.
        main.findViewById(R.id.tvJd).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebFra.class.getName(), web.getStringExtra(FRAGMENT));
        assertEquals("https://3.cn/14-2HSww", web.getStringExtra("url"));
    }

    @Test
    public void anchorSeesTheirHomeEntryAndVerifiedUserIsAskedBeforeVerifyingAgain() {
        // User 2 is marked verified, so tapping the real-name entry later asks for confirmation
        // instead of opening the screen.
        BACKEND.store().user("2").put("isAuth", "1");
        MainAct main = openMineTab("2");
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvWszb).getVisibility());
        main.findViewById(R.id.tvWszb).performClick();
        Intent anchor = shadowOf(main).getNextStartedActivity();
        // The class is compared by name, and the anchorId extra must be the logged-in user's id.
        assertEquals("com.dorrivik.fyb.ui.activity.AnchorHomeAct", anchor.getComponent().getClassName());
        assertEquals("2", anchor.getStringExtra("anchorId"));

        main.findViewById(R.id.tvSmrz).performClick();
        // A null intent proves the first tap only opened a dialog. Pressing its tvRight button is
        // what starts SmrzFra.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        assertEquals(SmrzFra.class.getName(), shadowOf(main).getNextStartedActivity().getStringExtra(FRAGMENT));
    }

    @Test
    public void backOfficeLoginOpensOverHttps() {
        // identityType "2" is the only change from the default user, and it makes the back-office
        // entry appear.
        BACKEND.store().user("1").put("identityType", "2");
        MainAct main = openMineTab("1");
        // The entry becomes visible only after the profile response, so the test waits before
        // clicking it.
        waitFor(() -> main.findViewById(R.id.tvBacManage).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.tvBacManage).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebFra.class.getName(), web.getStringExtra(FRAGMENT));
        assertEquals("https://admin.example/sideline/a/login", web.getStringExtra("url"));
    }

    @Test
    public void profileLeftBeforeItArrives() {
        loginAs("1");
        // loginAs runs first so the fragment's profile request has a user. The fragment takes no
        // argument bundle, so null is passed.
        leaveBeforeAnswers(HomeMineFra.class, null);
    }
}
