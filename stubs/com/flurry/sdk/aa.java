// Stand-in for a Flurry SDK internal: the session manager. It takes the instant-app state once from its publisher (m),
// keeps it with the session (k), and knows whether a session is live (j) and since when (n).
package com.flurry.sdk;

public final class aa extends f {
    boolean j;
    ak k;
    final o<ak> l = new aa$1(this);
    final m<ak> m;
    long n;

    public aa(m<ak> instantAppState) {
        super(aa.class.getSimpleName(), ev.a(ev.a_2.a));
        this.m = instantAppState;
        this.m.a(l);
    }

    /** Starts the session. */
    static void startSession(aa manager) {
        manager.j = true;
        manager.n = System.currentTimeMillis();
    }

    /** Reports the session state to the log. */
    static void logSessionState(aa manager) {
        cy.a(3, aa.class.getSimpleName(), "session live: " + manager.j + " since " + manager.n
                + ", instant app: " + (manager.k == null ? null : manager.k.b));
    }
}
