package com.flurry.sdk;

import com.syvolor.qrscanner.StringDecryptor;

final class bn$5 extends dy {
    final bn val$d;
    final int val$a;
    final String val$b;
    final String val$c;

    bn$5(bn uploader, int responseCode, String blockKey, String key) {
        super();
        this.val$d = uploader;
        this.val$a = responseCode;
        this.val$b = blockKey;
        this.val$c = key;
    }

    @Override
    public final void a() {
        if (this.val$d.h != null) {
            if (this.val$a == 200) {
                this.val$d.h.a();
            } else {
                this.val$d.h.b();
            }
        }
        if (!this.val$d.j.a(this.val$b, this.val$c)) {
            cy.a(6, this.val$d.a, StringDecryptor.decrypt("") + this.val$b);
        }
        if (!this.val$d.i.remove(this.val$b)) {
            cy.a(6, this.val$d.a,
                    StringDecryptor.decrypt("") + this.val$b + StringDecryptor.decrypt(""));
        }
    }
}
