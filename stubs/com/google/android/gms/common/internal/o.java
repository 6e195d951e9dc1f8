// Stand-in for a Play services internal: precondition checks (a(boolean, msg): IllegalStateException when false;
// a(object, msg): NullPointerException when null, else the object).
package com.google.android.gms.common.internal;

public final class o {
    public static void a(boolean state, Object message) {
        if (!state) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static <T> T a(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
