/*
 * Checks the credit screen. open logs in as user 1 and passes the credit amount as an argument,
 * and the bills list and quota panel fill from the store. A repayment runs through to the payment
 * screen and its password dialog, after which the store shows the return paid, the balance reduced
 * and a repayment bill added. Also covered are an empty repayment, paging of bills, and leaving
 * before the bills arrive.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.Paging;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;
import com.dorrivik.fyb.ui.fragment.order.PayOrderFra;
import com.dorrivik.fyb.utils.Md5;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class XyjFraTest extends MoneyTest {

    private static BaseFragAct open() {
        loginAs("1");
        Bundle args = new Bundle();
        args.putString("creditmoney", "3800.00");
        return openFragment(XyjFra.class, args);
    }

    private static String text(BaseFragAct act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void billsQuotaAndRepayment() {
        Map<String, Object> user = BACKEND.store().user("1");
        // Stored as the MD5 of 123456 so that typing 123456 into the password dialog is accepted;
        // the balance of 2000.00 must cover the 1200.00 to repay.
        user.put("payPassword", Md5.encode("123456"));
        user.put("balance", "2000.00");
        BaseFragAct act = open();
        // Compared without waiting: the value comes from the creditmoney argument, not from the
        // store.
        assertEquals("3800.00", text(act, R.id.tvCreditmoney));
        RecyclerView rv = act.findViewById(R.id.xRecyclerView);
        settle(() -> rv.getChildCount() == 2);
        assertTrue(texts(rv.getChildAt(0)).contains("-400.00"));

        act.findViewById(R.id.llEd).performClick();
        assertEquals(View.VISIBLE, act.findViewById(R.id.llShowEd).getVisibility());
        settle(() -> "1200.00".equals(text(act, R.id.tvReturnMoney)));
        assertEquals("5000.00", text(act, R.id.tvAllMoney1));

        act.findViewById(R.id.tvHk).performClick();
        // Waits for the payment screen to be started; by then one creditReturns row exists.
        settle(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertEquals(1, BACKEND.store().table("creditReturns").size());
        BaseFragAct pay = openNext(act);
        PayOrderFra fra = hosted(pay);
        assertEquals("¥1200.00", text(pay, R.id.tvMoney));
        pay.findViewById(R.id.tvPay).performClick();
        // The password dialog is a child fragment of the payment fragment, tagged psw, shown after
        // the pay click.
        settle(() -> fra.getChildFragmentManager().findFragmentByTag("psw") != null);
        Fragment dialog = fra.getChildFragmentManager().findFragmentByTag("psw");
        ((TextView) dialog.getView().findViewById(R.id.activationCode)).setText("123456");
        dialog.getView().findViewById(R.id.tvDone).performClick();
        settle(() -> "1".equals(BACKEND.store().table("creditReturns").get(0).get("status")));
        // 2000.00 − 1200.00 = 800.00; the credit account's amount to return drops to 0.00, and a
        // 还款 bill records the 1200.00.
        assertEquals("800.00", user.get("balance"));
        assertEquals("0.00", BACKEND.store().find("creditAccounts", "uid", "1").get("returnmoney"));
        assertEquals("1200.00", BACKEND.store().find("creditRecords", "title", "还款").get("money"));
    }

    @Test
    public void nothingToRepay() {
        BACKEND.store().find("creditAccounts", "uid", "1").put("returnmoney", "0");
        BaseFragAct act = open();
        act.findViewById(R.id.llEd).performClick();
        // returnmoney is seeded as 0, and the field is expected to show 0 as stored, not 0.00.
        settle(() -> "0".equals(text(act, R.id.tvReturnMoney)));
        act.findViewById(R.id.tvHk).performClick();
        // Refused with a toast before any return is recorded, so the table stays empty.
        assertEquals("暂无可还金额", ShadowToast.getTextOfLatestToast());
        assertTrue(BACKEND.store().table("creditReturns").isEmpty());
    }

    @Test
    public void billsPageOnAndAFailedPageComesAgain() {
        Paging.copies("creditRecords", "uid", "1", 20);
        BaseFragAct act = open();
        RecyclerView rv = act.findViewById(R.id.xRecyclerView);
        settle(() -> rv.getAdapter().getItemCount() == 20);
        // 22 matches the two bills listed in the first test plus the 20 copies; 20 rows are
        // expected before the next page.
        Paging.failedPageComesAgain(act.findViewById(R.id.refreshLayout), rv, "creditmoneylist", 22);
    }

    @Test
    public void billsLeftBeforeTheyArrive() {
        loginAs("1");
        Bundle args = new Bundle();
        args.putString("creditmoney", "3800.00");
        // Same arguments as open, which can't be used here because it opens the screen itself.
        leaveBeforeAnswers(XyjFra.class, args);
    }
}
