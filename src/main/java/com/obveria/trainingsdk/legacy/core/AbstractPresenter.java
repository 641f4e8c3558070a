package com.obveria.trainingsdk.legacy.core;

/** Base of the player's presenters: the executor and main thread their interactors use. */
public abstract class AbstractPresenter {

    protected Executor mExecutor;
    protected MainThread mMainThread;

    public AbstractPresenter(Executor executor, MainThread mainThread) {
        mExecutor = executor;
        mMainThread = mainThread;
    }
}
