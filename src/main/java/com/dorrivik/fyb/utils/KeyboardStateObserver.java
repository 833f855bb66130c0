/*
 * On every global layout of the activity's content view, compares the visible window frame with
 * the root view's height and fires the listener only when the keyboard's inferred state flips. The
 * constructor registers the layout listener once, and setKeyboardVisibilityListener may be called
 * later; changes before then update the state without being reported.
 */
package com.dorrivik.fyb.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the soft keyboard opens or closes over an activity: its content's visible height
 * shrinks by more than a quarter of the screen while the keyboard is up.
 */
public class KeyboardStateObserver {

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }

    private final View mChildOfContent;
    private OnKeyboardVisibilityListener listener;
    private boolean keyboardShown;

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver(activity);
    }

    private KeyboardStateObserver(Activity activity) {
        mChildOfContent = activity.findViewById(android.R.id.content);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int screenHeight = mChildOfContent.getRootView().getHeight();
        // On a 2000-pixel root, a visible bottom of 1200 leaves 800 pixels hidden, more than 500,
        // so the keyboard counts as shown.
        boolean shown = screenHeight - r.bottom > screenHeight / 4;
        if (shown == keyboardShown) {
            return;
        }
        keyboardShown = shown;
        if (listener != null) {
            if (shown) {
                listener.onKeyboardShow();
            } else {
                listener.onKeyboardHide();
            }
        }
    }
}
