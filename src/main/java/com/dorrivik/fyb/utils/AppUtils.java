/*
 * Reads the app's own versionCode from the PackageManager and returns 0 when the lookup throws
 * NameNotFoundException.
 */
package com.dorrivik.fyb.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the installed app.
 */
public class AppUtils {

    /** The app's versionCode from its manifest, or 0 if the package can't be read. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
