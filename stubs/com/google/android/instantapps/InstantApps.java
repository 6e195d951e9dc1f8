// Stand-in for the Instant Apps library's InstantApps: isInstantApp asks the PackageManager.
package com.google.android.instantapps;

import android.content.Context;

public final class InstantApps {
    public static boolean isInstantApp(Context context) {
        return context.getPackageManager().isInstantApp();
    }
}
