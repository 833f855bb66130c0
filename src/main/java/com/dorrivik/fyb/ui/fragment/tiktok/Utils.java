/*
 * Frees a view for reuse by detaching it from its current parent.
 */
package com.dorrivik.fyb.ui.fragment.tiktok;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Helpers of the video feed.
 */
public class Utils {

    /** Detaches the view from its parent, if it has one, so it can be added elsewhere. */
    public static void removeViewFormParent(View v) {
        // Null views, and views whose parent is not a ViewGroup (such as a window's root view),
        // are left as they are.
        if (v == null) {
            return;
        }
        ViewParent parent = v.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(v);
        }
    }
}
