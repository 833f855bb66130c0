/*
 * Checks the owner's money screen for user 1. It shows the balance set in the backend and a fixed
 * description, and passes that balance to the withdrawal page. Each of its other three buttons
 * opens a new BaseFragAct hosting a different user fragment.
 */
package com.dorrivik.fyb.ui.activity;

import android.widget.TextView;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.fragment.user.ScclxxFra;
import com.dorrivik.fyb.ui.fragment.user.SqtxFra;
import com.dorrivik.fyb.ui.fragment.user.SymxFra;
import com.dorrivik.fyb.ui.fragment.user.UserCarFra;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WsczActTest extends AppTest {

    @Test
    public void showsTheOwnersMoneyAndOpensWithdrawalWithItsValuesAndTheOtherPages() {
        loginAs("1");
        BACKEND.store().user("1").put("balance", "2550.50");
        WsczAct act = Robolectric.buildActivity(WsczAct.class).setup().get();
        TextView money = act.findViewById(R.id.tvMoney);
        // settle waits until the balance set just above reaches the screen.
        settle(() -> "2550.50".equals(money.getText().toString()));
        assertTrue(((TextView) act.findViewById(R.id.tvContent)).getText().toString().startsWith("把闲置车辆交给平台出租"));

        act.findViewById(R.id.tvSqtx).performClick();
        BaseFragAct withdraw = openNext(act);
        assertTrue(hosted(withdraw) instanceof SqtxFra);
        // The withdrawal page repeats the same 2550.50 and shows the fee text beside it.
        assertEquals("可提现余额￥2550.50,", ((TextView) withdraw.findViewById(R.id.tvMoney)).getText().toString());
        assertEquals("手续费：0.6%+2，实际到账：", ((TextView) withdraw.findViewById(R.id.tvHint)).getText().toString());

        // Clicks and checks alternate, with each openNext following the click just before it.
        act.findViewById(R.id.tvSymx).performClick();
        assertTrue(hosted(openNext(act)) instanceof SymxFra);
        act.findViewById(R.id.tvSccl).performClick();
        assertTrue(hosted(openNext(act)) instanceof ScclxxFra);
        act.findViewById(R.id.tvClzt).performClick();
        assertTrue(hosted(openNext(act)) instanceof UserCarFra);
    }
}
