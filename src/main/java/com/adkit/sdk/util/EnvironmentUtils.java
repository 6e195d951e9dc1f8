/*
 * Gives the app's package name and reads one string of its manifest meta-data, yielding null
 * rather than throwing when the lookup fails.
 */
package com.adkit.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads facts of the running app: its package name and the meta-data of its manifest.
 */
public final class EnvironmentUtils {

    private EnvironmentUtils() {
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getMetaDataString(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Without meta-data in the manifest the bundle is null, so both that case and an
            // absent key yield null.
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
