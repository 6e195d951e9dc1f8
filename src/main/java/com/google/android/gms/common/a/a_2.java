/*
 * Holds a lazily created single instance and wraps service binding. A bind request whose explicit
 * target package is reported by c.b is refused before it reaches Context.bindService; any other
 * request is passed straight through with the caller's flags.
 */
package com.google.android.gms.common.a;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

import com.google.android.gms.common.util.c;
import com.syvolor.qrscanner.StringDecryptor;

import java.util.Collections;
import java.util.List;

public final class a_2 {
    private static final Object a = new Object();
    /**
     * Volatile so that the double-checked creation in a() publishes a fully built instance to
     * other threads.
     */
    private static volatile a_2 b;
    private static boolean c_3 = false;
    private final List<String> d = Collections.emptyList();
    private final List<String> e = Collections.emptyList();
    private final List<String> f = Collections.emptyList();
    private final List<String> g = Collections.emptyList();

    private a_2() {
    }

    public static a_2 a() {
        if (b == null) {
            synchronized (a) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (b == null) {
                    b = new a_2();
                }
            }
        }
        return b;
    }

    @SuppressLint({"UntrackedBindService"})
    public static void a(Context context, ServiceConnection serviceConnection) {
        context.unbindService(serviceConnection);
    }

    public static boolean a(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
        // An implicit intent has no component, so it skips the package check and goes to
        // bindService.
        ComponentName componentName = intent.getComponent();
        // The target package is checked before binding; a flagged package is not bound.
        if(componentName != null && c.b(context, componentName.getPackageName())) {
            Log.w(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            // Returning false matches what bindService reports when no binding was made, so
            // callers handle both cases the same way.
            return false;
        } else {
            return context.bindService(intent, serviceConnection, flags);
        }
    }

}
