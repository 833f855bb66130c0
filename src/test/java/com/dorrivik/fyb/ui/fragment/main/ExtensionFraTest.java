/*
 * Tests the promotion tab of the launcher. Posters are picked and shared as an image or as an
 * invite link, face-to-face sharing shows the user's invite code, and the tab can be closed before
 * answers arrive. openTab builds MainAct, turns on the tab's radio button and waits for the three
 * posters; the other tests work from there.
 */
package com.dorrivik.fyb.ui.fragment.main;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;
import com.dorrivik.fyb.ui.activity.MainAct;
import com.dorrivik.fyb.ui.fragment.system.FaceToFaceFra;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExtensionFraTest extends AppTest {

    private MainAct openTab() {
        loginAs("1");
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        // The promotion tab button must be visible for user 1 before it is checked.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rbExtension).getVisibility());
        ((RadioButton) main.findViewById(R.id.rbExtension)).setChecked(true);
        RecyclerView posters = posters(main);
        waitFor(() -> posters.getAdapter().getItemCount() == 3);
        return main;
    }

    /** The poster list of the promotion tab (the shop tab has a list under the same id). */
    private static RecyclerView posters(MainAct main) {
        // The tab is found among the activity's fragments, because findViewById could return the
        // shop tab's list, which uses the same id.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof ExtensionFra) {
                return page.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no promotion tab");
    }

    private static void choose(int tag) {
        // The latest dialog is the share sheet. Tapping a target must close it and then show the
        // success toast.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Reset so that the first share's toast cannot pass the second share's wait.
        ShadowToast.reset();
        dialog.findViewById(tag).performClick();
        assertTrue(!dialog.isShowing());
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void postersArePickedAndSharedAsImageOrInviteLink() {
        MainAct main = openTab();
        RecyclerView posters = posters(main);
        // The list is measured and laid out by hand at 1000×300 so its row holders exist to click.
        // After the tap the rows rebind, so the layout is done again.
        posters.measure(0, 0);
        posters.layout(0, 0, 1000, 300);
        RecyclerView.ViewHolder second = posters.findViewHolderForAdapterPosition(1);
        second.itemView.findViewById(R.id.ivImage).performClick();
        posters.measure(0, 0);
        posters.layout(0, 0, 1000, 300);
        waitFor(() -> posters.findViewHolderForAdapterPosition(1) != null);
        // Only the tapped poster shows its selection mark, and the first poster's mark is hidden.
        assertEquals(View.VISIBLE, posters.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.selectView).getVisibility());
        assertEquals(View.GONE, posters.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.selectView).getVisibility());

        main.findViewById(R.id.tvShare).performClick();
        choose(R.id.tvWx);
        // The second share button leads to the same sheet and must end with the same toast.
        main.findViewById(R.id.tvZcyq).performClick();
        choose(R.id.tvPyq);
    }

    @Test
    public void faceToFaceShowsTheUsersInviteCode() {
        MainAct main = openTab();
        main.findViewById(R.id.tvMdm).performClick();
        BaseFragAct page = openNext(main);
        assertTrue(hosted(page) instanceof FaceToFaceFra);
        waitFor(() -> texts(page.findViewById(R.id.flContent)).contains("邀请码：FYB00001"));
    }

    @Test
    public void postersLeftBeforeTheyArrive() {
        // Gives poster 1 and user 1 image urls, so the tab has images to fetch when it is closed
        // before they arrive.
        BACKEND.store().find("promo_posters", "id", "1").put("image", "http://img.example/poster1.png");
        BACKEND.store().user("1").put("qrcode", "http://img.example/qr1.png");
        loginAs("1");
        leaveBeforeAnswers(ExtensionFra.class, null);
    }
}
