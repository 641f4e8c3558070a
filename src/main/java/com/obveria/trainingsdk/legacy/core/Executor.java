package com.obveria.trainingsdk.legacy.core;

/** Runs interactors off the main thread. */
public interface Executor {
    void execute(AbstractInteractor interactor);
}
