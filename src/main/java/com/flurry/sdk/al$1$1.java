package com.flurry.sdk;

final class al$1$1
        extends dy {
    final al$1 this$1;
    final am val$a;

    al$1$1(al$1 outer, am providerInfo) {
        super();
        this.this$1 = outer;
        this.val$a = providerInfo;
    }

    @Override
    public final void a() {
        if (this.this$1.this$0.j == null && this.val$a.a.equals(am.a_2.a)) {
            this.this$1.this$0.j = this.val$a.c.get().getClass().getName();
            this.this$1.this$0.e();
            this.this$1.this$0.h.b(this.this$1.this$0.k);
        }
    }
}
