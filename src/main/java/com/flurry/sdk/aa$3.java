package com.flurry.sdk;

public final class aa$3
        extends dy {
    final aa val$a;

    public aa$3(aa manager) {
        super();
        this.val$a = manager;
    }

    @Override
    public final void a() {
        aa.access$3200(this.val$a);
        aa.access$2900(this.val$a);
    }
}
