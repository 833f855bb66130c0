/*
 * Opens the order detail, refund and refund detail screens against the test backend. It checks
 * both the buttons each order status shows and the rows left in the store after acting on them.
 * Going by the buttons asserted here, order 601 is unpaid, 602 is paid and 605 is cancelled.
 * Screens opened by a click are reached through openNext. The refund tests borrow
 * EvaluateOrderFraTest.pick to fill the same image grid before refundImages submits and reads the
 * order row back.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;
import com.dorrivik.fyb.ui.fragment.dialog.CustomHintDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@Config(qualifiers = "h2000dp")
public class OrderDetailFraTest extends AppTest {

    /**
     * Every test acts as user 1, whose orders the store holds.
     */
    @Before
    public void setUp() {
        loginAs("1");
    }

    /**
     * Waiting until the order number itself is on screen means the detail request has been
     * answered before any button is read.
     */
    private static BaseFragAct open(Class<? extends androidx.fragment.app.Fragment> cls, String orderNum) {
        Bundle args = new Bundle();
        args.putString("orderNum", orderNum);
        BaseFragAct act = openFragment(cls, args);
        waitFor(() -> texts(act.findViewById(R.id.flContent)).contains(orderNum));
        return act;
    }

    private static Map<String, Object> order(String id) {
        return BACKEND.store().find("orders", "id", id);
    }

    /**
     * The reason list shows three rows here. Waiting for them keeps the click from landing on an
     * empty list; position is 0-based.
     */
    private static void pickReason(BaseFragAct act, int position) {
        RecyclerView reasons = act.findViewById(R.id.recyclerView);
        waitFor(() -> reasons.getChildCount() == 3);
        reasons.getChildAt(position).performClick();
    }

    /**
     * Cancelling from the detail with the first reason sets status 5 and also closes the detail
     * screen.
     */
    @Test
    public void unpaidOrderShowsPayAndCancelsWithItsOwnButton() {
        BaseFragAct act = open(OrderDetailFra.class, "601");
        List<String> shown = texts(act.findViewById(R.id.flContent));
        assertTrue(shown.contains("待付款") && shown.contains("立即支付") && shown.contains("¥39.90"));
        TextView middle = act.findViewById(R.id.tvMiddle);
        assertEquals("取消订单", middle.getText().toString());
        middle.performClick();
        BaseFragAct cancel = openNext(act);
        pickReason(cancel, 0);
        cancel.findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> "5".equals(order("601").get("status")));
        assertTrue(act.isFinishing());
    }

    /**
     * A cancelled order offers delete on its left button. Deleting marks the row with deleted "1",
     * since it can still be found afterwards, and closes the screen.
     */
    @Test
    public void cancelledOrderIsDeleted() {
        BaseFragAct act = open(OrderDetailFra.class, "605");
        TextView left = act.findViewById(R.id.tvLeft);
        assertEquals("删除订单", left.getText().toString());
        left.performClick();
        waitFor(act::isFinishing);
        assertEquals("1", order("605").get("deleted"));
    }

    /**
     * The hint dialog shown after submit must be dismissed before the refund screen finishes. The
     * order then sits at status 6, with reason index 2 stored as its text.
     */
    @Test
    public void refundOfPaidOrderIsAppliedAndShown() {
        BaseFragAct act = open(OrderDetailFra.class, "602");
        assertEquals("申请退款", act.right.getText().toString());
        act.right.performClick();
        BaseFragAct refund = openNext(act);
        waitFor(() -> texts(refund.findViewById(R.id.flContent)).contains("标准装"));
        pickReason(refund, 2);
        ((EditText) refund.findViewById(R.id.etContent)).setText("两个苹果烂了");
        refund.findViewById(R.id.submitTv).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomHintDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvButton).performClick();
        waitFor(refund::isFinishing);
        assertEquals("6", order("602").get("status"));
        assertEquals("收到商品破损", order("602").get("refundReason"));

        // The refund detail of the same order then shows that reason and the paid amount.
        BaseFragAct detail = open(RefundOrderDetailFra.class, "602");
        List<String> shown = texts(detail.findViewById(R.id.flContent));
        assertTrue(shown.contains("收到商品破损") && shown.contains("¥39.90"));
    }

    /**
     * Waits on the store's status rather than on the screen, so the hint dialog is left
     * unanswered. It returns the refundImages field.
     */
    private static String refundImages(BaseFragAct refund) {
        pickReason(refund, 2);
        ((EditText) refund.findViewById(R.id.etContent)).setText("两个苹果烂了");
        refund.findViewById(R.id.submitTv).performClick();
        waitFor(() -> "6".equals(order("602").get("status")));
        return (String) order("602").get("refundImages");
    }

    /**
     * Opens the refund screen directly, without going through the order detail, and waits for the
     * order's content.
     */
    private static BaseFragAct refund() {
        BaseFragAct refund = openFragment(RefundOrderFra.class, orderNum602());
        waitFor(() -> texts(refund.findViewById(R.id.flContent)).contains("标准装"));
        return refund;
    }

    private static Bundle orderNum602() {
        Bundle args = new Bundle();
        args.putString("orderNum", "602");
        return args;
    }

    /**
     * A second pick must replace the first: the refund carries one uploads URL and no "|".
     */
    @Test
    public void refundSendsTheImagesOfTheLastPickOnly() throws Exception {
        BaseFragAct refund = refund();
        EvaluateOrderFraTest.pick(refund, "a.jpg", "b.jpg");
        EvaluateOrderFraTest.pick(refund, "c.jpg");
        String images = refundImages(refund);
        assertTrue(images, images.startsWith(BACKEND.base() + "/uploads/") && !images.contains("|"));
    }

    /**
     * Deleting one of two picked photos must leave a single uploads URL in refundImages.
     */
    @Test
    public void refundLeavesOutADeletedImage() throws Exception {
        BaseFragAct refund = refund();
        EvaluateOrderFraTest.pick(refund, "a.jpg", "b.jpg");
        ((GridView) refund.findViewById(R.id.gvImage)).getChildAt(0).findViewById(R.id.ivDelete).performClick();
        String images = refundImages(refund);
        assertTrue(images, images.startsWith(BACKEND.base() + "/uploads/") && !images.contains("|"));
    }

    /**
     * Leaves the refund detail before its request is answered; passing means the call completes.
     */
    @Test
    public void refundDetailLeftBeforeItArrives() {
        leaveBeforeAnswers(RefundOrderDetailFra.class, orderNum602());
    }

    @Test
    public void refundLeftBeforeTheOrderArrives() {
        leaveBeforeAnswers(RefundOrderFra.class, orderNum602());
    }
}
