package com.obveria.nutrition.core;

import kotlinx.coroutines.CoroutineScope;

/**
 * Base of the presenters: holds the view and the executor's scope.
 */
public abstract class Presenter<V> {

    private final Executor executor;
    private final V view;

    public Presenter(Executor executor, V view) {
        this.executor = executor;
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public CoroutineScope getScope() {
        return executor.getScope();
    }

    public abstract void attach();

    public abstract void detach();

    /** What every presenter's view does: show and hide the progress while a call runs. */
    public interface View {
        void showProgressView();

        void hideProgressView();
    }
}
