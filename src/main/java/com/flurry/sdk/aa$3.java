/*
 * Queued task that first starts the session on the given aa and then logs that aa's session state.
 */
package com.flurry.sdk;

public final class aa$3
        extends dy {
    final aa manager;

    public aa$3(aa manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void a() {
        aa.startSession(this.manager);
        aa.logSessionState(this.manager);
    }
}
