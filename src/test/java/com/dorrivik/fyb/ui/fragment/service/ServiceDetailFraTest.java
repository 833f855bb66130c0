/*
 * Checks ServiceDetailFra in Robolectric. A helper fills a serializable service-point bean, puts
 * it under the "bean" key and hosts the fragment in BaseFragAct through openFragment. One test
 * checks the picture list, the permission request on the first tap of the phone row, and the dial
 * intent on a tap after the grant. The other test feeds back a refused permission and checks the
 * toast.
 */
package com.dorrivik.fyb.ui.fragment.service;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.App;
import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ServiceDetailFraTest extends AppTest {

    private static BaseFragAct open() {
        DataListBean bean = new DataListBean();
        bean.pointid = "2";
        bean.name = "郑州东站服务点";
        bean.phone = "0371-66001002";
        // The two empty image strings still give two picture rows, so the count asserted below is
        // 2 whatever the strings hold.
        bean.imagelist = new ArrayList<>(Arrays.asList("", ""));
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        return openFragment(ServiceDetailFra.class, args);
    }

    @Test
    public void showsThePicturesAndCallsThePointOnceAllowed() {
        BaseFragAct act = open();
        assertEquals(2, ((RecyclerView) act.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        act.findViewById(R.id.llPhone).performClick();
        // The first tap only asks for CALL_PHONE, because the permission has not been granted yet.
        String[] asked = shadowOf(act).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CALL_PHONE, asked[0]);
        // The grant is made on the application shadow, so the second tap passes the check and
        // starts the dial intent instead of asking again.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CALL_PHONE);
        act.findViewById(R.id.llPhone).performClick();
        Intent call = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:0371-66001002", call.getDataString());
    }

    @Test
    public void aRefusedCallSaysSo() {
        BaseFragAct act = open();
        act.findViewById(R.id.llPhone).performClick();
        // Passing the requestCode of the last request routes the answer back to the fragment, and
        // -1 is PackageManager.PERMISSION_DENIED, which must produce the refusal toast.
        act.onRequestPermissionsResult(shadowOf(act).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{-1});
        assertEquals("请设置电话权限", ShadowToast.getTextOfLatestToast());
    }
}
