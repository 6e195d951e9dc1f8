// Stand-in for a Flurry SDK internal: bn's task that keeps a new payload as a cached block.
package com.flurry.sdk;

final class bn$2 extends dy {
    final bn uploader;
    final byte[] payload;
    final String apiKey;
    final String sessionId;

    bn$2(bn uploader, byte[] payload, String apiKey, String sessionId) {
        this.uploader = uploader;
        this.payload = payload;
        this.apiKey = apiKey;
        this.sessionId = sessionId;
    }

    @Override
    public final void a() {
        uploader.b(payload, apiKey, sessionId);
    }
}
