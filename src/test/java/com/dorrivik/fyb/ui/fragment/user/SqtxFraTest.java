/*
 * Withdraws from user 1's balance with SqtxFra, which takes its fee scale, extra fee, minimum and
 * shown balance from the arguments and the target card from UserCardFra. The screen first checks
 * the amount against the shown balance and the minimum; the backend then checks the card and the
 * stored balance. An accepted withdrawal takes the whole amount off the balance, stores the fee
 * and the amount paid out, and heads the record list in TxjlFra. That list's detail screen shows
 * the card tail and, for a refusal, its reason.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.Paging;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SqtxFraTest extends MoneyTest {

    /**
     * The shown balance comes from the arguments, not the backend, which is how the last refusal
     * test makes the two disagree.
     */
    private static BaseFragAct openWithdraw(String balance) {
        loginAs("1");
        Bundle b = new Bundle();
        b.putString("sxfScale", "0.006");
        b.putString("balance", balance);
        b.putString("extraFee", "2");
        b.putString("minMoney", "100");
        b.putString("type", "0");
        return openFragment(SqtxFra.class, b);
    }

    /** Picks the first card in UserCardFra (opened for a result) and hands it back. */
    static void pickFirstCard(BaseFragAct asking) {
        asking.findViewById(R.id.llBank).performClick();
        Intent started = shadowOf(asking).peekNextStartedActivityForResult().intent;
        BaseFragAct cards = openNext(asking);
        RecyclerView rv = cards.findViewById(R.id.xRecyclerView);
        settle(() -> rv.getChildCount() > 0);
        rv.getChildAt(0).findViewById(R.id.llItem).performClick();
        assertTrue(cards.isFinishing());
        // Clicking the row finished the card list with its result, which is handed back by hand
        // because Robolectric doesn't deliver results between activities by itself.
        shadowOf(asking).receiveResult(started, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
    }

    private static Map<String, Object> user1() {
        return BACKEND.store().user("1");
    }

    @Test
    public void withdrawToAPickedCardMovesTheBalanceAndIsListed() {
        BaseFragAct act = openWithdraw("100.00");
        pickFirstCard(act);
        assertEquals("中国工商银行(4567)", ((TextView) act.findViewById(R.id.tvBankName)).getText().toString());
        ((EditText) act.findViewById(R.id.etMoney)).setText("100");
        // The fee is 100 × 0.006 = 0.6 plus the extra 2, which gives 2.6, so 100 − 2.6 shows as
        // ¥97.4.
        assertEquals("¥97.4", ((TextView) act.findViewById(R.id.tvDzMoney)).getText().toString());
        act.findViewById(R.id.tvSubmit).performClick();
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvContent) != null);
        assertEquals("请耐心等待后台审核！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvContent)).getText().toString());
        // The two earlier withdrawals plus the new one.
        assertEquals(3, BACKEND.store().table("withdrawals").size());
        // The full 100.00 leaves the balance, fee included, so the balance drops to 0.00.
        assertEquals("0.00", user1().get("balance"));
        Map<String, Object> w = BACKEND.store().table("withdrawals").get(2);
        // The id of the first card, the one shown ending in 4567.
        assertEquals("9201", w.get("cardId"));
        assertEquals("2.60", w.get("HandlingFee"));
        assertEquals("97.40", w.get("actualMoney"));

        // the records, newest first, and the new one's detail
        act.findViewById(R.id.tvRight).performClick();
        BaseFragAct records = openNext(act);
        RecyclerView rv = records.findViewById(R.id.xRecyclerView);
        // The new record is the newest, so it sits at the top, marked as under review.
        settle(() -> rv.getChildCount() == 3);
        assertTrue(texts(rv.getChildAt(0)).contains("审核中"));
        rv.getChildAt(0).performClick();
        BaseFragAct detail = openNext(records);
        assertTrue(texts(detail.findViewById(R.id.flContent)).contains("到账卡号：***************4567"));
        assertTrue(texts(detail.findViewById(R.id.flContent)).contains("实际到账：97.40"));
    }

    @Test
    public void rejectedRecordShowsItsReason() {
        loginAs("1");
        BaseFragAct records = openFragment(TxjlFra.class, null);
        RecyclerView rv = records.findViewById(R.id.xRecyclerView);
        settle(() -> rv.getChildCount() == 2);
        // Of the two existing records, the refused one comes first.
        assertTrue(texts(rv.getChildAt(0)).contains("已拒绝"));
        rv.getChildAt(0).performClick();
        BaseFragAct detail = openNext(records);
        assertTrue(texts(detail.findViewById(R.id.flContent)).contains("被拒原因：银行卡信息与实名不一致"));
        assertTrue(texts(detail.findViewById(R.id.flContent)).contains("审核时间：2026-11-26 09:12:00"));
    }

    @Test
    public void amountsOutsideTheRulesAreRefused() {
        BaseFragAct act = openWithdraw("100.00");
        EditText et = act.findViewById(R.id.etMoney);
        et.setText("100.01");
        act.findViewById(R.id.tvSubmit).performClick();
        // 100.01 is above the shown 100.00, so the screen refuses it before any request.
        assertEquals("可提现金额不足", ShadowToast.getTextOfLatestToast());
        // ".5" is typed as "." first
        et.setText(".");
        et.setText(".5");
        act.findViewById(R.id.tvSubmit).performClick();
        // 0.5 is below the minimum of 100.
        assertEquals("最低提现100元", ShadowToast.getTextOfLatestToast());

        // no card picked: the backend refuses
        et.setText("100");
        act.findViewById(R.id.tvSubmit).performClick();
        // The amount now passes the screen, but no card was picked, so the backend answers with
        // its own refusal.
        settle(() -> "请选择到账银行卡".equals(ShadowToast.getTextOfLatestToast()));

        // the screen's balance is older than the backend's: the backend refuses
        user1().put("balance", "50.00");
        pickFirstCard(act);
        act.findViewById(R.id.tvSubmit).performClick();
        settle(() -> "可提现金额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("50.00", user1().get("balance"));
        // The refusals added no withdrawal and took nothing from the balance.
        assertEquals(2, BACKEND.store().table("withdrawals").size());
    }

    @Test
    public void recordsPageOnAndAFailedPageComesAgain() {
        // Added before the list opens, so the first page is full at ten items and a second page is
        // requested.
        Paging.copies("withdrawals", "uid", "1", 10);
        loginAs("1");
        BaseFragAct records = openFragment(TxjlFra.class, null);
        RecyclerView rv = records.findViewById(R.id.xRecyclerView);
        settle(() -> rv.getAdapter().getItemCount() == 10);
        Paging.failedPageComesAgain(records.findViewById(R.id.refreshLayout), rv, "applyWithdrawList", 12);
    }

    @Test
    public void recordsLeftBeforeTheyArrive() {
        loginAs("1");
        leaveBeforeAnswers(TxjlFra.class, null);
    }
}
