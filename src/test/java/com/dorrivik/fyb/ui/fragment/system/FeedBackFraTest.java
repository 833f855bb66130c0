/*
 * Checks FeedBackFra's submit path. An empty submit shows a prompt. A picture is then added by
 * answering the picker's activity result with one LocalMedia, after which text is entered. The
 * final submit must finish the activity and store a feedback row for uid 1 with the content and an
 * uploaded image URL.
 */
package com.dorrivik.fyb.ui.fragment.system;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.GridView;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedBackFraTest extends AppTest {

    @Test
    public void feedbackWithAPictureIsStored() throws Exception {
        loginAs("1");
        BaseFragAct act = openFragment(FeedBackFra.class, null);
        act.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());

        // Granting storage and camera first lets the add-picture cell start the picker instead of
        // asking for permissions.
        shadowOf(act.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        GridView grid = act.findViewById(R.id.gvImage);
        // Cell 0 is the add cell while no picture exists; after one picture the count becomes 2,
        // the picture plus the add cell.
        grid.getAdapter().getView(0, null, grid).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(act).getNextStartedActivityForResult();
        // A real 40 by 40 PNG is written to the cache dir so that the upload has a readable file.
        File png = new File(act.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // putIntentResult packs the picked list into an intent, and receiveResult delivers it as
        // the picker's RESULT_OK answer.
        shadowOf(act).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        waitFor(() -> grid.getAdapter().getCount() == 2);

        ((EditText) act.findViewById(R.id.etContent)).setText("希望增加夜间模式");
        // The submit now has content, so it uploads and finishes instead of showing the prompt
        // again.
        act.findViewById(R.id.tvSubmit).performClick();
        waitFor(act::isFinishing);
        Map<String, Object> row = BACKEND.store().find("feedbacks", "uid", "1");
        assertEquals("希望增加夜间模式", row.get("content"));
        // The stored images field holds the uploaded file's URL under the backend's /uploads/
        // path.
        assertTrue(((String) row.get("images")).startsWith(BACKEND.base() + "/uploads/"));
    }
}
