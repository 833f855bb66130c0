/*
 * Tests user 1's address list against the in-process backend. It covers listing two addresses,
 * making the second the default, deleting after a confirm dialog, adding with validation, editing,
 * and returning a picked address as the activity result when isSelect is set. Each check looks at
 * both the screen's rows and the addresses table.
 */
package com.dorrivik.fyb.ui.fragment.address;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressListFraTest extends AppTest {

    @Before
    public void setUp() {
        loginAs("1");
    }

    private static RecyclerView list(BaseFragAct act, int rows) {
        RecyclerView rv = act.findViewById(R.id.recyclerView);
        // Waits for the exact row count, so the list has bound after a backend reply or after a
        // delete.
        waitFor(() -> rv.getChildCount() == rows);
        return rv;
    }

    private static Map<String, Object> address(String id) {
        return AppTest.BACKEND.store().find("addresses", "id", id);
    }

    @Test
    public void listsSetsDefaultAndDeletes() {
        BaseFragAct act = openFragment(AddressListFra.class, null);
        RecyclerView rv = list(act, 2);
        assertTrue(texts(rv).contains("河南省郑州市二七区大学路12号"));
        rv.getChildAt(1).findViewById(R.id.tvDefault).performClick();
        // Making 502 the default clears the flag on 501, leaving a single default.
        waitFor(() -> "1".equals(address("502").get("isDefault")));
        assertEquals("0", address("501").get("isDefault"));
        rv.getChildAt(0).findViewById(R.id.tvDelete).performClick();
        // Deleting goes through a dialog, and tapping its tvRight carries the delete out.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        list(act, 1);
        // Row 0 was address 501, and it is now gone from the backend.
        assertNull(address("501"));
    }

    @Test
    public void addsAndEditsAddress() {
        BaseFragAct list = openFragment(AddressListFra.class, null);
        list.findViewById(R.id.tvAdd).performClick();
        BaseFragAct add = openNext(list);
        int[] ids = {R.id.etName, R.id.etPhone, R.id.etProvince, R.id.etCity, R.id.etArea, R.id.etDetails};
        // Details are left empty so that the first save is refused on the device with a toast.
        String[] values = {"李雷", "13900000009", "河南省", "洛阳市", "涧西区", ""};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) add.findViewById(ids[i])).setText(values[i]);
        }
        add.findViewById(R.id.tvSave).performClick();
        assertEquals("请填写完整的收货信息", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.etDetails)).setText("中州路6号");
        ((CheckBox) add.findViewById(R.id.cbDefault)).setChecked(true);
        add.findViewById(R.id.tvSave).performClick();
        waitFor(add::isFinishing);
        Map<String, Object> row = BACKEND.store().find("addresses", "name", "李雷");
        assertEquals("1", row.get("isDefault"));
        // Saving a new default address also clears the default on 501.
        assertEquals("0", address("501").get("isDefault"));

        // Row 0 is 501 again, and the edit page opens with its stored name filled in.
        list(list, 2).getChildAt(0).findViewById(R.id.tvEdit).performClick();
        BaseFragAct edit = openNext(list);
        assertEquals("王小鱼", ((EditText) edit.findViewById(R.id.etName)).getText().toString());
        ((EditText) edit.findViewById(R.id.etName)).setText("王大鱼");
        edit.findViewById(R.id.tvSave).performClick();
        waitFor(edit::isFinishing);
        // The edit updates row 501 itself and adds no new row.
        assertEquals("王大鱼", address("501").get("name"));
    }

    @Test
    public void pickedAddressGoesBackAsData() {
        Bundle args = new Bundle();
        args.putBoolean("isSelect", true);
        BaseFragAct act = openFragment(AddressListFra.class, args);
        // In select mode a row tap finishes the activity at once, with RESULT_OK and the row's
        // DataListBean under "data".
        list(act, 2).getChildAt(1).performClick();
        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        DataListBean picked = (DataListBean) shadowOf(act).getResultIntent().getSerializableExtra("data");
        assertEquals("502", picked.id);
    }
}
