/*
 * Tests the short-term rental payment confirmation. It must total the rent and base service fee,
 * then go-pay stores one car order, closes itself and opens the payment screen with the same
 * amount. car3For7Days logs in and builds the arguments: car "3" at 268 per day for 7 days,
 * pick-up and return at point "1", with no delivery and no collection.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.os.Bundle;
import android.widget.TextView;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ConfirmPayOrderFraTest extends AppTest {

    private static Bundle car3For7Days() {
        loginAs("1");
        DataListBean car = new DataListBean();
        car.pmid = "3";
        car.money1 = "268";
        Bundle args = new Bundle();
        args.putSerializable("bean", car);
        args.putString("days", "7");
        args.putString("pointid1", "1");
        args.putString("pointid2", "1");
        args.putString("sendcar", "0");
        args.putString("getcar", "0");
        return args;
    }

    @Test
    public void goPaySubmitsTheOrderAndOpensItsPayment() {
        BaseFragAct confirm = openFragment(ConfirmPayOrderFra.class, car3For7Days());
        TextView price = confirm.findViewById(R.id.tvOrderPrice);
        // rent 268 x 7 and the base service 50
        settle(() -> "¥1926.0".equals(price.getText().toString()));
        confirm.findViewById(R.id.tvGoPay).performClick();
        // Waits until the screen has closed itself, so the order row can be counted after
        // submission.
        settle(confirm::isFinishing);
        assertEquals(1, BACKEND.store().table("carorders").size());
        // openNext opens the screen the go-pay click started, and it must show the same ¥1926.0
        // total.
        BaseFragAct payment = openNext(confirm);
        assertEquals("¥1926.0", ((TextView) payment.findViewById(R.id.tvMoney)).getText().toString());
    }

    @Test
    public void feesLeftBeforeTheyArrive() {
        // Closes the screen before the fee responses arrive, using the same arguments.
        leaveBeforeAnswers(ConfirmPayOrderFra.class, car3For7Days());
    }
}
