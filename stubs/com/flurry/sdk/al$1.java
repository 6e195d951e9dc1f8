// Stand-in for a Flurry SDK internal: al's subscriber to activity events; it hands each event to al's executor (al$1$1).
package com.flurry.sdk;

final class al$1 implements o<am> {
    final al owner;

    al$1(al owner) {
        this.owner = owner;
    }

    @Override
    public final void a(am event) {
        owner.b(new al$1$1(this, event));
    }
}
