/*
 * The dialog exists only for an Activity context that is not finishing; onBeforeRequest shows it,
 * and onFailure and onResponse dismiss it, so it is gone before onSuccess or onError run, which
 * the subclass supplies.
 */
package com.dorrivik.fyb.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import okhttp3.Request;
import okhttp3.Response;

/**
 * A callback that shows a loading dialog from the request until its answer or failure.
 */
public abstract class SpotsCallBack<T> extends BaseCallback<T> {

    private ProgressDialog dialog;

    public SpotsCallBack(Context context) {
        // A context that is not an Activity, or one that is finishing, gets no dialog, and every
        // dialog call is then skipped.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Only a dialog that is showing is dismissed, so a second call does nothing.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the window is already gone with its activity
            }
        }
    }

    @Override
    public void onBeforeRequest(Request request) {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onFailure(Request request, Exception e) {
        dismissDialog();
    }

    @Override
    public void onResponse(Response response) {
        dismissDialog();
    }
}
