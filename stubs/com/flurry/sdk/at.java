// Stand-in for a Flurry SDK internal: the publisher of network state events (as).
package com.flurry.sdk;

public final class at extends m<as> {
    public at() {
        super(at.class.getSimpleName());
    }
}
