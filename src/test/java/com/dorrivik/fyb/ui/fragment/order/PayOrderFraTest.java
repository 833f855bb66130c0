/*
 * Pays order 601 from the account balance through the pay screen and its password dialog, checking
 * the store, the balance and the pay-success event. setUp gives user 1 the MD5 of 123456 as pay
 * password. The pay helper opens the screen and taps pay. It then waits for the dialog tagged
 * "psw" among the screen's child fragments, types the password and taps done.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.biz.EventCenter;
import com.dorrivik.fyb.ui.activity.BaseFragAct;
import com.dorrivik.fyb.ui.fragment.dialog.InputPswDialogFra;
import com.dorrivik.fyb.utils.Md5;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PayOrderFraTest extends AppTest {

    /**
     * The live store row of user 1. Tests change its balance through it and read the payment's
     * effect back from it.
     */
    private Map<String, Object> user;

    @Before
    public void setUp() {
        loginAs("1");
        user = BACKEND.store().user("1");
        user.put("payPassword", Md5.encode("123456"));
    }

    /** Opens PayOrderFra for order 601 (39.90, unpaid) and types the pay password. */
    private BaseFragAct pay(String psw) {
        Bundle args = new Bundle();
        args.putString("money", "39.90");
        args.putString("orderNum", "601");
        BaseFragAct act = openFragment(PayOrderFra.class, args);
        PayOrderFra fra = hosted(act);
        assertEquals("¥39.90", ((TextView) act.findViewById(R.id.tvMoney)).getText().toString());
        act.findViewById(R.id.tvPay).performClick();
        waitFor(() -> fra.getChildFragmentManager().findFragmentByTag("psw") != null);
        Fragment dialog = fra.getChildFragmentManager().findFragmentByTag("psw");
        ((TextView) dialog.getView().findViewById(R.id.activationCode)).setText(psw);
        dialog.getView().findViewById(R.id.tvDone).performClick();
        return act;
    }

    private Map<String, Object> order() {
        return BACKEND.store().find("orders", "id", "601");
    }

    /**
     * The listener writes into a one-slot array because a lambda cannot assign a local. It is
     * unregistered after the wait so it does not outlive the test.
     */
    @Test
    public void paysOrderFromBalanceAndOpensPaySuccess() {
        boolean[] paid = {false};
        EventCenter.EventListener l = e -> paid[0] = true;
        EventCenter.getInstance().registEvent(l, EventCenter.EventType.EVT_PaySuccess);
        BaseFragAct act = pay("123456");
        waitFor(() -> act.isFinishing());
        EventCenter.getInstance().unregistEvent(l, EventCenter.EventType.EVT_PaySuccess);
        assertTrue(paid[0]);
        assertEquals("1", order().get("status"));
        // 60.10 is what remains when 39.90 comes off 100.00, so this holds only if user 1 starts
        // with that balance.
        assertEquals("60.10", user.get("balance"));
        BaseFragAct next = openNext(act);
        assertTrue(hosted(next) instanceof PaySuccessFra);
        assertTrue(texts(next.findViewById(R.id.flContent)).contains("您已成功支付¥39.90"));
        // The success screen's evaluate button opens the next screen for the same order number.
        next.findViewById(R.id.tvEvaluate).performClick();
        assertEquals("601", hosted(openNext(next)).getArguments().getString("orderNum"));
    }

    /**
     * A wrong password, and then a balance of 10.00 below the 39.90 owed, are each answered with a
     * toast. Neither changes the order status or the balance, and the first screen stays open.
     */
    @Test
    public void wrongPasswordOrShortBalanceIsRefused() {
        BaseFragAct act = pay("654321");
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        user.put("balance", "10.00");
        pay("123456");
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", order().get("status"));
        assertEquals("10.00", user.get("balance"));
        assertTrue(!act.isFinishing());
    }

    /**
     * A 3-digit entry is stopped at once with a toast asking for 6 digits, with no wait for any
     * request.
     */
    @Test
    public void incompletePasswordIsNotSent() {
        pay("123");
        assertEquals("请输入6位支付密码", ShadowToast.getTextOfLatestToast());
    }
}
