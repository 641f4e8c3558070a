/*
 * Drives the guided exercise pager. It keeps the session data and the index of the item on screen,
 * and it updates the duration label and the finish button whenever the snapped item changes.
 * Pressing the button before the last item moves one step forward. On the last item it opens the
 * valuation screen if the session is available, and shows a warning dialog if not.
 * actionInProgress stops double taps from starting a second navigation or change-exercise request.
 * It is cleared on pause and by the change-exercise callbacks. After destroy the view reference is
 * null, so no later call may reach the view.
 */
package com.obveria.trainingsdk.legacy;

import android.widget.Toast;

import com.obveria.trainingsdk.TrainingSdk;
import com.obveria.trainingsdk.data.ApplicationAuthTokenSp;
import com.obveria.trainingsdk.legacy.api.ApiService;
import com.obveria.trainingsdk.legacy.core.AbstractPresenter;
import com.obveria.trainingsdk.legacy.core.Executor;
import com.obveria.trainingsdk.legacy.core.MainThread;

import java.util.ArrayList;
import java.util.List;

public class VirtualPtTrainGuiPresenterImp extends AbstractPresenter implements VirtualPtTrainGuiPresenter, ChangeExerciseInteractor.Callback {

    /**
     * Both ids are passed to updateFinishButtonTitleView. The fragment compares only against
     * FINISH_BTN_ID, so any other value hides the button.
     */
    public static final int FINISH_BTN_ID = 1;
    private static final int CONTINUE_BTN_ID = 0;
    private VirtualPtTrainGuiAFragment view;
    private int currentItemPosition = 0;
    private Summary summary;
    private int session;
    private int personalizedTrainingId;
    private List<Exercise> exercises;
    private String sessionName;
    private boolean actionInProgress = false;
    private boolean isAvailable;
    private String tag;
    /**
     * Set when the valuation screen opens or when pause happens on the last item. resume reads and
     * clears it to bring the finish button back.
     */
    private boolean valuationViewOpened = false;
    private ArrayList<ExerciseAdapter.MyExerciseHolder> myViewHolders = new ArrayList<>();
    private ChangeExerciseInteractor changeExerciseInteractor;

    public VirtualPtTrainGuiPresenterImp(Executor executor,
                                         MainThread mainThread,
                                         VirtualPtTrainGuiAFragment view,
                                         Summary summary, int session, int personalizedTrainingId,
                                         List<Exercise> exercises, String sessionName, boolean isAvailable, String tag) {
        super(executor, mainThread);
        this.view = view;
        this.summary = summary;
        this.session = session;
        this.personalizedTrainingId = personalizedTrainingId;
        this.exercises = exercises;
        this.sessionName = sessionName;
        this.isAvailable = isAvailable;
        this.tag = tag;
    }

