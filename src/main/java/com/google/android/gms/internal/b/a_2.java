/*
 * Base for Binder client proxies. It keeps the remote IBinder and interface descriptor, builds
 * request parcels that start with that descriptor, and runs synchronous transactions that rethrow
 * remote exceptions.
 */
package com.google.android.gms.internal.b;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class a_2 implements IInterface {
    protected final IBinder a;
    private final String b;

    protected a_2(IBinder binder, String descriptor) {
        this.a = binder;
        this.b = descriptor;
    }

    // Request parcel that already carries the interface token.
    protected final Parcel m_() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.b);
        return parcel;
    }

    protected final Parcel a(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();

        Parcel result;
        try {
            this.a.transact(code, data, reply, 0);
            // readException rethrows any exception the remote side wrote into the reply, so
            // callers only ever receive successful replies.
            reply.readException();
            result = reply;
        } catch (RuntimeException e) {
            // On failure the reply is freed here; on success its ownership passes to the caller,
            // who must recycle it.
            reply.recycle();
            throw e;
        } finally {
            // The request is recycled in every case, so callers must not reuse data after this
            // call.
            data.recycle();
        }

        return result;
    }

    @Override
    public IBinder asBinder() {
        return this.a;
    }
}
