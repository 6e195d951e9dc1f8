// Stand-in for a Flurry SDK internal: the publisher of activity lifecycle events (am).
package com.flurry.sdk;

public final class an extends m<am> {
    public an() {
        super(an.class.getSimpleName());
    }
}
