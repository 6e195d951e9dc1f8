/*
 * Client proxy for e that sends each call as a synchronous Binder transaction through a_2, using
 * transaction codes 1, 2 and 6.
 */
package com.google.android.gms.internal.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.b.a_2;
import com.syvolor.qrscanner.StringDecryptor;

public final class g extends a_2 implements e {
    g(IBinder binder) {
        super(binder, StringDecryptor.decrypt(""));
    }

    @Override
    public final String a() throws RemoteException {
        // Code 1 sends only the interface token and reads one string from the reply, which is
        // recycled here because a_2.a hands ownership of the reply to the caller.
        Parcel parcel = this.a(1, this.m_());
        String value = parcel.readString();
        parcel.recycle();
        return value;
    }

    @Override
    public final boolean b() throws RemoteException {
        Parcel parcel = this.m_();
        // c.b writes into the request after the token, before it is sent with code 2.
        c.b(parcel);
        parcel = this.a(2, parcel);
        // c.a reads the boolean answer from the reply before the reply is freed.
        boolean result = c.a(parcel);
        parcel.recycle();
        return result;
    }

    @Override
    public final boolean c() throws RemoteException {
        Parcel parcel = this.a(6, this.m_());
        boolean result = c.a(parcel);
        parcel.recycle();
        return result;
    }
}
