// Stand-in for a Play services internal: parcel helpers (a: reads a boolean, b: writes the boolean true).
package com.google.android.gms.internal.a;

import android.os.Parcel;

public final class c {
    public static boolean a(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    public static void b(Parcel parcel) {
        parcel.writeInt(1);
    }
}
