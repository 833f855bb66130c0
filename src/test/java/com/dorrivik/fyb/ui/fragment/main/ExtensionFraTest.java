package com.dorrivik.fyb.ui.fragment.main;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;
import com.dorrivik.fyb.ui.activity.MainAct;
import com.dorrivik.fyb.ui.fragment.system.FaceToFaceFra;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ExtensionFraTest extends AppTest {

    private MainAct openTab() {
        loginAs("1");
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rbExtension).getVisibility());
        RecyclerView posters = main.findViewById(R.id.recyclerView);
        waitFor(() -> posters.getAdapter().getItemCount() == 3);
        return main;
    }

    private static void choose(int tag) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ShadowToast.reset();
        dialog.findViewById(tag).performClick();
        assertTrue(!dialog.isShowing());
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void postersArePickedAndSharedAsImageOrInviteLink() {
        MainAct main = openTab();
        RecyclerView posters = main.findViewById(R.id.recyclerView);
        posters.measure(0, 0);
        posters.layout(0, 0, 1000, 300);
        RecyclerView.ViewHolder second = posters.findViewHolderForAdapterPosition(1);
        second.itemView.findViewById(R.id.ivImage).performClick();
        posters.layout(0, 0, 1000, 300);
        assertEquals(View.VISIBLE, posters.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.selectView).getVisibility());
        assertEquals(View.GONE, posters.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.selectView).getVisibility());

        main.findViewById(R.id.tvShare).performClick();
        choose(R.id.tvWx);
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
}
