// Stand-in for a Play services internal: a listener told when a Task completes.
package com.google.android.gms.d;

interface c<TResult> {
    void a(a_2<TResult> task);
}
