package com.flurry.sdk;

import com.syvolor.qrscanner.StringDecryptor;

final class bn$4 implements dd.a_2 {
    final bn this$0;
    final String val$a;
    final String val$b;
    final String val$c;

    bn$4(bn uploader, String blockKey, String endpoint, String key) {
        this.this$0 = uploader;
        this.val$a = blockKey;
        this.val$b = endpoint;
        this.val$c = key;
    }

    @Override
    public final void a(dd request, Object result) {
        String response = (String) result;
        int responseCode = request.n;
        if (responseCode != 200) {
            this.this$0.b(new bn$4$1(this, responseCode, response));
        }
        if (responseCode != 200 && responseCode != 400) {
            cy.e(this.this$0.a, StringDecryptor.decrypt("") + this.val$b);
            // the block stays stored and is sent again later
            this.this$0.b(new bn$6(this.this$0, this.val$a));
            return;
        }
        cy.e(this.this$0.a, StringDecryptor.decrypt("") + this.val$b);
        cy.a(3, this.this$0.a,
                StringDecryptor.decrypt("") + this.val$a + StringDecryptor.decrypt("") + responseCode);
        this.this$0.b(new bn$5(this.this$0, responseCode, this.val$a, this.val$c));
        this.this$0.b();
    }
}
