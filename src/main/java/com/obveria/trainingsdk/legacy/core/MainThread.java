package com.obveria.trainingsdk.legacy.core;

/** Posts work to the main thread. */
public interface MainThread {
    void post(Runnable runnable);
}
