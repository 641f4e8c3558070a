/*
 * Coordinates the parent screen that hosts a circuit's pages. Creating it resets the shared series
 * counter to 1, and each resume reloads the circuit view with the session, exercise and
 * repository. It also tracks fullscreen mode set by a child page presenter. Tabs are hidden when
 * fullscreen starts and restored when back is pressed in fullscreen.
 */
package com.obveria.trainingsdk.legacy;

import com.obveria.trainingsdk.legacy.core.AbstractPresenter;
import com.obveria.trainingsdk.legacy.core.Executor;
import com.obveria.trainingsdk.legacy.core.MainThread;

public class ExercisePresenterImp extends AbstractPresenter implements ExercisePresenter {
    private static final String TAG = "ExercisePresenterImp";
    private CircuitExerciseFragment view;
    private ExerciseRepository repository;
    private int session;
    private Exercise exercise;
    private boolean fullscreenModeOn = false;

    public ExercisePresenterImp(Executor mExecutor, MainThread mMainThread, CircuitExerciseFragment view, int session, Exercise exercise, ExerciseRepository repository) {
        super(mExecutor, mMainThread);
        this.view = view;
        this.repository = repository;
        this.session = session;
        this.exercise = exercise;
        // Every new presenter starts the circuit again from serie 1 in the shared store.
        repository.setSerie(1);

    }

    @Override
    public void create() {
    }

    @Override
    public void resume() {
        view.loadCircuitView(session, exercise, repository);

    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void setFullscreenModeOn(boolean fullscreenModeOn) {
        // The tabs are hidden whatever value is passed in.
        this.fullscreenModeOn = fullscreenModeOn;
        view.hideTabsView();
    }

    @Override
    public void onBackButtonClicked() {
        // Back is consumed only in fullscreen: tabs return and the view forwards the back event to
        // its page.
        if (fullscreenModeOn) {
            fullscreenModeOn = false;
            view.showTabsView();
            view.notifyBackButtonClicked();
        }
    }

    @Override
    public void onContinueButtonClicked() {
         view.showFirstPageView();
    }


}
