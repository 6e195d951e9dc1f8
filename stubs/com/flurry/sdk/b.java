// Stand-in for a Flurry SDK internal: the holder of the app Context (set once when the SDK starts).
package com.flurry.sdk;

import android.content.Context;

public final class b {
    private static Context context;

    public static void a(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context a() {
        return context;
    }
}
