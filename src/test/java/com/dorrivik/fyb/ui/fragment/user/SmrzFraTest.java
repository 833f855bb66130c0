/*
 * Submits SmrzFra's verification form for user 1, with name, ID number, card number and phone.
 * AppConsts.authstate is reset to "0" first, so each test starts unverified. Success sets it and
 * the backend's isAuth to "1" and stores the real name. A missing field is caught on the screen,
 * while a malformed ID number is refused with the backend's message and changes nothing.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.widget.EditText;

import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class SmrzFraTest extends AppTest {

    private BaseFragAct act;

    @Before
    public void open() {
        AppConsts.authstate = "0";
        loginAs("1");
        act = openFragment(SmrzFra.class, null);
    }

    private void fill(String name, String idNo, String card, String phone) {
        ((EditText) act.findViewById(R.id.etun)).setText(name);
        ((EditText) act.findViewById(R.id.etIdno)).setText(idNo);
        ((EditText) act.findViewById(R.id.etno)).setText(card);
        ((EditText) act.findViewById(R.id.etcmb)).setText(phone);
        act.findViewById(R.id.tvAdd).performClick();
    }

    @Test
    public void verificationMarksUserAuthenticatedAndCloses() {
        fill("张伟", "410105199001011234", "6222020200112233445", "13800000001");
        waitFor(act::isFinishing);
        assertEquals("1", AppConsts.authstate);
        assertEquals("1", BACKEND.store().user("1").get("isAuth"));
        assertEquals("张伟", BACKEND.store().user("1").get("realName"));
    }

    @Test
    public void missingFieldIsAskedForAndRefusalShowsBackendMessage() {
        fill("张伟", "", "6222020200112233445", "13800000001");
        // The empty ID number is caught before any request, so the toast is checked at once.
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        fill("张伟", "4101051990", "6222020200112233445", "13800000001");
        // A ten-digit ID number passes the screen's check and is rejected by the backend, so this
        // toast has to be waited for.
        waitFor(() -> "身份证号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(act.isFinishing());
        assertEquals("0", AppConsts.authstate);
        assertEquals("0", BACKEND.store().user("1").get("isAuth"));
    }
}
