/*
 * Tests the exchange form reached from a category detail. It walks the validation messages in
 * order, chooses one product, picks a screenshot through the picture selector, and sees a used
 * code refused. A fresh code is then submitted, the stored row is checked, and the record shows up
 * in the records screen.
 */
package com.dorrivik.fyb.ui.fragment.jfdh;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.App;
import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TxbdFraTest extends AppTest {

    private static void submitExpecting(BaseFragAct form, String toast) {
        // Resetting first stops an older toast with the same text from satisfying the wait at
        // once.
        ShadowToast.reset();
        form.findViewById(R.id.tvSubmit).performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Writes a 60×40 PNG into the cache directory, so the form has a real readable image file to
     * upload.
     */
    private static File screenshot() throws IOException {
        File file = new File(App.getInstance().getCacheDir(), "shot.png");
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void formOfACategorySubmitsTheChosenProductWithScreenshot() throws IOException {
        loginAs("1");
        Bundle args = new Bundle();
        args.putString("catId", "1");
        BaseFragAct detail = openFragment(DhDetailFra.class, args);
        waitFor(() -> JfdhFraTest.shown(detail).contains("100元话费卡"));
        detail.findViewById(R.id.tvBd).performClick();
        BaseFragAct form = openNext(detail);
        assertTrue(hosted(form) instanceof TxbdFra);
        TagFlowLayout tags = form.findViewById(R.id.flowLayout);
        // Category 1 offers two products, one tag each.
        assertEquals(2, tags.getChildCount());
        assertTrue(JfdhFraTest.shown(form).contains("100元话费卡"));

        // Each submit stops at the first missing field, in this order: code, product, screenshot.
        submitExpecting(form, "请输入兑换码");
        ((EditText) form.findViewById(R.id.etCoupon)).setText("HF2024050101");
        submitExpecting(form, "请选择兑换产品");
        // one product at a time: choosing another moves the choice
        tags.getChildAt(0).performClick();
        tags.getChildAt(1).performClick();
        assertTrue(!((TagView) tags.getChildAt(0)).isChecked() && ((TagView) tags.getChildAt(1)).isChecked());
        submitExpecting(form, "请上传截图");

        // With these granted, tapping add image starts the picture selector directly, with no
        // permission request first.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        form.findViewById(R.id.ivAddImage).performClick();
        Intent picker = shadowOf(form).peekNextStartedActivityForResult().intent;
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        // The selection is returned the way the picture selector does: a list of LocalMedia, here
        // one item whose cut path points at the PNG.
        LocalMedia media = new LocalMedia();
        media.setCutPath(screenshot().getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));

        // a code already exchanged is refused with the backend's message
        waitFor(() -> {
            ShadowToast.reset();
            form.findViewById(R.id.tvSubmit).performClick();
            return !"请上传截图".equals(ShadowToast.getTextOfLatestToast());
        });
        waitFor(() -> "该兑换码已提交".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the form open for another try.
        assertTrue(!form.isFinishing());

        ((EditText) form.findViewById(R.id.etCoupon)).setText("HF2024060888");
        ((EditText) form.findViewById(R.id.etNote)).setText("六月话费卡");
        submitExpecting(form, "报单成功！");
        assertTrue(form.isFinishing());
        // Exactly one stored row carries the new code.
        List<Map<String, Object>> rows = BACKEND.store().where("jf_exchanges", "exchangeCode", "HF2024060888");
        assertEquals(1, rows.size());
        Map<String, Object> row = rows.get(0);
        assertEquals("1", row.get("uid"));
        // Product 2 is the second tag chosen above, state 0 means under review, and the image was
        // uploaded to the backend's uploads path.
        assertEquals("2", row.get("productId"));
        assertEquals("0", row.get("state"));
        assertEquals("六月话费卡", row.get("note"));
        assertTrue(((String) row.get("image")).startsWith(BACKEND.base() + "/uploads/"));

        BaseFragAct records = openFragment(DhjlFra.class, null);
        waitFor(() -> JfdhFraTest.shown(records).contains("兑换码：HF2024060888"));
    }
}
