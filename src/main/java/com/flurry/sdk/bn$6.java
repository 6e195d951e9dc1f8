/*
 * Task for an upload that failed with a code other than 200 or 400. It reports failure to listener
 * h when one is set and drops the block key from the in-flight set i without calling j. As a
 * result, a later c() pass can pick that block up again.
 */
package com.flurry.sdk;

import android.util.Log;

import com.syvolor.qrscanner.StringDecryptor;

final class bn$6 extends dy {
    final bn uploader;
    final String blockKey;

    bn$6(bn uploader, String blockKey) {
        super();
        this.uploader = uploader;
        this.blockKey = blockKey;
    }

    @Override
    public final void a() {
        if (this.uploader.h != null) {
            this.uploader.h.b();
        }
        if (!this.uploader.i.remove(this.blockKey)) {
            cy.a(Log.ERROR, this.uploader.a,
                    StringDecryptor.decrypt("") + this.blockKey + StringDecryptor.decrypt(""));
        }
    }
}
