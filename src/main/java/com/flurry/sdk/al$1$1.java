/*
 * Task run when an am provider update reaches al. It takes the provider's class name as al's
 * identifier just once, republishes al's state through e(), and calls h.b with k.
 */
package com.flurry.sdk;

final class al$1$1
        extends dy {
    final al$1 outer;
    final am providerInfo;

    al$1$1(al$1 outer, am providerInfo) {
        super();
        this.outer = outer;
        this.providerInfo = providerInfo;
    }

    @Override
    public final void a() {
        // Only the first matching update counts: once j is non-null every later update is skipped,
        // and the provider's a must equal that of am.a_2.
        if (this.outer.owner.j == null && this.providerInfo.a.equals(am.a_2.a)) {
            this.outer.owner.j = this.providerInfo.c.get().getClass().getName();
            this.outer.owner.e();
            // Passes k to h.b, the same call c() uses; the constructor handed k to h.a.
            this.outer.owner.h.b(this.outer.owner.k);
        }
    }
}
