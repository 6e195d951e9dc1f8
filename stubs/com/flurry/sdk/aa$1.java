// Stand-in for a Flurry SDK internal: the session manager's subscriber to the instant-app state; it hands the state to aa's executor (aa$1$1).
package com.flurry.sdk;

final class aa$1 implements o<ak> {
    final aa owner;

    aa$1(aa owner) {
        this.owner = owner;
    }

    @Override
    public final void a(ak state) {
        owner.b(new aa$1$1(this, state));
    }
}
