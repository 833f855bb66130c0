/*
 * Tops up user 1's balance through ChongZhiFra: recharge types an amount, picks rbAli and submits.
 * The payment completes only when Billing.allowNextPayment was called first. In that case the
 * balance moves from 100.00 to 150.00 and the new order heads the recharge list. Without that call
 * the order keeps status "0" and the balance is untouched.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import billing.Billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ChongZhiFraTest extends MoneyTest {

    private static BaseFragAct recharge(String money) {
        loginAs("1");
        BaseFragAct act = openFragment(ChongZhiFra.class, null);
        ((EditText) act.findViewById(R.id.etMoney)).setText(money);
        act.findViewById(R.id.rbAli).performClick();
        act.findViewById(R.id.tvSubmit).performClick();
        return act;
    }

    @Test
    public void paidRechargeRaisesTheBalanceAndIsListed() {
        Billing.allowNextPayment();
        BaseFragAct act = recharge("50");
        settle(act::isFinishing);
        // The 100.00 held before plus the 50 paid gives 150.00.
        assertEquals("150.00", BACKEND.store().user("1").get("balance"));

        BaseFragAct list = openFragment(RechargeListFra.class, null);
        RecyclerView rv = list.findViewById(R.id.xRecyclerView);
        // The two earlier recharges plus this one make three rows.
        settle(() -> rv.getChildCount() == 3);
        assertTrue(texts(rv.getChildAt(0)).contains("+50.00"));
        assertTrue(texts(rv.getChildAt(0)).contains("支付方式：支付宝支付"));
    }

    @Test
    public void unpaidRechargeChangesNothing() {
        BaseFragAct act = recharge("50");
        settle(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(act.isFinishing());
        assertEquals("100.00", BACKEND.store().user("1").get("balance"));
        // The unpaid order is the third row of the table, after the two rows already there.
        Map<String, Object> order = BACKEND.store().table("recharges").get(2);
        assertEquals("0", order.get("status"));
    }

    @Test
    public void loneDotAsksForAnAmount() {
        BaseFragAct act = recharge(".");
        // A lone dot is not taken as an amount, so the screen asks for one and stays open.
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());
    }
}
