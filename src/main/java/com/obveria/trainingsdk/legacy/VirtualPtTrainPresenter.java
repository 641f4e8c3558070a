/*
 * Contract for list mode, implemented on the view side by VirtualPtTrainFragment. The fragment
 * forwards its lifecycle, button clicks, adapter callbacks and back to the presenter. The
 * presenter answers with showData, single-row changes, dialogs, and navigation to guided mode or
 * to the rating screen.
 */
package com.obveria.trainingsdk.legacy;

import java.util.List;

/** The workout as a list of its exercises. */
public interface VirtualPtTrainPresenter {
    void create();

    void resume();

    void pause();

    void stop();

    void destroy();

    void onTrainingGuidedButtonClicked();

    void onFinishButtonClicked();

    void onInfoActionClicked();

    void onMusicActionClicked();

    void onBackPressed();

    void onChangeExerciseButtonClicked(int position);

    /**
     * VirtualPtTrainFragment calls this once its ExerciseAdapter reports that the row holders are
     * loaded.
     */
    void onAdapterViewHoldersLoaded();

    void onOpenCircuitClicked(Exercise exercise);

    interface View {
        void showData(List<Exercise> exercises, Summary summary);

        void goVirtualPtTrainGuiActivity(Summary summary, List<Exercise> exercises, int session, int personalizedTrainingId,
                                         String sessionName, boolean isSessionAvailable);

        void goVirtualPtValoration(int session, int personalizedTrainingId, String sessionName, String fragmentId);

        void showFinishDialog();

        void changeExercise(Exercise exercise, int position);

        void showProgress();

        void showCircuitView(int session, Exercise exercise);

        void showInfoActionView();

        void showMusicActionView();

        void showNotAvailableDialog();
    }
}
