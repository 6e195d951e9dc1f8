// Stand-in for a Flurry SDK internal: the executor factory. Each kind (a_2) gets one single-thread executor, so its tasks run in order.
package com.flurry.sdk;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ev {
    public enum a_2 { a, e }

    private static final Map<a_2, Executor> executors = new EnumMap<>(a_2.class);

    public static synchronized Executor a(final a_2 kind) {
        Executor executor = executors.get(kind);
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, "flurry-" + kind);
                    thread.setDaemon(true);
                    return thread;
                }
            });
            executors.put(kind, executor);
        }
        return executor;
    }
}
