/*
 * Completion callback for the upload of one block. It reads the body and status code from the
 * finished dd request and reports every non-200 code to the uploader. Only 200 and 400 remove the
 * block; any other code only frees its in-flight slot.
 */
package com.flurry.sdk;

import android.util.Log;

import com.syvolor.qrscanner.StringDecryptor;

import java.net.HttpURLConnection;

final class bn$4 implements dd.a_2 {
    final bn uploader;
    final String blockKey;
    final String endpoint;
    final String key;

    bn$4(bn uploader, String blockKey, String endpoint, String key) {
        this.uploader = uploader;
        this.blockKey = blockKey;
        this.endpoint = endpoint;
        this.key = key;
    }

    @Override
    public final void a(dd request, Object result) {
        String response = (String) result;
        int responseCode = request.n;
        // Every code other than 200, including 400, goes to the subclass's error hook.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            this.uploader.b(new bn$4$1(this, responseCode, response));
        }
        // Only 200 and 400 count as final. For example, a 500 queues bn$6, which frees the block's
        // in-flight slot without deleting the block.
        if (responseCode != HttpURLConnection.HTTP_OK && responseCode != HttpURLConnection.HTTP_BAD_REQUEST) {
            cy.e(this.uploader.a, StringDecryptor.decrypt("") + this.endpoint);
            // the block stays stored and is sent again later
            this.uploader.b(new bn$6(this.uploader, this.blockKey));
            return;
        }
        cy.e(this.uploader.a, StringDecryptor.decrypt("") + this.endpoint);
        cy.a(Log.DEBUG, this.uploader.a,
                StringDecryptor.decrypt("") + this.blockKey + StringDecryptor.decrypt("") + responseCode);
        // For 200 or 400, bn$5 calls j.a on the block and frees its slot; b() then queues another
        // send pass, so further stored blocks go out.
        this.uploader.b(new bn$5(this.uploader, responseCode, this.blockKey, this.key));
        this.uploader.b();
    }
}
