// Stand-in for a Play services internal: the base of a binder stub (a Binder that is its own interface).
package com.google.android.gms.internal.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class b extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
