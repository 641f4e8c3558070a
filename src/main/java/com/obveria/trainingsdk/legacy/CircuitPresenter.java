/*
 * Defines the contract between a circuit exercise page and its presenter. The host forwards its
 * lifecycle steps and each button click to the presenter, which drives the page through View's
 * show, hide and update calls.
 */
package com.obveria.trainingsdk.legacy;

import java.util.List;

/** One exercise page of a circuit: its video, instructions and buttons. */
public interface CircuitPresenter {
    void create();

    void resume();

    void pause();

    void stop();

    void destroy();

    void onPlayButtonClicked();

    void onAlternativeButtonClicked();

    void onContinueButtonClicked();

    void onFinishButtonClicked();

    void onBackButtonClicked();

    void onFullScreenButtonClicked();

    /**
     * A float seconds value comes in here, and View's player and fullscreen calls send a video
     * string, a seconds value and a type string back out.
     */
    void onChangeSeconds(float seconds);

    interface View {
        void showFullscreenView(String video, float seconds, String type);

        void exitFullscreenMode(String video, float seconds, String type);

        void showAlternativeButton();

        void hideAlternativeButton();

        void updateCircuitTitleView(String title);

        void updateExerciseTitleView(String title);

        /**
         * Both instruction calls take lists of the legacy Instructions bean.
         */
        void updateExerciseIntructionsView(List<Instructions> instructions);

        void showExerciseImageContainerView();

        void hideExerciseImageContainerView();

        void showPlayerView(String video, float seconds, String type);

        void hidePlayerView();

        void showProgress();

        void hideProgress();

        void updateExerciseImageView(String url);

        void showExerciseInstructions(List<Instructions> instructions);

        void showFinishButton();

        void hideFinishButton();

        void showContinueButton();

        void hideContinueButton();

        void updateFinishButtonTitleView(String title);

        void updateCompletedTitleView(String title);

        /**
         * Unlike the on... methods, which the presenter receives, this is a call the presenter
         * makes on the page.
         */
        void notifyContinueButtonClicked();
    }
}
