/*
 * Runnable that checks a unit request off the calling thread. It reads the context, unit id and
 * type from the captured lg and asks the shared ln from zzbv.zzeu() whether they pass; on failure
 * it calls ln.a with both flags true. On success it branches on the verifier's string field a,
 * logging through kd.b and then calling ln.a with other flags or verifier.c. A value that matches
 * none of the three cases does nothing.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.zzbv;
import com.syvolor.qrscanner.StringDecryptor;

final class ll implements Runnable {
    private final lg a;

    ll(lg request) {
        this.a = request;
    }

    @Override
    public final void run() {
        lg request = this.a;
        ln verifier = zzbv.zzeu();
        Context context = request.a;
        String unitId = request.c;
        String type = request.d;
        if(!verifier.a(context, unitId, type)) {
            ln.a(context, StringDecryptor.decrypt(""), true, true);
        } else {
            if(StringDecryptor.decrypt("").equals(verifier.a)) {
                kd.b(StringDecryptor.decrypt(""));
                ln.a(context, StringDecryptor.decrypt(""), false, false);
            } else if(StringDecryptor.decrypt("").equals(verifier.a)) {
                kd.b(StringDecryptor.decrypt(""));
                verifier.c(context, unitId, type);
            } else if(StringDecryptor.decrypt("").equals(verifier.a)) {
                kd.b(StringDecryptor.decrypt(""));
                ln.a(context, StringDecryptor.decrypt(""), false, true);
            }
        }
    }
}
