// Stand-in for a Flurry SDK internal: bg's subscriber to the instant-app state; it hands each state to bg's executor (bg$2$1).
package com.flurry.sdk;

final class bg$2 implements o<ak> {
    final bg owner;

    bg$2(bg owner) {
        this.owner = owner;
    }

    @Override
    public final void a(ak state) {
        owner.b(new bg$2$1(this, state));
    }
}
