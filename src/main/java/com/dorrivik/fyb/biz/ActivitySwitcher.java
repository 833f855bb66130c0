/*
 * Static helpers that build an intent for an activity class, or take the intent from
 * BaseFragAct.intentFor for a fragment class, and start it from the given context; the forms
 * without a bundle pass null.
 */
package com.dorrivik.fyb.biz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dorrivik.fyb.ui.activity.BaseFragAct;

/**
 * Opens screens: an activity class, or a fragment class inside the container activity BaseFragAct.
 */
public class ActivitySwitcher {

    public static void start(Context context, Class<? extends Activity> cls) {
        start(context, cls, null);
    }

    public static void start(Context context, Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // A null bundle adds no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a context that is not an Activity, such as the Application,
        // needs FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startFragment(Context context, Class<? extends Fragment> cls) {
        startFragment(context, cls, null);
    }

    public static void startFragment(Context context, Class<? extends Fragment> cls, Bundle bundle) {
        Intent intent = BaseFragAct.intentFor(context, cls, bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Takes an Activity, because the answer comes back to that activity's onActivityResult with
     * requestCode; no new-task flag is set here.
     */
    public static void startFrgForResult(Activity activity, Class<? extends Fragment> cls, int requestCode) {
        startFrgForResult(activity, cls, null, requestCode);
    }

    public static void startFrgForResult(Activity activity, Class<? extends Fragment> cls, Bundle bundle, int requestCode) {
        activity.startActivityForResult(BaseFragAct.intentFor(activity, cls, bundle), requestCode);
    }
}
