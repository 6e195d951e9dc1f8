// Stand-in for a Flurry SDK internal: bg's subscriber to app state events; it hands each event to bg's executor (bg$1$1).
package com.flurry.sdk;

final class bg$1 implements o<ay> {
    final bg owner;

    bg$1(bg owner) {
        this.owner = owner;
    }

    @Override
    public final void a(ay event) {
        owner.b(new bg$1$1(this, event));
    }
}
