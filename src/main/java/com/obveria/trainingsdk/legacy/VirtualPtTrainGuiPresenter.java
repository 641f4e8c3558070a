/*
 * Contract between the guided workout screen and its presenter. The screen reports lifecycle, the
 * position the swiped list snaps to, button and action clicks, loaded exercise holders and back.
 * The presenter drives the list position, the duration text, the finish button title, exercise
 * replacement, timer removal and dialogs. It also navigates back to list mode or on to the rating
 * screen.
 */
package com.obveria.trainingsdk.legacy;

import java.util.ArrayList;
import java.util.List;

/** The guided workout: one exercise at a time, swiped. */
public interface VirtualPtTrainGuiPresenter {
    void create();

    void resume();

    void pause();

    void stop();

    void destroy();

    void onTrainingGuidedButtonClicked();

    /**
     * Receives the index of the item the swiped list settled on.
     */
    void onSnapPositionChange(int position);

    void onFinishButtonClicked();

    void onInfoActionClicked();

    void onMusicActionClicked();

    void onVirtualGuiLoad();

    void onChangeExerciseButtonClicked(int position);

    void onOpenCircuitClicked(Exercise exercise);

    void exerciseHoldersLoad(ArrayList<ExerciseAdapter.MyExerciseHolder> holders);

    void onBackPressed();

    void onFinishYes();

    interface View {
        void showData(List<Exercise> exercises, Summary summary, int currentItemPosition);

        /**
         * Takes the same seven values that VirtualPtTrainFragment.newInstance packs into its
         * arguments.
         */
        void goVirtualPtTrainActivity(Summary summary, List<Exercise> exercises, int session, int personalizedTrainingId,
                                      String sessionName, boolean isSessionAvailable, String fragmentId);

        void showFinishDialog();

        void updateDurationView(String duration);

        void updateFinishButtonTitleView(int idButton);

        void showListViewPosition(int position, boolean smooth);

        void showValuationView(int session, int personalizedTrainingId, String sessionName, String fragmentId);

        void changeExercise(Exercise exercise, int position);

        void finishTraing();

        void showProgress();

        void hideProgress();

        /**
         * Lets the presenter read the position the list currently shows.
         */
        int getCurrentListItemPosition();

        void showCircuitView(int session, Exercise exercise);

        void showInfoActionClick();

        void showMusicActionClick();

        void showNotAvailableDialog();

        void removeTimer();

        void removeLastTimer(int position);
    }
}
