package com.flurry.sdk;

import com.syvolor.qrscanner.StringDecryptor;

final class bn$6 extends dy {
    final bn val$b;
    final String val$a;

    bn$6(bn uploader, String blockKey) {
        super();
        this.val$b = uploader;
        this.val$a = blockKey;
    }

    @Override
    public final void a() {
        if (this.val$b.h != null) {
            this.val$b.h.b();
        }
        if (!this.val$b.i.remove(this.val$a)) {
            cy.a(6, this.val$b.a,
                    StringDecryptor.decrypt("") + this.val$a + StringDecryptor.decrypt(""));
        }
    }
}
