package com.flurry.sdk;

final class bg$1$1
        extends dy {
    final bg$1 this$1;
    final ay val$a;

    bg$1$1(bg$1 outer, ay stateEvent) {
        super();
        this.this$1 = outer;
        this.val$a = stateEvent;
    }

    @Override
    public final void a() {
        bf detectionResult;
        if (this.val$a.e.equals(ba.a)) {
            detectionResult = new bf(true, this.this$1.this$0.b);
        } else {
            detectionResult = new bf(false, this.this$1.this$0.b);
        }
        this.this$1.this$0.a(detectionResult);
    }
}
