/*
 * Uploads a car through ScclxxFra for user 1. fill types the owner and plate, answers the brand
 * and service-point pickers as if they had returned a choice, and confirms today's date in the
 * date dialog. A complete upload is stored with the picked brand and point ids, then shows in the
 * user's car list after the success screen. An empty form is refused with a toast, and so is a
 * plate already held by another user.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.ui.activity.BaseFragAct;
import com.dorrivik.fyb.utils.DateUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.dorrivik.fyb.ui.fragment.CarTests.layout;
import static com.dorrivik.fyb.ui.fragment.CarTests.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScclxxFraTest extends AppTest {

    /**
     * Clicks the field, takes the intent it started for a result, and feeds back result code 2
     * with the bean, which is how the screen receives a pick.
     */
    private static void answer(BaseFragAct act, int id, DataListBean bean) {
        act.findViewById(id).performClick();
        Intent started = shadowOf(act).peekNextStartedActivityForResult().intent;
        shadowOf(act).receiveResult(started, 2, new Intent().putExtra("bean", bean));
    }

    private static BaseFragAct fill(String plate) {
        BaseFragAct act = openFragment(ScclxxFra.class, new Bundle());
        ((EditText) act.findViewById(R.id.etName)).setText("王伟");
        ((EditText) act.findViewById(R.id.etCarNum)).setText(plate);
        DataListBean brand = new DataListBean();
        brand.brandid = "3";
        brand.name = "本田";
        answer(act, R.id.tvCarNumType, brand);
        DataListBean point = new DataListBean();
        point.pointid = "2";
        point.name = "郑州东站服务点";
        answer(act, R.id.tvFwd, point);
        act.findViewById(R.id.tvYear).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker is a plain dialog, so its button is found by its text rather than by an id.
        withText(picker.getWindow().getDecorView(), "确定").get(0).performClick();
        // Confirming without changing the picker keeps today's date.
        assertEquals(DateUtil.getToday(), ((TextView) act.findViewById(R.id.tvYear)).getText().toString());
        return act;
    }

    @Test
    public void anUploadedCarIsStoredAndListedAmongTheUsersCars() {
        loginAs("1");
        BaseFragAct act = fill("豫A·66666");
        act.findViewById(R.id.tvConfirm).performClick();
        settle(act::isFinishing);
        Map<String, Object> car = BACKEND.store().find("mycars", "carnumber", "豫A·66666");
        assertEquals("3", car.get("brandid"));
        assertEquals("2", car.get("pointid"));
        BaseFragAct success = openNext(act);
        success.findViewById(R.id.tvConfirm).performClick();
        BaseFragAct mine = openNext(success);
        RecyclerView rv = mine.findViewById(R.id.xRecyclerView);
        settle(() -> rv.getAdapter().getItemCount() == 1);
        // The list is laid out before searching, so withText can reach the bound rows.
        layout(rv);
        assertEquals(1, withText(rv, "品牌：本田").size());
        assertEquals(1, withText(rv, "服务点：郑州东站服务点").size());
    }

    @Test
    public void anIncompleteFormOrAPlateAlreadyUploadedIsRefused() {
        loginAs("1");
        BaseFragAct empty = openFragment(ScclxxFra.class, new Bundle());
        // An empty form stops at its first field, the owner's name, before any request is made.
        empty.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请输入车主姓名", ShadowToast.getTextOfLatestToast());
        // The plate already belongs to uid 3, so the duplicate check spans users, not only the
        // current one.
        BACKEND.store().insert("mycars", new java.util.HashMap<>(Map.of("uid", "3", "carnumber", "豫A·66666")));
        BaseFragAct act = fill("豫A·66666");
        act.findViewById(R.id.tvConfirm).performClick();
        settle(() -> "该车牌号已上传".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!act.isFinishing());
    }
}
