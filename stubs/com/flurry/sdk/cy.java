// Stand-in for a Flurry SDK internal: the logger, over android.util.Log (a: debug, b: error, c: verbose, e: info; a(int, ...) at the given priority).
package com.flurry.sdk;

import android.util.Log;

public final class cy {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void b(String tag, String message) {
        Log.e(tag, message);
    }

    public static void c(String tag, String message) {
        Log.v(tag, message);
    }

    public static void e(String tag, String message) {
        Log.i(tag, message);
    }

    public static void a(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
