/*
 * Answers whether the running app is an instant app and caches one Boolean keyed by application
 * context. When j.i() holds it asks PackageManager; otherwise it probes for a class through the
 * context's class loader and treats the class's presence as the answer.
 */
package com.google.android.gms.common.b;

import android.content.Context;

import com.google.android.gms.common.util.j;
import com.syvolor.qrscanner.StringDecryptor;

public final class a_2 {
    private static Context a;
    private static Boolean b;

    // The result is cached for the last application context seen.
    public static synchronized boolean a(Context context) {
        synchronized(a_2.class) {
            Context applicationContext = context.getApplicationContext();
            // Recomputes when nothing is cached or when a different application context is passed
            // than the one stored.
            if(a == null || b == null || a != applicationContext) {
                // Cleared first, so a lookup that throws leaves no stale answer and the next call
                // tries again.
                b = null;
                if(j.i()) {
                    b = applicationContext.getPackageManager().isInstantApp();
                } else {
                    try {
                        context.getClassLoader().loadClass(StringDecryptor.decrypt(""));
                        b = true;
                    } catch(ClassNotFoundException e) {
                        b = false;
                    }
                }

                a = applicationContext;
                return b;
            } else {
                return b;
            }
        }
    }
}
