// Stand-in for a Google Mobile Ads internal: a request to check an ad unit for in-app preview (a: context, c: ad unit id, d: type).
package com.google.android.gms.internal.ads;

import android.content.Context;

final class lg {
    final Context a;
    final String c;
    final String d;

    lg(Context context, String unitId, String type) {
        this.a = context;
        this.c = unitId;
        this.d = type;
    }
}
