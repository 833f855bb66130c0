/*
 * Drives a get-code button with one CountDownTimer: the view is disabled at the start, shows the
 * seconds left on each tick, and is enabled again when the timer finishes.
 */
package com.dorrivik.fyb.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The countdown of a get-code button: it is disabled and counts down 60 seconds, then asks again.
 */
public class TimerUtil {
    private final TextView textView;

    public TimerUtil(TextView textView) {
        this.textView = textView;
    }

    public void timers() {
        textView.setEnabled(false);
        // Calling timers again while one is running starts a second timer that writes to the same
        // view.
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText(millisUntilFinished / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText("重新获取");
            }
        }.start();
    }
}
