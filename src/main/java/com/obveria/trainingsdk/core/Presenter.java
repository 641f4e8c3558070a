package com.obveria.trainingsdk.core;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

/**
 * Base of the presenters: holds the view and the executor's scope.
 */
public abstract class Presenter<V extends Presenter.View> {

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

    /** A failed call ends the progress the view shows. */
    protected void handleFailure(Failure failure) {
        view.hideProgressView();
    }

    public abstract void attach();

    public abstract void detach();

    public interface View {
        /** The context the view is shown in; views that give none answer null. */
        default Context getViewContext() {
            return null;
        }

        void showProgressView();

        void hideProgressView();
    }
}
