/*
 * Drives ChangePayPswFra for user 1 against the in-memory backend. The phone saved in shared
 * preferences is shown, a code is requested for it, and the pay password is submitted with that
 * code. sentCode must run before submit, because the backend holds a code only after the button is
 * pressed. Success is judged by the screen finishing and by the stored hash. Failure is judged by
 * a toast, an open screen and a pay password that stays empty.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.widget.EditText;
import android.widget.TextView;

import com.dorrivik.fyb.App;
import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;
import com.dorrivik.fyb.utils.SharePrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ChangePayPswFraTest extends AppTest {

    private BaseFragAct act;

    @Before
    public void open() {
        loginAs("1");
        // Saved before the screen opens, because the fragment reads this number to show it and to
        // send the code.
        SharePrefUtil.saveString(App.getInstance(), "phone", "13800000001");
        act = openFragment(ChangePayPswFra.class, null);
    }

    private String sentCode() {
        act.findViewById(R.id.tvGetCode).performClick();
        // The code row appears only after the request reaches the backend, so the test waits for
        // it before reading it.
        waitFor(() -> BACKEND.store().find("smsCodes", "phoneNum", "13800000001") != null);
        return (String) BACKEND.store().find("smsCodes", "phoneNum", "13800000001").get("code");
    }

    private void submit(String code, String psw, String again) {
        ((EditText) act.findViewById(R.id.etCode)).setText(code);
        ((EditText) act.findViewById(R.id.etPayPsw)).setText(psw);
        ((EditText) act.findViewById(R.id.etConfirmPayPsw)).setText(again);
        act.findViewById(R.id.tvSubmit).performClick();
    }

    @Test
    public void payPasswordIsSetWithTheCodeSentToThePhone() {
        assertEquals("13800000001", ((TextView) act.findViewById(R.id.tvPhone)).getText().toString());
        submit(sentCode(), "135790", "135790");
        waitFor(act::isFinishing);
        Map<String, Object> u = BACKEND.store().user("1");
        // the MD5 of 135790, as the shop's balance payment compares it
        assertEquals("d362c3a137ff79c8f06cd50f384afdc1", u.get("payPassword"));
    }

    @Test
    public void shortPasswordIsStoppedAndWrongCodeIsRefused() {
        String code = sentCode();
        // The four-digit password is caught on the screen itself, so the toast is checked at once
        // with no wait.
        submit(code, "1357", "1357");
        assertEquals("支付密码必须是六位数字", ShadowToast.getTextOfLatestToast());
        // Picks a six-digit value that always differs from the real code, so the refusal can't
        // come from a lucky match.
        submit(code.equals("000000") ? "111111" : "000000", "135790", "135790");
        waitFor(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(act.isFinishing());
        assertEquals("", BACKEND.store().user("1").get("payPassword"));
    }
}
