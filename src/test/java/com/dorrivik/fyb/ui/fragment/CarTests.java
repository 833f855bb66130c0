/*
 * Static helpers shared by the car rental tests. layout forces a measure and layout at a fixed 720
 * by 6000 pixels so that lists bind their rows, and withText searches only visible views. canPay
 * and pay set up and enter the pay password "123456", and deliver passes an opened activity's
 * result back to the activity that opened it.
 */
package com.dorrivik.fyb.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorrivik.fyb.AppTest;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.activity.BaseFragAct;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the car rental tests: laying a screen out, finding views by text, passing results. */
public final class CarTests {
    private CarTests() {
    }

    /** Measures and lays out the view tree at phone size, so lists bind their rows. */
    public static void layout(View root) {
        // Exact specs at a tall height let long lists bind many rows in a single pass.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 6000);
    }

    /** The visible TextViews under root that show exactly this text. */
    public static List<TextView> withText(View root, String text) {
        List<TextView> out = new ArrayList<>();
        find(root, text, out);
        return out;
    }

    private static void find(View v, String text, List<TextView> out) {
        // A hidden view ends the search for its whole subtree, so text inside a GONE or INVISIBLE
        // parent is never returned.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // The match is on the whole text, so "10" does not match "100".
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), text, out);
            }
        }
    }

    /** Gives user 1 this balance and the pay password "123456" (stored as its MD5, as the app sends it). */
    public static void canPay(Map<String, Object> user, String balance) throws Exception {
        user.put("balance", balance);
        // BigInteger drops leading zero bytes, so %032x pads the digest back to 32 lowercase hex
        // digits; a digest that starts with zero would otherwise be too short.
        user.put("payPassword", String.format("%032x", new BigInteger(1,
                MessageDigest.getInstance("MD5").digest("123456".getBytes("UTF-8")))));
    }

    /** Types the pay password into PayOrderFra (opened in act) and confirms. */
    public static void pay(BaseFragAct act) {
        // The fragment is fetched before the click because the password dialog is its child, found
        // under the tag "psw".
        Fragment fra = act.getSupportFragmentManager().findFragmentById(R.id.flContent);
        act.findViewById(R.id.tvPay).performClick();
        // Showing the dialog is not immediate, so settle waits until it has been added.
        AppTest.settle(() -> fra.getChildFragmentManager().findFragmentByTag("psw") != null);
        Fragment dialog = fra.getChildFragmentManager().findFragmentByTag("psw");
        ((TextView) dialog.getView().findViewById(R.id.activationCode)).setText("123456");
        dialog.getView().findViewById(R.id.tvDone).performClick();
    }

    /** Hands the result that the opened activity finished with to the activity that opened it. */
    public static void deliver(Activity opener, Intent started, Activity opened) {
        // The result code and intent come from the opened activity's shadow and are handed to the
        // opener as the answer to the started intent.
        shadowOf(opener).receiveResult(started, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
    }
}
