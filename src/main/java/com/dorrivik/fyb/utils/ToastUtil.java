/*
 * Shows short toasts on App.getInstance() and skips null messages; Toast needs a thread with a
 * Looper, normally the main one.
 */
package com.dorrivik.fyb.utils;

import android.widget.Toast;

import com.dorrivik.fyb.App;

/**
 * Short toasts on the application context, so callers need no Context of their own.
 */
public class ToastUtil {

    public static void show(String msg) {
        if (msg == null) {
            return;
        }
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
