/*
 * Redeems codes through DhFra for user 1, whose balance starts at 100.00. openRedeem waits until
 * the explanation text has loaded, so each test starts from a settled screen. A good code, typed
 * or scanned, is marked as used by the user, adds 88.00 and leads to DhSuccessFra, which links on
 * to the records. Used, unknown and empty codes are refused with toasts and start nothing. The
 * last test leaves the screen while its explanation request is still pending.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.Manifest;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.App;
import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;
import com.dorrivik.fyb.ui.fragment.system.DhSuccessFra;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import camera.QrCamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DhFraTest extends MoneyTest {

    private static String balance() {
        return (String) BACKEND.store().user("1").get("balance");
    }

    private static BaseFragAct openRedeem() {
        loginAs("1");
        BaseFragAct act = openFragment(DhFra.class, null);
        settle(() -> ((TextView) act.findViewById(R.id.tvExplains)).getText().toString().startsWith("1. 每个兑换码只能使用一次"));
        return act;
    }

    @Test
    public void redeemATypedCodeThenSeeTheRecord() {
        BaseFragAct act = openRedeem();
        ((EditText) act.findViewById(R.id.etCodes)).setText("FYB2026A8K3");
        act.findViewById(R.id.tvConfirm).performClick();
        // Success shows as the next screen being started, so the test waits for that before
        // reading the balance.
        settle(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertEquals("188.00", balance());
        assertEquals("1", BACKEND.store().find("redeemCodes", "code", "FYB2026A8K3").get("usedBy"));

        BaseFragAct success = openNext(act);
        assertTrue(hosted(success) instanceof DhSuccessFra);
        // The balance kept in AppConsts is updated asynchronously, so the test waits for it to
        // reach 188.00.
        settle(() -> "188.00".equals(AppConsts.blance));
        success.findViewById(R.id.tvSeeJl).performClick();
        // Opening the records also closes the success screen.
        assertTrue(success.isFinishing());
        BaseFragAct records = openNext(success);
        RecyclerView rv = records.findViewById(R.id.xRecyclerView);
        settle(() -> rv.getChildCount() > 0);
        List<String> row = texts(rv.getChildAt(0));
        assertTrue(row.contains("兑换码兑换"));
        assertTrue(row.contains("+88.00"));
    }

    @Test
    public void badCodesAreRefused() {
        BaseFragAct act = openRedeem();
        // An empty field is caught on the screen, so the toast is checked with no wait.
        act.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        EditText et = act.findViewById(R.id.etCodes);
        // This code is already used, so the backend refuses it.
        et.setText("FYB2026Q7M1");
        act.findViewById(R.id.tvConfirm).performClick();
        settle(() -> "兑换码已被使用".equals(ShadowToast.getTextOfLatestToast()));
        et.setText("FYB0000");
        act.findViewById(R.id.tvConfirm).performClick();
        settle(() -> "兑换码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("100.00", balance());
        // No refused code may lead to the success screen.
        assertFalse(shadowOf(act).peekNextStartedActivity() != null);
    }

    @Test
    public void scanACodeToRedeemIt() {
        // Granted up front, so opening the scanner doesn't stop at a permission request.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        BaseFragAct act = openRedeem();
        act.findViewById(R.id.tvRight).performClick();
        BaseFragAct scan = openNext(act);
        // QrCamera.hold hands the scanner this text as if it had read it from a code; the scan
        // screen then redeems it and finishes.
        QrCamera.hold("FYB2026A8K3");
        settle(scan::isFinishing);
        assertEquals("188.00", balance());
        assertTrue(hosted(openNext(scan)) instanceof DhSuccessFra);
    }

    @Test
    public void explanationLeftBeforeItArrives() {
        loginAs("1");
        leaveBeforeAnswers(DhFra.class, null);
    }
}
