// Stand-in for a Flurry SDK internal: what bg publishes (a: the app came to the foreground, b: the instant-app state then).
package com.flurry.sdk;

public final class bf {
    public final boolean a;
    public final ak b;

    public bf(boolean foreground, ak instantApp) {
        this.a = foreground;
        this.b = instantApp;
    }
}
