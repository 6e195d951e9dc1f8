// Stand-in for a Flurry SDK internal: the session manager's subscriber to the instant-app state; it hands the state to aa's executor (aa$1$1).
package com.flurry.sdk;

final class aa$1 implements o<ak> {
    final aa this$0;

    aa$1(aa owner) {
        this.this$0 = owner;
    }

    @Override
    public final void a(ak state) {
        this$0.b(new aa$1$1(this, state));
    }
}
