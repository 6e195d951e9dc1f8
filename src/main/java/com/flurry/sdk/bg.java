/*
 * Combines two sources for bf results. The constructor registers listener j on az and listener k
 * on al, and c() removes both after super.c(). The field b holds the latest ak, which stays null
 * until al first reports one.
 */
package com.flurry.sdk;

import com.syvolor.qrscanner.StringDecryptor;

public final class bg extends m<bf> {

    private az h;
    private al i;
    ak b;

    private o<ay> j = new bg$1(this);

    private o<ak> k = new bg$2(this);

    public bg(az h, al i) {
        super(StringDecryptor.decrypt(""));
        this.h = h;
        this.h.a(j);
        this.i = i;
        this.i.a(k);
    }

    @Override
    public final void c() {
        super.c();
        this.h.b(j);
        this.i.b(k);
    }
}
