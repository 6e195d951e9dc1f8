// Stand-in for a Play services internal: the base class of a Task.
package com.google.android.gms.d;

public abstract class a_2<TResult> {
}
