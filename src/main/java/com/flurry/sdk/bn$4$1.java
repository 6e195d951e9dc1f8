package com.flurry.sdk;

final class bn$4$1 extends dy {
    final bn$4 this$1;
    final int val$a;
    final String val$b;

    bn$4$1(bn$4 outer, int responseCode, String response) {
        super();
        this.this$1 = outer;
        this.val$a = responseCode;
        this.val$b = response;
    }

    @Override
    public final void a() {
        this.this$1.this$0.a(this.val$a, bn.access$2300(this.val$b), this.this$1.val$a);
    }
}
