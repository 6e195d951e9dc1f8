// Stand-in for a Play services internal: platform level checks (e: KitKat or later, i: Oreo or later).
package com.google.android.gms.common.util;

import android.os.Build;

public final class j {
    public static boolean e() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean i() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
