// Stand-in for a Flurry SDK internal: the screen visit tracker; it registers dk$1 for the app's activities and keeps
// the current visit (b) and the running visits by activity (c).
package com.flurry.sdk;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public final class dk {
    dh b;
    final Map<String, dh> c = new HashMap<>();

    public dk(Application application) {
        application.registerActivityLifecycleCallbacks(new dk$1(this));
    }
}
