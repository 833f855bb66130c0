/*
 * Covers the rental screen: the wheels of its time dialog, and a full short rental from a car
 * model's detail page to a paid car order. The long test walks the screens in order: detail,
 * rental, car list, confirmation, payment. It answers pickers by hand with answer or
 * CarTests.deliver. It then checks the fee breakdown, the stored order and the balance. Fragments
 * shown as dialogs are found by the tag "Menu" in the activity's fragment manager.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.content.Intent;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.ui.activity.BaseFragAct;
import com.dorrivik.fyb.ui.fragment.home.CarDetailFra;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import static com.dorrivik.fyb.ui.fragment.CarTests.canPay;
import static com.dorrivik.fyb.ui.fragment.CarTests.deliver;
import static com.dorrivik.fyb.ui.fragment.CarTests.layout;
import static com.dorrivik.fyb.ui.fragment.CarTests.pay;
import static com.dorrivik.fyb.ui.fragment.CarTests.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ZuCheFraTest extends AppTest {

    private static String text(BaseFragAct act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /**
     * Answers the last screen started for a result with the given code and a bean in the "bean"
     * extra, the way the pickers reply.
     */
    private static void answer(BaseFragAct act, int code, DataListBean bean) {
        Intent started = shadowOf(act).peekNextStartedActivityForResult().intent;
        shadowOf(act).receiveResult(started, code, new Intent().putExtra("bean", bean));
    }

    /** Turns the wheel one item on with a tap below its middle, as a user does. */
    private static void turnOneOn(WheelView wheel, TextView shown, String expected) {
        // x is the centre column and y is three quarters down, below the wheel's middle.
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() * 3 / 4f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // Each poll calls computeScroll, which Android normally runs while drawing, to step the
        // wheel's scroll until the start time text ends as expected.
        settle(() -> {
            wheel.computeScroll();
            return shown.getText().toString().endsWith(expected);
        });
    }

    /**
     * The rental spans 10:00 to 10:00 seven days later. With the minute wheel on :30, moving the
     * hour wheel on from item 9 must show 19:00, so that hour offers only its full hour.
     */
    @Test
    public void theLastHourOffersOnlyItsFullHour() {
        Bundle args = new Bundle();
        args.putString("time1", "2026-01-01 10:00");
        args.putString("time2", "2026-01-08 10:00");
        BaseFragAct zuche = openFragment(ZuCheFra.class, args);
        zuche.findViewById(R.id.llTime).performClick();
        settle(() -> zuche.getSupportFragmentManager().findFragmentByTag("Menu") != null);
        Dialog time = ((DialogFragment) zuche.getSupportFragmentManager().findFragmentByTag("Menu")).getDialog();
        TextView start = time.findViewById(R.id.tvStartTime);
        WheelView minute = time.findViewById(R.id.wheelViewMinute);
        minute.setCurrentItem(5);
        turnOneOn(minute, start, ":30");
        WheelView hour = time.findViewById(R.id.wheelViewHour);
        hour.setCurrentItem(9);
        turnOneOn(hour, start, " 19:00");
    }

    @Test
    public void shortRentalFromAModelsPointToAPaidOrder() throws Exception {
        loginAs("1");
        Map<String, Object> user = BACKEND.store().user("1");
        // canPay gives user 1 a balance of 5000.00, against which the final check measures the
        // payment.
        canPay(user, "5000.00");
        AppConsts.authstate = "1";
        AppConsts.currentCityID = "1";
        Bundle args = new Bundle();
        args.putString("mid", "3");
        args.putString("name", "本田CR-V");
        args.putStringArrayList("imagelist", new ArrayList<>(Arrays.asList("")));
        BaseFragAct detail = openFragment(CarDetailFra.class, args);
        RecyclerView points = detail.findViewById(R.id.xRecyclerView);
        settle(() -> points.getAdapter().getItemCount() == 3);
        layout(points);
        // The first point offers this model at 268 a day.
        assertEquals(1, withText(points.getChildAt(0), "¥268").size());
        points.getChildAt(0).findViewById(R.id.tvYd).performClick();

        BaseFragAct zuche = openNext(detail);
        assertEquals("郑州二七广场服务点", text(zuche, R.id.tvHuanService));
        zuche.findViewById(R.id.llTime).performClick();
        settle(() -> zuche.getSupportFragmentManager().findFragmentByTag("Menu") != null);
        DialogFragment time = (DialogFragment) zuche.getSupportFragmentManager().findFragmentByTag("Menu");
        // After two taps on next, the rental shows 7 days.
        time.getDialog().findViewById(R.id.tvNext).performClick();
        time.getDialog().findViewById(R.id.tvNext).performClick();
        assertEquals("7天", text(zuche, R.id.tvDays));

        zuche.findViewById(R.id.tvHuanService).performClick();
        DataListBean point = new DataListBean();
        point.pointid = "4";
        point.name = "郑州会展中心服务点";
        // The return point picker answers with point 4. The screen shows it with a trailing ">",
        // and the order stores it as pointid2.
        answer(zuche, 2, point);
        assertEquals("郑州会展中心服务点>", text(zuche, R.id.tvHuanService));
        zuche.findViewById(R.id.tvChooseSj).performClick();
        DataListBean driver = new DataListBean();
        driver.did = "1";
        driver.price = "200";
        driver.name = "张师傅";
        // This driver costs 200 a day, charged once per rental day in the fees.
        answer(zuche, 2, driver);
        zuche.findViewById(R.id.ivSc).performClick();

        zuche.findViewById(R.id.tvChooseCar).performClick();
        Intent started = shadowOf(zuche).peekNextStartedActivityForResult().intent;
        BaseFragAct cars = openNext(zuche);
        RecyclerView rv = cars.findViewById(R.id.xRecyclerView);
        settle(() -> rv.getAdapter().getItemCount() == 6);
        layout(rv);
        ((android.view.View) withText(rv, "本田CR-V").get(0).getParent().getParent()).findViewById(R.id.tvSelect).performClick();
        deliver(zuche, started, cars);

        BaseFragAct confirm = openNext(zuche);
        // rent 268 x 7, collection 30 (delivery switched off), driver 200 x 7, base service 50
        settle(() -> "¥3356.0".equals(text(confirm, R.id.tvOrderPrice)));
        confirm.findViewById(R.id.tvFymx).performClick();
        settle(() -> confirm.getSupportFragmentManager().findFragmentByTag("Menu") != null);
        DialogFragment fees = (DialogFragment) confirm.getSupportFragmentManager().findFragmentByTag("Menu");
        settle(() -> fees.getDialog() != null && fees.getDialog().findViewById(R.id.tvOrderPrice) != null);
        // The fee dialog repeats the total and shows the driver charge as 200 times the 7 days.
        assertEquals("¥3356.0", ((TextView) fees.getDialog().findViewById(R.id.tvOrderPrice)).getText().toString());
        assertEquals("¥200.0 x 7", ((TextView) fees.getDialog().findViewById(R.id.tvSjfwf)).getText().toString());
        fees.getDialog().findViewById(R.id.tvGoPay).performClick();

        settle(confirm::isFinishing);
        // Submitting from the fee dialog finishes both the confirmation and the rental screen.
        assertTrue(zuche.isFinishing());
        // The only car order in the store is the new one, and paymoney is kept without decimals.
        Map<String, Object> order = BACKEND.store().table("carorders").get(0);
        assertEquals("3356", order.get("paymoney"));
        assertEquals("4", order.get("pointid2"));
        BaseFragAct payment = openNext(confirm);
        assertEquals("¥3356.0", text(payment, R.id.tvMoney));
        pay(payment);
        settle(payment::isFinishing);
        // The map read before payment now shows state 1, so the store changes its rows in place.
        // The balance is 5000.00 - 3356 = 1644.00.
        assertEquals("1", order.get("state"));
        assertEquals("1644.00", user.get("balance"));
    }
}
