/*
 * Drives the viewer and anchor live screens against the in-process backend: following, the viewers
 * sheet and the goods sheet, shelving a good, gifts and how they move balances, and leaving before
 * the replies arrive. Each test opens its screens through LiveRooms, taps views, and then waits
 * for the backend rows or on-screen texts that the tap should change. All bottom sheets are found
 * under the fragment tag "Menu", so only one can be looked up at a time.
 */
package com.dorrivik.fyb.ui.activity;

import android.content.Intent;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.fragment.dialog.GiftDialog;
import com.dorrivik.fyb.ui.fragment.dialog.LivingGoodsDialog;
import com.dorrivik.fyb.ui.fragment.dialog.LivingPeopleDialog;
import com.dorrivik.fyb.ui.fragment.goods.GoodsDetailFra;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LookLiveActTest extends LiveRooms {

    /** The bottom sheet that a tap opened, once its view is up. */
    private static <T extends DialogFragment> T sheet(FragmentActivity act, Class<T> cls) {
        // Both checks are needed: the tag can hold a sheet of another class, and a sheet's view
        // exists only after the sheet is created.
        waitFor(() -> cls.isInstance(act.getSupportFragmentManager().findFragmentByTag("Menu"))
                && act.getSupportFragmentManager().findFragmentByTag("Menu").getView() != null);
        return cls.cast(act.getSupportFragmentManager().findFragmentByTag("Menu"));
    }

    private static String balance(String uid) {
        return (String) BACKEND.store().user(uid).get("balance");
    }

    @Test
    public void viewerWatchesFollowsAndSeesViewersAndShelvedGoods() {
        openAnchor();
        LookLiveAct v = openViewer();
        assertEquals("关注", v.tvAtten.getText().toString());
        v.tvAtten.performClick();
        waitFor(() -> v.tvAtten.getText().toString().equals("已关注"));
        // The follow is checked in the backend's follows table as well, not only through the
        // button label.
        assertEquals("2", BACKEND.store().where("follows", "uid", "3").get(0).get("anchorId"));

        v.tvPeopleNum.performClick();
        LivingPeopleDialog people = sheet(v, LivingPeopleDialog.class);
        waitFor(() -> texts(people.getView()).contains("小美"));
        people.dismiss();

        v.ivCar.performClick();
        LivingGoodsDialog goods = sheet(v, LivingGoodsDialog.class);
        waitFor(() -> texts(goods.getView()).contains("蜂蜜百花蜜 500g"));
        // The viewer's goods sheet lists only some of the products and shows no shelf button, and
        // the product that the anchor test shelves must be absent.
        List<String> shown = texts(goods.getView());
        assertTrue(shown.contains("新疆阿克苏冰糖心苹果 5斤装"));
        assertFalse(shown.contains("内蒙古风干牛肉干 500g"));
        assertFalse(shown.contains("下架"));
        RecyclerView rv = goods.getView().findViewById(R.id.recyclerView);
        // Row 1 opens a detail page whose hosted fragment carries goodsid "205".
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        BaseFragAct detail = openNext(v);
        assertTrue(hosted(detail) instanceof GoodsDetailFra);
        assertEquals("205", hosted(detail).getArguments().getString("goodsid"));
    }

    @Test
    public void anchorPutsAGoodOnTheShelf() {
        LiveAct a = openAnchor();
        a.ivCar.performClick();
        LivingGoodsDialog goods = sheet(a, LivingGoodsDialog.class);
        waitFor(() -> texts(goods.getView()).contains("内蒙古风干牛肉干 500g"));
        assertTrue(texts(goods.getView()).contains("上架"));
        RecyclerView rv = goods.getView().findViewById(R.id.recyclerView);
        // Position 2 in the anchor's list is the unshelved product; tapping its tvShelf sets
        // isShelf of anchorProducts row 303 to "1".
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvShelf).performClick();
        waitFor(() -> "1".equals(BACKEND.store().find("anchorProducts", "id", "303").get("isShelf")));
        // Once the change is made, no row still shows the shelve label.
        waitFor(() -> !texts(goods.getView()).contains("上架"));
    }

    @Test
    public void giftMovesBalanceToAnchorAndShowsBannerInBothRooms() {
        LiveAct a = openAnchor();
        LookLiveAct v = openViewer();
        // Sets the app's cached balance so that the device-side check lets the gift through.
        AppConsts.blance = "100.00";
        v.ivGift.performClick();
        GiftDialog gifts = sheet(v, GiftDialog.class);
        gifts.getView().findViewById(R.id.tvGift2).performClick();
        // tvGift2 costs 6: the viewer goes from 100.00 to 94.00, the anchor gains the same 6 to
        // reach 106.00, and the live's slNum becomes "6".
        waitFor(() -> "94.00".equals(balance("3")));
        assertEquals("106.00", balance("2"));
        assertEquals("6", live().get("slNum"));
        waitFor(() -> "送出6颗小心心".equals(v.tvGiftName.getText().toString()));
        // The anchor's screen shows the banner with the sender's name, so the gift reaches the
        // other room too.
        waitFor(() -> a.tvUserName.getText().toString().equals("小美"));
        assertEquals("送出6颗小心心", a.tvGiftName.getText().toString());
    }

    @Test
    public void giftBeyondTheBalanceIsRefused() {
        openAnchor();
        LookLiveAct v = openViewer();
        // A cached balance of 5 is below the price of tvGift3, so the refusal toast appears at
        // once, without waiting for the backend.
        AppConsts.blance = "5";
        v.ivGift.performClick();
        sheet(v, GiftDialog.class).getView().findViewById(R.id.tvGift3).performClick();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // the app's balance is stale: the backend refuses with its own message
        AppConsts.blance = "1000";
        // Clears the earlier toast so that the wait below can pass only on the backend's answer.
        ShadowToast.reset();
        sheet(v, GiftDialog.class).getView().findViewById(R.id.tvGift6).performClick();
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // The refused gift moves no money and leaves the banner empty.
        assertEquals("100.00", balance("3"));
        assertEquals("", v.tvGiftName.getText().toString());
    }

    @Test
    public void roomLeftBeforeItsAnswersArrive() {
        BACKEND.store().user("2").put("userIcon", "http://img.example/anchor2.png");
        BACKEND.store().user("3").put("userIcon", "http://img.example/user3.png");
        loginAs("3");
        Intent intent = new Intent().putExtra("anchorId", "2").putExtra("roomId", "2");
        // The viewer screen is built through the supplier rather than openViewer, so nothing here
        // waits for its answers.
        leaveBeforeAnswers(() -> Robolectric.buildActivity(LookLiveAct.class, intent).setup());
    }
}
