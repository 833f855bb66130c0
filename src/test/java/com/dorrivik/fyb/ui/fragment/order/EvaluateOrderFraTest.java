/*
 * Drives the order evaluation screen for order 604 under Robolectric and checks what reaches the
 * test backend's store. Each test opens the screen and waits for the order to load. It then picks
 * photos through the image grid, sets a rating and a text, submits, and reads the stored
 * evaluation row. The static pick helper is shared with the refund tests, which use the same grid.
 * It needs the screen already loaded, and the image checks in later tests rely on it returning
 * only after each pick has uploaded.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.GridView;

import com.dorrivik.fyb.App;
import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h2000dp")
public class EvaluateOrderFraTest extends AppTest {

    /**
     * Runs the whole flow once. A submit without a rating is refused with a toast first, so the
     * rating check comes before any upload or request.
     */
    @Test
    public void evaluatesReceivedOrderWithAnUploadedImage() throws Exception {
        loginAs("1");
        Bundle args = new Bundle();
        args.putString("orderNum", "604");
        BaseFragAct act = openFragment(EvaluateOrderFra.class, args);
        waitFor(() -> texts(act.findViewById(R.id.flContent)).contains("标准装"));
        act.findViewById(R.id.submitTv).performClick();
        assertEquals("请选择评分！", ShadowToast.getTextOfLatestToast());

        // Permissions are granted before the add cell is tapped, so the tap runs with storage and
        // camera already held.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        GridView grid = act.findViewById(R.id.gvImage);
        // With no photo picked yet, child 0 is the add cell.
        grid.getChildAt(0).performClick();
        Intent picker = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", picker.getComponent().getClassName());

        File photo = new File(act.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // The picker's answer is built with the library's own result packing and carries one
        // LocalMedia pointing at the 40x30 JPEG written above.
        shadowOf(act).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The latest dialog closing is taken as the end of the upload.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Two cells: the uploaded photo plus the add cell.
        assertEquals(2, grid.getAdapter().getCount());

        ((MaterialRatingBar) act.findViewById(R.id.star)).setRating(4);
        ((EditText) act.findViewById(R.id.etContent)).setText("很甜，家里人都喜欢");
        act.findViewById(R.id.submitTv).performClick();
        // The screen finishes only once the submit has gone through, so the store reads below see
        // the new rows.
        waitFor(act::isFinishing);
        Map<String, Object> order = BACKEND.store().find("orders", "id", "604");
        // Evaluating moves order 604 to status 4. The 4-star rating is kept as the string "4", and
        // product 201 comes from the loaded order.
        assertEquals("4", order.get("status"));
        Map<String, Object> eval = BACKEND.store().find("evaluations", "content", "很甜，家里人都喜欢");
        assertEquals("4", eval.get("star"));
        assertEquals("201", eval.get("productId"));
        // The image field holds a URL under the backend's uploads path, so the photo was uploaded
        // before the evaluation was sent.
        assertTrue(((String) eval.get("images")).startsWith(BACKEND.base() + "/uploads/"));
    }

    /** Picks a new set of photos through the grid's add cell and waits for their upload. */
    static void pick(BaseFragAct act, String... names) throws Exception {
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        GridView grid = act.findViewById(R.id.gvImage);
        // Waits for every adapter cell to be laid out, so the last child really is the add cell
        // the click below needs.
        waitFor(() -> grid.getChildCount() == grid.getAdapter().getCount());
        // the picker does not open within 800 ms of its last opening, in this test or another
        Thread.sleep(900);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        Intent picker = shadowOf(act).getNextStartedActivityForResult().intent;
        Thread.sleep(900);
        // Each name becomes its own 40x30 JPEG in the cache dir, and all of them come back as one
        // pick.
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            File photo = new File(act.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            LocalMedia media = new LocalMedia();
            media.setPath(photo.getPath());
            picked.add(media);
        }
        shadowOf(act).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Rates 5 stars and submits with a fixed text. It returns the images field of the evaluation
     * found by that text.
     */
    private static String submitted(BaseFragAct act) {
        ((MaterialRatingBar) act.findViewById(R.id.star)).setRating(5);
        ((EditText) act.findViewById(R.id.etContent)).setText("第二次选的图");
        act.findViewById(R.id.submitTv).performClick();
        waitFor(act::isFinishing);
        return (String) BACKEND.store().find("evaluations", "content", "第二次选的图").get("images");
    }

    private static BaseFragAct received() {
        loginAs("1");
        Bundle args = new Bundle();
        args.putString("orderNum", "604");
        BaseFragAct act = openFragment(EvaluateOrderFra.class, args);
        waitFor(() -> texts(act.findViewById(R.id.flContent)).contains("标准装"));
        return act;
    }

    /**
     * Picks two photos, then one. The stored field must be a single uploads URL with no "|" in it,
     * so the second pick replaced the first instead of adding to it.
     */
    @Test
    public void aNewPickReplacesTheImagesSent() throws Exception {
        BaseFragAct act = received();
        pick(act, "a.jpg", "b.jpg");
        pick(act, "c.jpg");
        String images = submitted(act);
        assertTrue(images, images.startsWith(BACKEND.base() + "/uploads/") && !images.contains("|"));
    }

    /**
     * Deleting the first of two picked photos must leave a single uploads URL, with no "|", in the
     * stored field.
     */
    @Test
    public void aDeletedImageIsNotSent() throws Exception {
        BaseFragAct act = received();
        pick(act, "a.jpg", "b.jpg");
        ((GridView) act.findViewById(R.id.gvImage)).getChildAt(0).findViewById(R.id.ivDelete).performClick();
        String images = submitted(act);
        assertTrue(images, images.startsWith(BACKEND.base() + "/uploads/") && !images.contains("|"));
    }

    /**
     * Leaves the screen before its order request is answered; the test holds as long as that call
     * completes.
     */
    @Test
    public void orderLeftBeforeItArrives() {
        loginAs("1");
        Bundle args = new Bundle();
        args.putString("orderNum", "604");
        leaveBeforeAnswers(EvaluateOrderFra.class, args);
    }
}
