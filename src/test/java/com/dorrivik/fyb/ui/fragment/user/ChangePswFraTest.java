/*
 * Drives ChangePswFra for user 1, whose stored password is 123456, by filling in the old, new and
 * repeated passwords and submitting. A mismatch between the two new entries is stopped on the
 * screen. A wrong old password goes to the backend, which refuses it and leaves the stored
 * password as it was.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.widget.EditText;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ChangePswFraTest extends AppTest {

    private BaseFragAct act;

    @Before
    public void open() {
        loginAs("1");
        act = openFragment(ChangePswFra.class, null);
    }

    private void submit(String old, String psw, String again) {
        ((EditText) act.findViewById(R.id.etOldPsw)).setText(old);
        ((EditText) act.findViewById(R.id.etNewPsw)).setText(psw);
        ((EditText) act.findViewById(R.id.etConfirmPsw)).setText(again);
        act.findViewById(R.id.tvSubmit).performClick();
    }

    @Test
    public void newPasswordIsStored() {
        submit("123456", "abc888", "abc888");
        waitFor(act::isFinishing);
        assertEquals("abc888", BACKEND.store().user("1").get("password"));
    }

    @Test
    public void mismatchIsStoppedAndWrongOldPasswordIsRefused() {
        submit("123456", "abc888", "abc889");
        // The toast is checked without waiting, because the mismatch is caught before any request.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        submit("654321", "abc888", "abc888");
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(act.isFinishing());
        assertEquals("123456", BACKEND.store().user("1").get("password"));
    }
}
