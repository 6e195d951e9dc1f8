/*
 * Task that hands a non-200 HTTP response to the uploader's abstract a. It passes the status code,
 * the message parsed by bn.responseMessage, and the block key.
 */
package com.flurry.sdk;

final class bn$4$1 extends dy {
    final bn$4 outer;
    final int responseCode;
    final String response;

    bn$4$1(bn$4 outer, int responseCode, String response) {
        super();
        this.outer = outer;
        this.responseCode = responseCode;
        this.response = response;
    }

    @Override
    public final void a() {
        this.outer.uploader.a(this.responseCode, bn.responseMessage(this.response), this.outer.blockKey);
    }
}
