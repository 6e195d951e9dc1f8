// Stand-in for a Flurry SDK internal: a screen visit, logged as a timed event named after the screen (a: event name,
// b: screen, c: the screen before it, d: when it started, e: the event's parameters, f: the event is running).
package com.flurry.sdk;

import java.util.HashMap;
import java.util.Map;

public final class dh {
    public final String a;
    public final String b;
    public final String c;
    public final long d = System.currentTimeMillis();
    public final Map<String, String> e = new HashMap<>();
    public boolean f;

    public dh(String screen, String previousScreen) {
        this.a = screen;
        this.b = screen;
        this.c = previousScreen;
    }
}
