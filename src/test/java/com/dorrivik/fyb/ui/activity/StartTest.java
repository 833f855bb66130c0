/*
 * Checks app start. A logged-out start finishes MainAct and opens LoginFra. A good login stores
 * uid and phone in shared preferences and opens MainAct, while a wrong password stores nothing and
 * shows the backend's message. MainAct also reacts to the logout event and to the phone-state
 * permission.
 */
package com.dorrivik.fyb.ui.activity;

import android.Manifest;
import android.widget.EditText;

import com.dorrivik.fyb.App;
import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.biz.EventCenter;
import com.dorrivik.fyb.ui.fragment.login.LoginFra;
import com.dorrivik.fyb.utils.SharePrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    private BaseFragAct startLoggedOut() {
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        // With no stored login, MainAct finishes during setup and starts a BaseFragAct that hosts
        // LoginFra.
        assertTrue(main.isFinishing());
        BaseFragAct login = openNext(main);
        assertTrue(hosted(login) instanceof LoginFra);
        return login;
    }

    private void typeAndLogin(BaseFragAct login, String phone, String password) {
        ((EditText) login.findViewById(R.id.etPhone)).setText(phone);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.tvLogin).performClick();
    }

    @Test
    public void loginWithGoodPasswordStoresUserAndOpensMainScreen() {
        BaseFragAct login = startLoggedOut();
        typeAndLogin(login, "13800000001", "123456");
        waitFor(login::isFinishing);
        // Before finishing, the login writes user 1's id and phone to shared preferences.
        assertEquals("1", SharePrefUtil.getString(App.getInstance(), "uid", ""));
        assertEquals("13800000001", SharePrefUtil.getString(App.getInstance(), "phone", ""));
        MainAct main = openNext(login);
        assertTrue(!main.isFinishing());
    }

    @Test
    public void loginWithWrongPasswordShowsBackendMessage() {
        BaseFragAct login = startLoggedOut();
        typeAndLogin(login, "13800000001", "654321");
        // The message comes from the backend, so the test waits for the reply instead of asserting
        // at once.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Getting the default "" back shows that no uid was written.
        assertEquals("", SharePrefUtil.getString(App.getInstance(), "uid", ""));
        assertTrue(!login.isFinishing());
    }

    @Test
    public void mainScreenClosesOnLogout() {
        loginAs("1");
        // Granting the permission first stops MainAct from asking, so only the logout path is
        // exercised.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        assertTrue(!main.isFinishing());
        EventCenter.getInstance().sendType(EventCenter.EventType.EVT_LOGOUT);
        // The logout event finishes MainAct within the send call, and no other activity, login
        // included, is started.
        assertTrue(main.isFinishing());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void mainScreenAsksForPhoneStateUntilGranted() {
        loginAs("1");
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        // Without the grant, MainAct requests READ_PHONE_STATE during setup.
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // A new MainAct built after the grant requests nothing.
        assertNull(shadowOf(Robolectric.buildActivity(MainAct.class).setup().get()).getLastRequestedPermission());
    }
}
