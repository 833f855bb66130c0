/*
 * Checks the bank-card screen of user 1 against the bankCards table. The seeded card appears
 * masked, a new card is added from the two fields, and a card is deleted through the confirm
 * dialog. Bad input is refused with a toast while the table keeps one card; cardsOf counts a
 * user's rows straight in the store.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UserCardFraTest extends MoneyTest {

    private static int cardsOf(String uid) {
        return BACKEND.store().where("bankCards", "uid", uid).size();
    }

    @Test
    public void listAddAndDeleteCards() {
        loginAs("1");
        BaseFragAct act = openFragment(UserCardFra.class, null);
        RecyclerView rv = act.findViewById(R.id.xRecyclerView);
        settle(() -> rv.getChildCount() == 1);
        assertTrue(texts(rv.getChildAt(0)).contains("***************4567"));

        ((EditText) act.findViewById(R.id.etBankName)).setText("招商银行");
        ((EditText) act.findViewById(R.id.etCardNum)).setText("6225880112345678");
        act.findViewById(R.id.tvAdd).performClick();
        settle(() -> rv.getChildCount() == 2);
        assertEquals(2, cardsOf("1"));
        assertEquals("6225880112345678", BACKEND.store().find("bankCards", "bankName", "招商银行").get("cardNum"));

        // Deletes the first row and confirms with the dialog's right button; the list and the
        // table each drop back to one card.
        rv.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        settle(() -> rv.getChildCount() == 1);
        assertEquals(1, cardsOf("1"));
    }

    @Test
    public void badCardsAreRefused() {
        loginAs("1");
        BaseFragAct act = openFragment(UserCardFra.class, null);
        act.findViewById(R.id.tvAdd).performClick();
        // Asserted without settle, so this empty-bank check answers at once on the click.
        assertEquals("请输入开户银行", ShadowToast.getTextOfLatestToast());
        ((EditText) act.findViewById(R.id.etBankName)).setText("招商银行");
        ((EditText) act.findViewById(R.id.etCardNum)).setText("12345");
        act.findViewById(R.id.tvAdd).performClick();
        settle(() -> "请输入正确的银行卡号".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) act.findViewById(R.id.etCardNum)).setText("6222021702001234567");
        act.findViewById(R.id.tvAdd).performClick();
        settle(() -> "该银行卡已添加".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, cardsOf("1"));
    }
}
