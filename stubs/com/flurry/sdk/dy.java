// Stand-in for a Flurry SDK internal: a safe runnable. run() calls a() and logs what it throws instead of passing it on.
package com.flurry.sdk;

import android.util.Log;

public abstract class dy implements Runnable {
    public abstract void a();

    @Override
    public final void run() {
        try {
            a();
        } catch (Throwable t) {
            Log.e("dy", "task failed", t);
        }
    }
}
