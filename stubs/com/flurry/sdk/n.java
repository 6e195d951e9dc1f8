// Stand-in for a Flurry SDK internal: the SDK's core holder: the network state publisher (b) and the session manager (h, null until a session starts).
package com.flurry.sdk;

public final class n {
    private static n instance;
    public final at b = new at();
    public aa h;

    public static synchronized n a() {
        if (instance == null) {
            instance = new n();
        }
        return instance;
    }
}
