// Stand-in for a Google Mobile Ads internal: the SDK's logger (b: debug), over android.util.Log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class kd {
    public static void b(String message) {
        Log.d("Ads", message);
    }
}
