/*
 * The producer side of a task: it creates and holds an e and forwards results and exceptions to
 * it. a(Exception) fails if the task is already complete, while b(Exception) returns false
 * instead.
 */
package com.google.android.gms.d;

import android.support.annotation.NonNull;

public final class b<TResult> {
    public final e<TResult> a;

    public b() {
        this.a = new e();
    }

    public final void a(TResult result) {
        this.a.a(result);
    }

    public final boolean b(@NonNull Exception exception) {
        return this.a.b(exception);
    }

    public final void a(@NonNull Exception exception) {
        this.a.a(exception);
    }

}
