/*
 * Drives the plain training screen. The constructor reads the session data straight from the
 * fragment's argument bundle, using the same keys that VirtualPtTrainGuiAFragment.newInstance
 * writes. actionInProgress blocks repeat navigation and change-exercise requests. It is cleared on
 * resume, on pause and in both interactor callbacks, so a blocked button works again once the
 * screen comes back.
 */
package com.obveria.trainingsdk.legacy;

import android.widget.Toast;

import com.obveria.trainingsdk.TrainingSdk;
import com.obveria.trainingsdk.data.ApplicationAuthTokenSp;
import com.obveria.trainingsdk.legacy.api.ApiService;
import com.obveria.trainingsdk.legacy.core.AbstractPresenter;
import com.obveria.trainingsdk.legacy.core.Executor;
import com.obveria.trainingsdk.legacy.core.MainThread;

import java.util.List;

public class VirtualPtTrainPresenterImp extends AbstractPresenter implements VirtualPtTrainPresenter, ChangeExerciseInteractor.Callback {

    private static final String TAG = "VirtualPtTrainPresenterImp";


    private VirtualPtTrainFragment view;
    private Summary summary;
    private int session;
    private int personalizedTrainId;
    private List<Exercise> exercises;
    private String sessionName;
    private boolean actionInProgress = false;
    private boolean isAvailable;
    private String tag;
    private ChangeExerciseInteractor changeExerciseInteractor;

    public VirtualPtTrainPresenterImp(Executor executor,
                                      MainThread mainThread,
                                      VirtualPtTrainFragment view,
                                      VirtualPtTrainRepository virtualPtTrainRepository) {
        super(executor, mainThread);
        this.view = view;
        // The fragment must have arguments before the presenter is built, or getArguments returns
        // null. The Serializable casts throw if a stored value has a different type.
        summary = (Summary) view.getArguments().getSerializable("sumario");
        session = view.getArguments().getInt("sesion");
        personalizedTrainId = view.getArguments().getInt("personalizado");
        exercises = (List<Exercise>) view.getArguments().getSerializable("ejercicios");
        sessionName = view.getArguments().getString("nombre_sesion");
        isAvailable = view.getArguments().getBoolean("disponible");
        tag = view.getArguments().getString("tag");
    }


    @Override
    public void resume() {
        // Clears the guard left set by any navigation, so the buttons respond again after the
        // screen returns.
        actionInProgress = false;
        view.showData(exercises, summary);
    }

    @Override
    public void pause() {
        actionInProgress = false;
        if (changeExerciseInteractor != null && changeExerciseInteractor.isRunning())
            changeExerciseInteractor.cancel();
    }

    @Override
    public void create() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void onTrainingGuidedButtonClicked() {
        // Navigating to the guided screen leaves the guard set until the next resume or pause.
        if (!actionInProgress) {
            actionInProgress = true;
            view.goVirtualPtTrainGuiActivity(summary, exercises, session, personalizedTrainId, sessionName, isAvailable);
        }
    }

    @Override
    public void onFinishButtonClicked() {
        // Both branches leave the guard set, so even after the not-available dialog, further taps
        // are ignored until the next pause or resume.
        if (!actionInProgress) {
            actionInProgress = true;
            if (isAvailable)
                view.goVirtualPtValoration(session, personalizedTrainId, sessionName, "Virtual PT Valuation");
            else
                view.showNotAvailableDialog();
        }
    }

    @Override
    public void onInfoActionClicked() {
        view.showInfoActionView();
    }

    @Override
    public void onMusicActionClicked() {
        view.showMusicActionView();
    }

    @Override
    public void onBackPressed() {
        view.showFinishDialog();
    }

    @Override
    public void onChangeExerciseButtonClicked(int position) {
        if (!actionInProgress) {
            actionInProgress = true;
            // Uses the non-guided interactor with the same inputs as the guided presenter:
            // session, position, language code and user token. Its result comes back through the
            // two callbacks below.
            changeExerciseInteractor = new ChangeExerciseInteractorImp(mExecutor,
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
    public void onAdapterViewHoldersLoaded() {

    }

    @Override
    public void onOpenCircuitClicked(Exercise exercise) {
        view.showProgress();
        view.showCircuitView(session, exercise);
    }

    @Override
    public void onChangeExerciseSuccess(Exercise exercise, int position) {
        actionInProgress = false;
        view.changeExercise(exercise, position);
    }

    @Override
    public void onChangeExerciseError(String errorMessage) {
        actionInProgress = false;
        Toast.makeText(view.getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
    }
}
