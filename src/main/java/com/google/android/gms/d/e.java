/*
 * Completion state of a task, set at most once with either a result or an exception. Each setter
 * takes the lock, marks c as complete and stores its value. The a variants assert through o.a that
 * nothing was set before, while the b variants return false instead. After releasing the lock,
 * each successful setter calls b.a() to drain pending entries.
 */
package com.google.android.gms.d;

import android.support.annotation.NonNull;

import com.google.android.gms.common.internal.o;
import com.syvolor.qrscanner.StringDecryptor;

import javax.annotation.concurrent.GuardedBy;

public final class e<TResult> extends a_2<TResult> {
    private final Object a = new Object();
    private final d<TResult> b = new d();
    @GuardedBy("mLock")
    private boolean c;
    @GuardedBy("mLock")
    private TResult d;
    @GuardedBy("mLock")
    private Exception e;

    e() {
    }

    @GuardedBy("mLock")
    private final void a() {
        // Fails through o.a once the task is complete; callers hold the lock, so this check and
        // the set that follows are atomic.
        o.a(!this.c, StringDecryptor.decrypt(""));
    }

    public final void a(TResult result) {
        synchronized(this.a) {
            this.a();
            this.c = true;
            this.d = result;
        }

        // The drain runs after the lock is released, so it never holds this task's lock.
        this.b.a();
    }

    public final boolean b(TResult result) {
        synchronized(this.a) {
            if(this.c) {
                return false;
            } else {
                this.c = true;
                this.d = result;
            }
        }

        this.b.a();
        return true;
    }

    public final void a(@NonNull Exception exception) {
        // A null exception is rejected through o.a before any state changes.
        o.a(exception, StringDecryptor.decrypt(""));
        synchronized(this.a) {
            this.a();
            this.c = true;
            this.e = exception;
        }

        this.b.a();
    }

    public final boolean b(@NonNull Exception exception) {
        o.a(exception, StringDecryptor.decrypt(""));
        synchronized(this.a) {
            if(this.c) {
                return false;
            } else {
                this.c = true;
                this.e = exception;
            }
        }

        this.b.a();
        return true;
    }
}
