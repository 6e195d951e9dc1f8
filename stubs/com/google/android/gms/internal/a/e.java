// Stand-in for a Play services internal: the binder interface that f and g serve (a: a text, b and c: flags).
package com.google.android.gms.internal.a;

import android.os.IInterface;
import android.os.RemoteException;

public interface e extends IInterface {
    String a() throws RemoteException;

    boolean b() throws RemoteException;

    boolean c() throws RemoteException;
}
