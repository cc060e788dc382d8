// Stand-in for the utility library's background runner.
package com.bytedance.common.utility.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class e {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private e() {
    }

    /** Runs the task off the calling thread. */
    public static void submitRunnable(Runnable task) {
        EXECUTOR.execute(task);
    }
}
