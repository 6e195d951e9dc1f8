/*
 * Queued task run when a new ak state arrives. It logs the state's a value, stores the state on
 * the owning aa as k, logs the session state, then calls b on the owner's m with the owner's l.
 */
package com.flurry.sdk;

import com.syvolor.qrscanner.StringDecryptor;

final class aa$1$1
        extends dy {
    final aa$1 outer;
    final ak state;

    aa$1$1(aa$1 outer, ak state) {
        super();
        this.outer = outer;
        this.state = state;
    }

    @Override
    public final void a() {
        cy.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + this.state.a);
        this.outer.owner.k = this.state;
        aa.logSessionState(this.outer.owner);
        this.outer.owner.m.b(this.outer.owner.l);
    }
}
