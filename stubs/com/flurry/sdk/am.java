// Stand-in for a Flurry SDK internal: an activity lifecycle event that an publishes (a: what happened, c: the activity).
package com.flurry.sdk;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class am {
    public enum a_2 { a /* created */ }

    public final a_2 a;
    public final WeakReference<Activity> c;

    public am(a_2 type, Activity activity) {
        this.a = type;
        this.c = new WeakReference<>(activity);
    }
}
