/*
 * Walks a long rental for user 1 from Czsq through to payment. The nearest service point in city 1
 * is filled in, a period is picked from a dialog, and a car is handed back as if chosen on the car
 * list. The order is then confirmed, opened and paid from the balance. Each screen opens the next
 * through an activity start, which openNext picks up, and earlier screens finish as the flow moves
 * on.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import static com.dorrivik.fyb.ui.fragment.CarTests.canPay;
import static com.dorrivik.fyb.ui.fragment.CarTests.pay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CzsqTest extends AppTest {

    private static String text(BaseFragAct act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /**
     * Waits first for the fragment tagged "Menu" and then for its dialog, because a DialogFragment
     * has no dialog until it has been created.
     */
    private static DialogFragment dialog(BaseFragAct act) {
        settle(() -> act.getSupportFragmentManager().findFragmentByTag("Menu") != null);
        DialogFragment d = (DialogFragment) act.getSupportFragmentManager().findFragmentByTag("Menu");
        settle(() -> d.getDialog() != null);
        return d;
    }

    @Test
    public void longRentalFromTheNearestPointToAPaidOrder() throws Exception {
        loginAs("1");
        Map<String, Object> user = BACKEND.store().user("1");
        // Gives the user 5000.00 to pay with; after the 3350 order this leaves 1650.00.
        canPay(user, "5000.00");
        // Set before the screen opens, so the screen's first point lookup uses city 1.
        AppConsts.currentCityID = "1";
        BaseFragAct czsq = openFragment(Czsq.class, new Bundle());
        settle(() -> "郑州二七广场服务点".equals(text(czsq, R.id.tvQuService)));
        assertTrue(text(czsq, R.id.tvExplains).startsWith("长租说明：长租需先完成实名认证"));
        // Choosing a car before a period is refused with a toast, so the period has to come first.
        czsq.findViewById(R.id.tvChooseCar).performClick();
        assertEquals("请选择预计周期", ShadowToast.getTextOfLatestToast());

        czsq.findViewById(R.id.tvChooseSj).performClick();
        // Confirming without scrolling keeps the dialog's first entry, one month.
        dialog(czsq).getDialog().findViewById(R.id.tvConfirm).performClick();
        assertEquals("1月", text(czsq, R.id.tvChooseSj));
        czsq.findViewById(R.id.tvChooseCar).performClick();
        Intent started = shadowOf(czsq).peekNextStartedActivityForResult().intent;
        // The car list is asked for cars of the chosen point, whose id travels in the intent.
        assertEquals("1", started.getStringExtra("pointid"));
        DataListBean car = new DataListBean();
        car.pmid = "2";
        car.name = "丰田卡罗拉";
        car.money2 = "3300";
        car.imagelist = new ArrayList<>(Arrays.asList(""));
        // Result code 2 with the bean under "bean" is how Czsq receives a chosen car; money2 is
        // the monthly rent that appears later as ¥3300.0 x 1.
        shadowOf(czsq).receiveResult(started, 2, new Intent().putExtra("bean", car));

        BaseFragAct confirm = openNext(czsq);
        assertEquals("1个月", text(confirm, R.id.tvZq));
        // rent 3300 x 1 and the base service fee 50; the deposits 3000 + 2000 apart
        settle(() -> "¥3350.0".equals(text(confirm, R.id.tvOrderPrice)));
        assertEquals("¥5000.0", text(confirm, R.id.tvYjTotalPrice));
        // The click is repeated on every poll, so a dialog opened before the deposit text arrived
        // is followed by newer ones until the text shows.
        settle(() -> {
            confirm.findViewById(R.id.tvYcyjsm).performClick();
            TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tvContent);
            return "用车押金在还车验车无损后原路退回。".equals(content.getText().toString());
        });
        confirm.findViewById(R.id.tvGoZu).performClick();
        settle(confirm::isFinishing);
        // Confirming closes the first screen as well as the confirmation.
        assertTrue(czsq.isFinishing());
        Map<String, Object> order = BACKEND.store().table("carorders").get(0);
        // The amount is stored without decimals, unlike the ¥3350.0 shown on screen.
        assertEquals("3350", order.get("paymoney"));

        BaseFragAct detail = openNext(confirm);
        settle(() -> "待付款".equals(text(detail, R.id.tvState)));
        assertEquals("丰田卡罗拉", text(detail, R.id.tvcmname));
        detail.findViewById(R.id.tvFymx).performClick();
        DialogFragment fees = dialog(detail);
        assertEquals("¥3300.0 x 1", ((TextView) fees.getDialog().findViewById(R.id.tvClzj)).getText().toString());
        assertEquals("¥3350.0", ((TextView) fees.getDialog().findViewById(R.id.tvOrderPrice)).getText().toString());
        fees.getDialog().findViewById(R.id.tvGoPay).performClick();
        BaseFragAct payment = openNext(detail);
        assertEquals("¥3350", text(payment, R.id.tvMoney));
        pay(payment);
        settle(payment::isFinishing);
        // Read from the row fetched before paying, so the check expects the store to change that
        // row in place; the balance check relies on the user map in the same way.
        assertEquals("1", order.get("state"));
        assertEquals("1650.00", user.get("balance"));
    }
}
