/*
 * Checks the profile screen of user 1. open seeds sex 1, opens the screen and waits until the
 * phone number shows, which the tests take as the profile having loaded. The tests then save edits
 * through the title button and a sex radio, upload a picked avatar through the picture selector's
 * result, follow the phone row, react to logout, show a profile with no sex, and leave the screen
 * early.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.biz.EventCenter;
import com.dorrivik.fyb.ui.activity.BaseFragAct;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserInfoFraTest extends AppTest {

    private BaseFragAct act;

    @Before
    public void open() {
        loginAs("1");
        // Seeding sex as 1 makes the later click on rBtnNan a real change, expected to store 0.
        BACKEND.store().user("1").put("sex", "1");
        act = openFragment(UserInfoFra.class, null);
        waitFor(() -> "13800000001".equals(((TextView) act.findViewById(R.id.tvPhoneNum)).getText().toString()));
    }

    @Test
    public void profileIsShownAndSavedFromTheTitleButtonAndAtEachSexChange() {
        assertEquals("小鱼", ((EditText) act.findViewById(R.id.etNickName)).getText().toString());
        assertEquals("25", ((EditText) act.findViewById(R.id.etAge)).getText().toString());
        ((EditText) act.findViewById(R.id.etNickName)).setText("小鱼儿");
        ((EditText) act.findViewById(R.id.etAge)).setText("26");
        // Name and age go out with this title-button click, while the sex below is saved by the
        // radio click alone.
        act.findViewById(R.id.tvRight).performClick();
        waitFor(() -> "小鱼儿".equals(BACKEND.store().user("1").get("nickName")));
        assertEquals("26", BACKEND.store().user("1").get("age"));
        act.findViewById(R.id.rBtnNan).performClick();
        waitFor(() -> "0".equals(BACKEND.store().user("1").get("sex")));
    }

    @Test
    public void pickedAvatarIsCompressedUploadedAndSaved() throws Exception {
        // Granted up front so the head click goes straight to the picker activity instead of a
        // permission request.
        shadowOf(act.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        act.findViewById(R.id.ll_head).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(act).getNextStartedActivityForResult();
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", picker.intent.getComponent().getClassName());
        // A 40 by 40 PNG in the cache dir is given as the media's cut path, the file the screen is
        // to compress and upload.
        File cut = new File(act.getCacheDir(), "cut.png");
        try (FileOutputStream out = new FileOutputStream(cut)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setCutPath(cut.getPath());
        Intent result = PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
        // Hands the picker's result back as if the user chose the image; the screen then uploads
        // it, and userIcon becomes a URL under the backend's /uploads/ path.
        shadowOf(act).receiveResult(picker.intent, Activity.RESULT_OK, result);
        waitFor(() -> String.valueOf(BACKEND.store().user("1").get("userIcon")).startsWith(BACKEND.base() + "/uploads/"));
    }

    @Test
    public void phoneRowOpensChangePhoneAndLogoutClosesTheScreen() {
        act.findViewById(R.id.ll_phone).performClick();
        assertTrue(hosted(openNext(act)) instanceof ChangePhoneFra);
        // Sending the logout event is expected to finish the activity.
        EventCenter.getInstance().sendType(EventCenter.EventType.EVT_LOGOUT);
        assertTrue(act.isFinishing());
    }

    @Test
    public void aProfileWithNoSexIsShownWithNeitherChecked() {
        // Removed before a second screen is opened, since the screen from open already loaded sex
        // 1.
        BACKEND.store().user("1").remove("sex");
        BaseFragAct other = openFragment(UserInfoFra.class, null);
        waitFor(() -> "13800000001".equals(((TextView) other.findViewById(R.id.tvPhoneNum)).getText().toString()));
        assertFalse(((RadioButton) other.findViewById(R.id.rBtnNan)).isChecked());
        assertFalse(((RadioButton) other.findViewById(R.id.rBtnNv)).isChecked());
    }

    @Test
    public void profileLeftBeforeItArrives() {
        leaveBeforeAnswers(UserInfoFra.class, null);
    }
}
