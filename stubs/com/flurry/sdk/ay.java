// Stand-in for a Flurry SDK internal: an app state event (e: the new state).
package com.flurry.sdk;

public final class ay {
    public final ba e;

    public ay(ba state) {
        this.e = state;
    }
}
