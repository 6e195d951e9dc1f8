/*
 * Task that turns an ay event into a bf result. The flag is true only when the event's e equals
 * ba.a, and it is paired with the owner's latest ak state b before being passed to the owner's a.
 */
package com.flurry.sdk;

final class bg$1$1
        extends dy {
    final bg$1 outer;
    final ay stateEvent;

    bg$1$1(bg$1 outer, ay stateEvent) {
        super();
        this.outer = outer;
        this.stateEvent = stateEvent;
    }

    @Override
    public final void a() {
        bf detectionResult;
        if (this.stateEvent.e.equals(ba.a)) {
            detectionResult = new bf(true, this.outer.owner.b);
        } else {
            detectionResult = new bf(false, this.outer.owner.b);
        }
        this.outer.owner.a(detectionResult);
    }
}
