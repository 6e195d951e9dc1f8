/*
 * Task run after an upload ends with 200 or 400. It tells the optional listener h whether the
 * upload succeeded, calls j.a with the block key and the owner key, and removes the block from the
 * in-flight set i.
 */
package com.flurry.sdk;

import android.util.Log;

import com.syvolor.qrscanner.StringDecryptor;

import java.net.HttpURLConnection;

final class bn$5 extends dy {
    final bn uploader;
    final int responseCode;
    final String blockKey;
    final String key;

    bn$5(bn uploader, int responseCode, String blockKey, String key) {
        super();
        this.uploader = uploader;
        this.responseCode = responseCode;
        this.blockKey = blockKey;
        this.key = key;
    }

    @Override
    public final void a() {
        if (this.uploader.h != null) {
            // Only 200 counts as success; a 400 reaches h.b, the same hook that bn$6 uses.
            if (this.responseCode == HttpURLConnection.HTTP_OK) {
                this.uploader.h.a();
            } else {
                this.uploader.h.b();
            }
        }
        // A false result from j.a is only logged; the in-flight entry is still removed below.
        if (!this.uploader.j.a(this.blockKey, this.key)) {
            cy.a(Log.ERROR, this.uploader.a, StringDecryptor.decrypt("") + this.blockKey);
        }
        // Removing the key frees a slot counted by bn.e(); a false return means the key was not in
        // flight.
        if (!this.uploader.i.remove(this.blockKey)) {
            cy.a(Log.ERROR, this.uploader.a,
                    StringDecryptor.decrypt("") + this.blockKey + StringDecryptor.decrypt(""));
        }
    }
}
