// Stand-in for a Flurry SDK internal: bn's task that keeps a new payload as a cached block.
package com.flurry.sdk;

final class bn$2 extends dy {
    final bn this$0;
    final byte[] val$a;
    final String val$b;
    final String val$c;

    bn$2(bn uploader, byte[] payload, String apiKey, String sessionId) {
        this.this$0 = uploader;
        this.val$a = payload;
        this.val$b = apiKey;
        this.val$c = sessionId;
    }

    @Override
    public final void a() {
        this$0.b(val$a, val$b, val$c);
    }
}
