/*
 * Defines the contract between a circuit screen and its presenter. View.loadCircuitView takes a
 * session number, the Exercise and an ExerciseRepository, which holds the current series through
 * setSerie and getSerie; getPresenter hands the presenter back.
 */
package com.obveria.trainingsdk.legacy;

/** A circuit's screen: its pages of exercises. */
public interface ExercisePresenter {
    void create();

    void resume();

    void pause();

    void stop();

    void destroy();

    void setFullscreenModeOn(boolean fullscreenModeOn);

    void onBackButtonClicked();

    void onContinueButtonClicked();

    interface View {
        void loadCircuitView(int session, Exercise exercise, ExerciseRepository repo);

        void showFirstPageView();

        void hideTabsView();

        void showTabsView();

        void showProgress();

        void hideProgress();

        ExercisePresenter getPresenter();

        void notifyBackButtonClicked();
    }
}
