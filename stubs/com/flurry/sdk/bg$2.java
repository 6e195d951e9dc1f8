// Stand-in for a Flurry SDK internal: bg's subscriber to the instant-app state; it hands each state to bg's executor (bg$2$1).
package com.flurry.sdk;

final class bg$2 implements o<ak> {
    final bg this$0;

    bg$2(bg owner) {
        this.this$0 = owner;
    }

    @Override
    public final void a(ak state) {
        this$0.b(new bg$2$1(this, state));
    }
}
