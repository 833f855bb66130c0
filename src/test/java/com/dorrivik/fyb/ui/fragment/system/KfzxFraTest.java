/*
 * Checks KfzxFra: the contacts come from the backend's kefu row, tapping the hotline starts a dial
 * intent with its number, and tapping tvWx copies the contact id to the clipboard.
 */
package com.dorrivik.fyb.ui.fragment.system;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class KfzxFraTest extends AppTest {

    @Test
    public void serviceContactsAreShownAndDialOrCopy() {
        loginAs("1");
        // The hotline is changed in the first kefu row before opening, so both the label and the
        // dial URI must come from the backend answer.
        BACKEND.store().table("kefu").get(0).put("hotline", "400-100-2000");
        BaseFragAct act = openFragment(KfzxFra.class, null);
        TextView hotline = act.findViewById(R.id.tvHotline);
        // The label stays empty until the request returns, so the test waits for any text.
        waitFor(() -> hotline.getText().length() > 0);
        assertEquals("客服热线：400-100-2000", hotline.getText().toString());
        assertEquals("服务时间：每天 09:00-21:00", ((TextView) act.findViewById(R.id.tvServiceHours)).getText().toString());
        hotline.performClick();
        Intent dial = shadowOf(act.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-100-2000", dial.getData().toString());
        // The copied id is the contact value the backend holds for tvWx.
        act.findViewById(R.id.tvWx).performClick();
        ClipboardManager cm = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("fyb_kefu01", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
