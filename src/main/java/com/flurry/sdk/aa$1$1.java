package com.flurry.sdk;

import com.syvolor.qrscanner.StringDecryptor;

final class aa$1$1
        extends dy {
    final aa$1 this$1;
    final ak val$a;

    aa$1$1(aa$1 outer, ak state) {
        super();
        this.this$1 = outer;
        this.val$a = state;
    }

    @Override
    public final void a() {
        cy.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + this.val$a.a);
        this.this$1.this$0.k = this.val$a;
        aa.access$2900(this.this$1.this$0);
        this.this$1.this$0.m.b(this.this$1.this$0.l);
    }
}
