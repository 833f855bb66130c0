/*
 * Drives ChangePhoneFra for user 1: a number is typed, a code is requested for it, and the code
 * the backend stored is typed back and submitted. A successful change must reach both the
 * backend's user row and the phone kept in shared preferences. A number that already belongs to
 * another user is refused with a toast, and the old number is kept.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.widget.EditText;

import com.dorrivik.fyb.App;
import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;
import com.dorrivik.fyb.utils.SharePrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ChangePhoneFraTest extends AppTest {

    private BaseFragAct act;

    @Before
    public void open() {
        loginAs("1");
        SharePrefUtil.saveString(App.getInstance(), "phone", "13800000001");
        act = openFragment(ChangePhoneFra.class, null);
    }

    private void changeTo(String phone) {
        ((EditText) act.findViewById(R.id.etPhone)).setText(phone);
        act.findViewById(R.id.tvGetCode).performClick();
        // The code goes to the new number, not the saved one, so its row is looked up by the typed
        // phone.
        waitFor(() -> BACKEND.store().find("smsCodes", "phoneNum", phone) != null);
        ((EditText) act.findViewById(R.id.etCode)).setText((String) BACKEND.store().find("smsCodes", "phoneNum", phone).get("code"));
        act.findViewById(R.id.tvSubmit).performClick();
    }

    @Test
    public void phoneIsChangedWithTheCodeSentToTheNewNumber() {
        changeTo("13900000009");
        waitFor(act::isFinishing);
        assertEquals("13900000009", BACKEND.store().user("1").get("phoneNum"));
        assertEquals("13900000009", SharePrefUtil.getString(App.getInstance(), "phone", ""));
    }

    @Test
    public void numberOfAnotherUserIsRefused() {
        // This number belongs to another user, so the backend refuses the binding.
        changeTo("13800000002");
        waitFor(() -> "该手机号已被绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(act.isFinishing());
        assertEquals("13800000001", BACKEND.store().user("1").get("phoneNum"));
    }
}
