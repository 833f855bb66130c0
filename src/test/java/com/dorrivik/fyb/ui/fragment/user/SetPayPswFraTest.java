/*
 * Sets user 1's pay password with SetPayPswFra, which needs the phone saved in shared preferences,
 * an SMS code and the password typed twice. askCode takes the newest row of the backend's code
 * table once the code button turns disabled. fill types the password, its repeat and a code, then
 * submits. On success the hash lands both in the backend and in AppConsts.paypassword; refusals,
 * whether made on the screen or by the backend, leave both empty.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.widget.EditText;
import android.widget.TextView;

import com.dorrivik.fyb.App;
import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;
import com.dorrivik.fyb.utils.SharePrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class SetPayPswFraTest extends MoneyTest {

    private static BaseFragAct open(String phone) {
        loginAs("1");
        SharePrefUtil.saveString(App.getInstance(), "phone", phone);
        return openFragment(SetPayPswFra.class, null);
    }

    private static String askCode(BaseFragAct act) {
        act.findViewById(R.id.tvGetCode).performClick();
        // The table is fetched before the wait and read after it, so the new code is expected to
        // appear in this same list.
        List<Map<String, Object>> codes = BACKEND.store().table("smsCodes");
        // The button turning disabled is the sign this test uses that the code was sent.
        settle(() -> !act.findViewById(R.id.tvGetCode).isEnabled());
        return (String) codes.get(codes.size() - 1).get("code");
    }

    private static void fill(BaseFragAct act, String psw, String again, String code) {
        ((EditText) act.findViewById(R.id.etOldPassword)).setText(psw);
        ((EditText) act.findViewById(R.id.etNewPassword)).setText(again);
        ((EditText) act.findViewById(R.id.etCode)).setText(code);
        act.findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void setThePayPasswordWithAnSmsCode() {
        BaseFragAct act = open("13800000001");
        assertEquals("13800000001", ((TextView) act.findViewById(R.id.tvPhone)).getText().toString());
        String code = askCode(act);
        fill(act, "246810", "246810", code);
        settle(act::isFinishing);
        String md5 = "b6af3f19458ec8e6faff8ee1e0440ecb";
        assertEquals(md5, BACKEND.store().user("1").get("payPassword"));
        assertEquals(md5, AppConsts.paypassword);
    }

    @Test
    public void codeAndPasswordsAreChecked() {
        // With an empty saved phone, the code request is stopped on the screen.
        BaseFragAct noPhone = open("");
        noPhone.findViewById(R.id.tvGetCode).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        BaseFragAct act = open("13800000001");
        // Submitting before any code was requested is refused at once.
        fill(act, "246810", "246810", "123456");
        assertEquals("请获取验证码", ShadowToast.getTextOfLatestToast());
        String code = askCode(act);
        // A six-digit value that always differs from the real code.
        String wrong = code.equals("000000") ? "111111" : "000000";
        fill(act, "246810", "246810", wrong);
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
        // From here each fill changes one input while the others stay valid, so each toast shows
        // one check: the code is checked before the match, and the match before the length.
        fill(act, "246810", "246811", code);
        assertEquals("支付密码输入不一致请重新输入", ShadowToast.getTextOfLatestToast());
        fill(act, "24681", "24681", code);
        // Five digits fail the length check even when both entries agree.
        assertEquals("支付密码必须是六位", ShadowToast.getTextOfLatestToast());
        assertEquals("", BACKEND.store().user("1").get("payPassword"));
        assertFalse(act.isFinishing());
    }

    @Test
    public void aRefusedChangeIsNotShownAsDone() {
        AppConsts.paypassword = "";
        BaseFragAct act = open("13800000001");
        String code = askCode(act);
        // Armed after the code was sent, so only the password update fails.
        BACKEND.failNext("updatepaypassword");
        fill(act, "246810", "246810", code);
        settle(() -> "failed: updatepaypassword".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(act.isFinishing());
        // Blanked at the start of the test, so a non-empty value here would mean the screen kept
        // the hash despite the refusal.
        assertEquals("", AppConsts.paypassword);
        assertEquals("", BACKEND.store().user("1").get("payPassword"));
    }

    @Test
    public void codeLeftBeforeItArrives() {
        loginAs("1");
        SharePrefUtil.saveString(App.getInstance(), "phone", "13800000001");
        leaveBeforeAnswers(() -> {
            // Built by hand instead of with openFragment, so the lambda can return the controller
            // to leaveBeforeAnswers right after the code request starts.
            ActivityController<BaseFragAct> screen = Robolectric.buildActivity(BaseFragAct.class,
                    BaseFragAct.intentFor(App.getInstance(), SetPayPswFra.class, null)).setup();
            screen.get().findViewById(R.id.tvGetCode).performClick();
            return screen;
        });
    }
}
