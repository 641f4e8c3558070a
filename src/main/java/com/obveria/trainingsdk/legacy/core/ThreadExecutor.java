/*
 * Lazily created singleton that runs each interactor on a cached thread pool, which starts threads
 * as needed and reuses idle ones.
 */
package com.obveria.trainingsdk.legacy.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A pool of background threads for the interactors. */
public class ThreadExecutor implements Executor {

    private static volatile ThreadExecutor sThreadExecutor;
    private final ExecutorService mThreadPool = Executors.newCachedThreadPool();

    private ThreadExecutor() {
    }

    public static Executor getInstance() {
        if (sThreadExecutor == null) {
            sThreadExecutor = new ThreadExecutor();
        }
        return sThreadExecutor;
    }

    @Override
    public void execute(final AbstractInteractor interactor) {
        // run and onFinished share one worker thread. If run throws, onFinished is skipped, the
        // exception stays in the discarded Future, and mIsRunning remains true.
        mThreadPool.submit(() -> {
            interactor.run();
            interactor.onFinished();
        });
    }
}
