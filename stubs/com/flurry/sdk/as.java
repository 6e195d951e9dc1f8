// Stand-in for a Flurry SDK internal: a network state event (a: the network is available).
package com.flurry.sdk;

public final class as {
    public final boolean a;

    public as(boolean available) {
        this.a = available;
    }
}
