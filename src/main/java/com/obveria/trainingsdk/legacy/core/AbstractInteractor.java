/*
 * Base of the background operations. execute marks the interactor running and hands it to the
 * executor, and ThreadExecutor then calls run and onFinished on one worker thread. cancel only
 * sets flags, and nothing here interrupts run.
 */
package com.obveria.trainingsdk.legacy.core;

/**
 * One background operation: {@link #execute()} runs {@link #run()} on the executor; results go
 * back through the main thread.
 */
public abstract class AbstractInteractor {

    protected Executor mThreadExecutor;
    protected MainThread mMainThread;

    /**
     * Both flags are volatile because execute and cancel write them on the caller's thread, while
     * onFinished writes them on the worker thread.
     */
    protected volatile boolean mIsCanceled;
    protected volatile boolean mIsRunning;

    public AbstractInteractor(Executor threadExecutor, MainThread mainThread) {
        mThreadExecutor = threadExecutor;
        mMainThread = mainThread;
    }

    public abstract void run();

    public void cancel() {
        mIsCanceled = true;
        mIsRunning = false;
    }

    public boolean isRunning() {
        return mIsRunning;
    }

    public boolean isCanceled() {
        return mIsCanceled;
    }

    /**
     * Also clears mIsCanceled, so after the run ends, a cancel that arrived earlier no longer
     * shows.
     */
    public void onFinished() {
        mIsRunning = false;
        mIsCanceled = false;
    }

    public void execute() {
        mIsRunning = true;
        mThreadExecutor.execute(this);
    }
}
