/*
 * Turns an IBinder into an e. Null stays null, a local object that implements e under the queried
 * descriptor is used directly, and any other binder is wrapped in a g proxy that marshals the
 * calls.
 */
package com.google.android.gms.internal.a;

import android.os.IBinder;
import android.os.IInterface;

import com.syvolor.qrscanner.StringDecryptor;

public abstract class f extends b implements e {
    public static e a(IBinder binder) {
        if(binder == null) {
            return null;
        } else {
            IInterface localInterface = binder.queryLocalInterface(StringDecryptor.decrypt(""));
            return localInterface instanceof e ? (e)localInterface : new g(binder);
        }
    }
}
