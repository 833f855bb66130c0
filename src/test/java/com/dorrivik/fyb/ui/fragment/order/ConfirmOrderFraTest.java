/*
 * Tests the goods order confirmation screen. With two pick-up cards it loads a default address,
 * lets the user pick another address from the list screen, refuses to submit until every card row
 * is filled, and then stores an order whose address, amount and card list match. A second test
 * closes the screen before the address answer arrives.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The extra height lets both card rows lay out, so getChildCount reaches 2.
 */
@Config(qualifiers = "h2000dp")
public class ConfirmOrderFraTest extends AppTest {

    @Test
    public void pickupCardsAndPickedAddressGoIntoTheOrder() {
        loginAs("1");
        DataListBean sku = new DataListBean();
        sku.skuId = "311";
        sku.skuName = "4对装";
        sku.skuPrice = "298.00";
        sku.proType = "1";
        Bundle args = new Bundle();
        args.putSerializable("bean", sku);
        args.putString("name", "阳澄湖大闸蟹提货卡");
        // The quantity "2" sets how many card rows appear, and the submitted amount is 298.00 × 2
        // = 596.00.
        args.putSerializable("num", "2");
        BaseFragAct act = openFragment(ConfirmOrderFra.class, args);
        RecyclerView cards = act.findViewById(R.id.rv_pick_up_card);
        // Waits for both card rows and the default address.
        waitFor(() -> cards.getChildCount() == 2 && ((TextView) act.findViewById(R.id.tvAddress)).length() > 0);

        act.findViewById(R.id.llAddress).performClick();
        // The intent started for result is kept, because its result has to be fed back by hand
        // after the list screen picks an address.
        Intent picker = shadowOf(act).getNextStartedActivityForResult().intent;
        BaseFragAct list = openNext(act);
        RecyclerView addresses = list.findViewById(R.id.recyclerView);
        waitFor(() -> addresses.getChildCount() == 2);
        addresses.getChildAt(1).performClick();
        // Passes the list screen's own result code and intent back to the confirmation screen,
        // which must then show the address at index 1.
        shadowOf(act).receiveResult(picker, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("河南省郑州市二七区大学路12号", ((TextView) act.findViewById(R.id.tvAddress)).getText().toString());

        ((EditText) cards.getChildAt(0).findViewById(R.id.etPickCard)).setText("DZX0001");
        ((EditText) cards.getChildAt(0).findViewById(R.id.etPasswordCard)).setText("8831");
        // Only the first card is filled, so submitting must show the incomplete-card toast and
        // store nothing yet.
        act.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请输入提货卡信息！", ShadowToast.getTextOfLatestToast());
        ((EditText) cards.getChildAt(1).findViewById(R.id.etPickCard)).setText("DZX0002");
        ((EditText) cards.getChildAt(1).findViewById(R.id.etPasswordCard)).setText("5520");
        act.findViewById(R.id.tvSubmit).performClick();
        // The order is found by skuId. It must carry addrId "502" from the picked address and one
        // cardList entry per row, in row order.
        waitFor(() -> BACKEND.store().find("orders", "skuId", "311") != null);
        Map<String, Object> order = BACKEND.store().find("orders", "skuId", "311");
        assertEquals("502", order.get("addrId"));
        assertEquals("596.00", order.get("payMoney"));
        List<?> sent = (List<?>) order.get("cardList");
        assertEquals(2, sent.size());
        assertTrue(sent.get(1).toString().contains("DZX0002"));
    }

    @Test
    public void addressLeftBeforeItArrives() {
        loginAs("1");
        DataListBean sku = new DataListBean();
        sku.skuId = "301";
        sku.skuPrice = "39.90";
        Bundle args = new Bundle();
        args.putSerializable("bean", sku);
        args.putString("name", "新疆阿克苏冰糖心苹果 5斤装");
        args.putSerializable("num", "1");
        leaveBeforeAnswers(ConfirmOrderFra.class, args);
    }
}
