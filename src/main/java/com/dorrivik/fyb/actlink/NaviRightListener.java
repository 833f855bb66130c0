/*
 * A single callback that receives the clicked right-hand view.
 */
package com.dorrivik.fyb.actlink;

import android.view.View;

/**
 * Implemented by a fragment whose title bar shows a right-hand button (TitleFragment.rightText()).
 */
public interface NaviRightListener {

    void onRightClicked(View v);
}
