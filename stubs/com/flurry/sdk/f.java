// Stand-in for a Flurry SDK internal: a task base that runs its dy runnables on an executor (b(dy) schedules).
package com.flurry.sdk;

import java.util.concurrent.Executor;

public class f {
    private final Executor executor;

    public f(String name, Executor executor) {
        this.executor = executor;
    }

    public final void b(dy task) {
        executor.execute(task);
    }
}
