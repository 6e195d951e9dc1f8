// Stand-in for a Flurry SDK internal: the instant-app state that al publishes (a: runs as an instant app, b: its name or null).
package com.flurry.sdk;

public final class ak {
    public final boolean a;
    public final String b;

    public ak(boolean instantApp, String name) {
        this.a = instantApp;
        this.b = name;
    }
}
