// Stand-in for a Flurry SDK internal: the HTTP dispatcher; a(owner, request) runs the request on its thread pool.
package com.flurry.sdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ct {
    private static ct instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static synchronized ct a() {
        if (instance == null) {
            instance = new ct();
        }
        return instance;
    }

    public final void a(Object owner, dd request) {
        executor.execute(request);
    }
}
