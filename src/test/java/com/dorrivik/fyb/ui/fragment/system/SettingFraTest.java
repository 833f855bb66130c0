/*
 * Checks SettingFra with user 1 logged in before each test. The version check compares the app
 * with the backend's versions row. The cache size is read from the cache dir, and clearing deletes
 * the cache. Each entry opens its own screen, and logout removes the stored uid, finishes both the
 * main and settings screens and opens login.
 */
package com.dorrivik.fyb.ui.fragment.system;

import android.app.AlertDialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorrivik.fyb.App;
import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;
import com.dorrivik.fyb.ui.activity.MainAct;
import com.dorrivik.fyb.ui.fragment.login.LoginFra;
import com.dorrivik.fyb.ui.fragment.user.ChangePayPswFra;
import com.dorrivik.fyb.ui.fragment.user.ChangePswFra;
import com.dorrivik.fyb.utils.SharePrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingFraTest extends AppTest {

    @Before
    public void login() {
        loginAs("1");
    }

    @Test
    public void newerVersionOffersTheDownloadElseSaysLatest() {
        BaseFragAct act = openVersionChecked();
        // With no newer version, a manual check only shows a toast, so the latest alert dialog
        // stays the spinner from opening.
        AlertDialog spinner = ShadowAlertDialog.getLatestAlertDialog();
        act.findViewById(R.id.tvVersionCheck).performClick();
        assertEquals("当前已是最新版本！", ShadowToast.getTextOfLatestToast());
        assertSame(spinner, ShadowAlertDialog.getLatestAlertDialog());

        // Setting vnum to 2 and giving a download address makes the backend's version newer, so
        // the reopened page's check asks whether to update.
        BACKEND.store().table("versions").get(0).put("vnum", "2");
        BACKEND.store().table("versions").get(0).put("upaddr", BACKEND.base() + "/uploads/fyb-1.1.apk");
        openVersionChecked().findViewById(R.id.tvVersionCheck).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否立即更新", shadowOf(dialog).getMessage().toString());
    }

    /** Opens the settings and waits until the version answer has come (its spinner closes). */
    private BaseFragAct openVersionChecked() {
        BaseFragAct act = openFragment(SettingFra.class, null);
        AlertDialog spinner = ShadowAlertDialog.getLatestAlertDialog();
        waitFor(() -> !spinner.isShowing());
        return act;
    }

    @Test
    public void cacheSizeIsShownAndCleared() throws Exception {
        // A 2048-byte file shows as 2.00KB (2048 / 1024 = 2 with two decimals); after clearing,
        // the label reads 0.0KB, a different format for zero.
        File file = new File(App.getInstance().getCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        BaseFragAct act = openFragment(SettingFra.class, null);
        TextView size = act.findViewById(R.id.tvCacheData);
        assertEquals("2.00KB", size.getText().toString());
        act.findViewById(R.id.llClearCache).performClick();
        assertFalse(file.exists());
        assertEquals("0.0KB", size.getText().toString());
    }

    @Test
    public void entriesOpenTheirScreens() {
        BaseFragAct act = openFragment(SettingFra.class, null);
        // ids and screens are parallel arrays: a click on ids[i] must open screens[i], and
        // openNext takes the activity that each click started.
        int[] ids = {R.id.tvChangeLoginPsw, R.id.tvChangePayPsw, R.id.tvKf, R.id.tvFeedback};
        Class<?>[] screens = {ChangePswFra.class, ChangePayPswFra.class, KfzxFra.class, FeedBackFra.class};
        for (int i = 0; i < ids.length; i++) {
            act.findViewById(ids[i]).performClick();
            Fragment opened = hosted(openNext(act));
            assertEquals(screens[i], opened.getClass());
        }
    }

    @Test
    public void logoutForgetsTheUserClosesTheMainScreenAndOpensLogin() {
        // A MainAct is started first so that the test can check logout finishes it as well as the
        // settings screen.
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        BaseFragAct act = openFragment(SettingFra.class, null);
        act.findViewById(R.id.tvLogout).performClick();
        // Logout leaves an empty string stored under "uid".
        assertEquals("", SharePrefUtil.getString(App.getInstance(), "uid", ""));
        assertTrue(main.isFinishing());
        assertTrue(act.isFinishing());
        BaseFragAct login = openNext(act);
        assertNotNull(login);
        assertTrue(hosted(login) instanceof LoginFra);
    }
}