    @Override
    public void resume() {
        // The flag is used only once. After a return from the valuation screen, the next resume
        // shows the finish button and clears the flag.
        if (valuationViewOpened) {
            valuationViewOpened = false;
            view.updateFinishButtonTitleView(FINISH_BTN_ID);
        } else {
            view.updateFinishButtonTitleView(CONTINUE_BTN_ID);
        }

        view.showData(exercises, summary, currentItemPosition);

        try {
            // The duration shown depends on the exercise. An exercise named "estiramientos" in any
            // letter case shows "0'". Otherwise its remaining time is shown if set, and the
            // summary duration if not. Any failure, such as an empty exercise list, is printed and
            // skipped.
            if (exercises.get(currentItemPosition).getNombre().equalsIgnoreCase("estiramientos")) {
                view.updateDurationView("0'");
            } else {
                if (exercises.get(currentItemPosition).getTiempoRestante() != null)
                    view.updateDurationView(exercises.get(currentItemPosition).getTiempoRestante());
                else
                    view.updateDurationView(summary.getDuracion());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pause() {
        actionInProgress = false;
        // With 5 exercises, pausing at index 4 sets the flag, so the next resume shows the finish
        // button.
        if (currentItemPosition == exercises.size() - 1) valuationViewOpened = true;
        if (changeExerciseInteractor != null && changeExerciseInteractor.isRunning())
            changeExerciseInteractor.cancel();

        view.removeLastTimer(currentItemPosition);
    }

    @Override
    public void create() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        // Timers are removed before the view reference is dropped, because removeTimer needs the
        // view.
        view.removeTimer();
        view = null;
    }

    @Override
    public void onTrainingGuidedButtonClicked() {
        // Passes the fixed id "Virtual PT Train" in place of the stored tag.
        view.goVirtualPtTrainActivity(summary, exercises, session, personalizedTrainingId, sessionName, isAvailable, "Virtual PT Train");
    }

    @Override
    public void onSnapPositionChange(int position) {
        currentItemPosition = position;

        String time;

        Exercise exercise = exercises.get(currentItemPosition);

        // Position 0 always shows the summary duration, even when its remaining time is set. For
        // example, position 2 with remaining time "12'" shows "12'".
        if (exercise.getTiempoRestante() != null && currentItemPosition != 0)
            time = exercise.getTiempoRestante();
        else time = summary.getDuracion();

        view.updateDurationView(time);

        // With 5 exercises only index 4 shows the finish button.
        if (currentItemPosition == exercises.size() - 1)
            view.updateFinishButtonTitleView(FINISH_BTN_ID);
        else view.updateFinishButtonTitleView(CONTINUE_BTN_ID);

        // The timer of the newly snapped item is removed, and only if that item's holder is bound.
        view.removeLastTimer(position);

    }


    @Override
    public void onFinishButtonClicked() {
        // From index 1 of 5 the index becomes 2 and the list scrolls smoothly. The later snap
        // callback sets the same index again.
        if (currentItemPosition < exercises.size() - 1) {
            currentItemPosition = currentItemPosition + 1;
            view.showListViewPosition(currentItemPosition, true);
        } else {
            if (!actionInProgress) {
                actionInProgress = true;
                if (isAvailable) {
                    // actionInProgress stays true after navigating and is cleared only by the next
                    // pause. The unavailable branch clears it at once, so the dialog can be shown
                    // again.
                    valuationViewOpened = true;
                    view.showValuationView(session, personalizedTrainingId, sessionName, tag);
                } else {
                    actionInProgress = false;
                    view.showNotAvailableDialog();
                }
            }

        }
    }

    @Override
    public void onInfoActionClicked() {
        view.showInfoActionClick();
    }

    @Override
    public void onMusicActionClicked() {
        view.showMusicActionClick();
    }

    @Override
    public void onVirtualGuiLoad() {
    }

    @Override
    public void onChangeExerciseButtonClicked(int position) {
        if (!actionInProgress) {
            actionInProgress = true;
            // A remote request replaces the exercise at this position, using the session, the
            // current language code and the stored user token. The result comes back through
            // onChangeExerciseSuccess or onChangeExerciseError, and pause cancels it while it is
            // running.
            changeExerciseInteractor =
                    new ChangeExerciseInteractorGuiImp(mExecutor,
                            mMainThread,
                            this,
                            new ApiService(),
                            session,
                            position,
                            TrainingSdk.config.getLanguage().getLanguageCode(),
                            new ApplicationAuthTokenSp(view.requireContext()).getUserToken());
            changeExerciseInteractor.execute();
        }
    }

    @Override
    public void onOpenCircuitClicked(Exercise exercise) {
        view.showProgress();
        view.showCircuitView(session, exercise);
    }

    @Override
    public void exerciseHoldersLoad(ArrayList<ExerciseAdapter.MyExerciseHolder> holders) {
        // The stored list is replaced, not added to, on each load.
        myViewHolders.clear();
        myViewHolders.addAll(holders);
    }

    @Override
    public void onBackPressed() {
        view.showFinishDialog();
    }

    @Override
    public void onChangeExerciseSuccess(Exercise exercise, int position) {
        actionInProgress = false;
        view.changeExercise(exercise, position);
    }

    @Override
    public void onFinishYes() {

        view.removeTimer();

        view.finishTraing();

    }

    @Override
    public void onChangeExerciseError(String errorMessage) {
        actionInProgress = false;
        // The toast needs a live view, because the fragment's activity supplies its context.
        Toast.makeText(view.getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
    }

}
