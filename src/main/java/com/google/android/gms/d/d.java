/*
 * Keeps a lock-guarded queue of c entries and a flag that marks a drain in progress. a() removes
 * the entries one at a time, taking the lock for each poll, and clears the flag when the queue is
 * empty.
 */
package com.google.android.gms.d;

import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

final class d<TResult> {
    private final Object a = new Object();
    @GuardedBy("mLock")
    private Queue<c<TResult>> b;
    @GuardedBy("mLock")
    private boolean c;

    public final void a() {
        Queue<c<TResult>> pending;
        synchronized(this.a) {
            // The flag makes a concurrent caller return at once, so only one thread drains at a
            // time.
            if(this.b == null || this.c) {
                return;
            }

            this.c = true;
            pending = this.b;
        }

        // Empties the queue, then clears the flag.
        while(true) {
            c<TResult> next;
            synchronized(this.a) {
                next = pending.poll();
                if(next == null) {
                    this.c = false;
                    return;
                }
            }
        }
    }

}
