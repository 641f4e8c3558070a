/*
 * Lazily created singleton that posts Runnables onto the main looper through one Handler.
 */
package com.obveria.trainingsdk.legacy.core;

import android.os.Handler;
import android.os.Looper;

/** The main thread of the app, through its looper. */
public class MainThreadImpl implements MainThread {

    private static MainThread sMainThread;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private MainThreadImpl() {
    }

    /**
     * The check is unsynchronized. The Handler is bound to the main looper whichever thread first
     * calls this, so results always land on the main thread.
     */
    public static MainThread getInstance() {
        if (sMainThread == null) {
            sMainThread = new MainThreadImpl();
        }
        return sMainThread;
    }

    @Override
    public void post(Runnable runnable) {
        mHandler.post(runnable);
    }
}
