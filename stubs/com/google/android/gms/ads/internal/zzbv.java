// Stand-in for a Google Mobile Ads internal: the registry of the SDK's services; zzeu() is the in-app preview link checker.
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.ln;

public final class zzbv {
    private static final ln linkChecker = new ln();

    public static ln zzeu() {
        return linkChecker;
    }
}
