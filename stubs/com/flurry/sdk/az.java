// Stand-in for a Flurry SDK internal: the publisher of app state events (ay).
package com.flurry.sdk;

public final class az extends m<ay> {
    public az() {
        super(az.class.getSimpleName());
    }
}
