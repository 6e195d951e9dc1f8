package com.flurry.sdk;

import com.syvolor.qrscanner.StringDecryptor;

final class bg$2$1
        extends dy {
    final bg$2 this$1;
    final ak val$a;

    bg$2$1(bg$2 outer, ak state) {
        super();
        this.this$1 = outer;
        this.val$a = state;
    }

    @Override
    public final void a() {
        cy.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        this.this$1.this$0.b = this.val$a;
    }
}
