// Stand-in for a Play services internal: client-library checks; b(context, package) tells whether the package is
// flagged as stopped (ApplicationInfo.FLAG_STOPPED), so no service of it should be bound.
package com.google.android.gms.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class c {
    public static boolean b(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return (info.flags & ApplicationInfo.FLAG_STOPPED) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
