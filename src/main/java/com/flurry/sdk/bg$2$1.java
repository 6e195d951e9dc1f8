/*
 * Task that logs a message and stores the ak state received from al as the owning bg's b. bg$1$1
 * later pairs that stored value with each new bf result.
 */
package com.flurry.sdk;

import com.syvolor.qrscanner.StringDecryptor;

final class bg$2$1
        extends dy {
    final bg$2 outer;
    final ak state;

    bg$2$1(bg$2 outer, ak state) {
        super();
        this.outer = outer;
        this.state = state;
    }

    @Override
    public final void a() {
        cy.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        this.outer.owner.b = this.state;
    }
}
