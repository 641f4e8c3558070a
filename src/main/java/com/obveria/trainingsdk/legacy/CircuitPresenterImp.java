/*
 * Drives one page of an exercise circuit: it fills the page's view from an Exercise, or shows the
 * circuit-completed state when the page holds the final placeholder exercise. It also plays the
 * exercise video, swaps in an alternative exercise through ChangeExerciseInteractor, and moves
 * between series. The series counter lives in ExerciseRepository, so every page of the circuit
 * reads and advances the same value. Playback position arrives through onChangeSeconds and is
 * reused when entering or leaving fullscreen. Vimeo links are resolved to a stream URL
 * asynchronously, and the result is posted back through a main-looper Handler.
 */
package com.obveria.trainingsdk.legacy;

import android.os.Handler;

import com.ct7ct7ct7.androidvimeoplayer.vimeoextractor.OnVimeoExtractionListener;
import com.ct7ct7ct7.androidvimeoplayer.vimeoextractor.VimeoExtractor;
import com.ct7ct7ct7.androidvimeoplayer.vimeoextractor.VimeoVideo;
import com.obveria.trainingsdk.R;
import com.obveria.trainingsdk.TrainingSdk;
import com.obveria.trainingsdk.data.ApplicationAuthTokenSp;
import com.obveria.trainingsdk.legacy.api.ApiService;
import com.obveria.trainingsdk.legacy.core.AbstractPresenter;
import com.obveria.trainingsdk.legacy.core.Executor;
import com.obveria.trainingsdk.legacy.core.FragmentUtils;
import com.obveria.trainingsdk.legacy.core.MainThread;

/**
 * Presenter that manages the logic of the circuit main page view
 */
public class CircuitPresenterImp extends AbstractPresenter implements CircuitPresenter, ChangeExerciseInteractor.Callback {
    private static final String TAG = "CircuitPresenterImp";
    private CircuitPageFragment view;
    private Exercise exercise;
    private ChangeExerciseInteractor changeExerciseInteractor;
    /**
     * Set when fullscreen is entered; onBackButtonClicked acts only while it is true and clears
     * it.
     */
    private boolean fullscreenModeOn;
    /**
     * Last playback position reported by the player, in seconds; reset to 0 when an alternative
     * exercise is requested.
     */
    private float seconds = 0.0f;
    private Handler handlerInMainThread;
    private ExerciseRepository repository;
    private int session;
    private String title;
    private int series;

    public CircuitPresenterImp(Executor mExecutor, MainThread mMainThread, CircuitPageFragment view, int session, String title, Exercise exercise, int series, ExerciseRepository repository) {
        super(mExecutor, mMainThread);
        this.view = view;
        this.session = session;
        this.title = title;
        this.exercise = exercise;
        this.series = series;
        this.repository = repository;
        // The view is drawn on the activity's main looper, so Vimeo results are posted to this
        // handler before touching the view.
        handlerInMainThread = new Handler(view.requireActivity().getMainLooper());
    }

    @Override
    public void create() {

    }

    @Override
    public void resume() {
        // The final placeholder page carries id -1, so it takes the else branch and shows the
        // completion state instead of an exercise.
        if (exercise != null && exercise.getId() != -1) {
            view.updateExerciseTitleView(exercise.getNombre());
            view.updateExerciseImageView(exercise.getImagen());
            if (series > 1) {
                // Multi-series circuits show progress such as "2/3 <series label>" when the stored
                // serie is 2 and series is 3.
                view.updateCircuitTitleView(String.format("%s/%s %s", repository.getSerie(), series, view.getString(R.string.training_circuit_series)));
            } else {
                view.updateCircuitTitleView(title);
            }
            if (exercise.getEjerciciosAlternativos() != null && !exercise.getEjerciciosAlternativos().isEmpty()) {
                view.showAlternativeButton();
            } else {
                view.hideAlternativeButton();
            }
            view.showExerciseInstructions(exercise.getIntruciones());
        } else {
            // With no series, or on the last one, the circuit is complete. Otherwise the finish
            // button offers exit and the title announces the next serie, e.g. stored serie 1
            // becomes "2 <serie label>".
            if (series == 0) {
                view.hideFinishButton();
                view.updateCompletedTitleView(String.format("%s %s", title, view.getString(R.string.training_circuit_completed)));
            } else {
                if (repository.getSerie() == series) {
                    view.hideFinishButton();
                    view.updateCompletedTitleView(String.format("%s %s", title, view.getString(R.string.training_circuit_completed)));
                } else {
                    view.showFinishButton();
                    view.updateFinishButtonTitleView(view.getString(R.string.training_circuit_exit));
                    view.updateCompletedTitleView(String.format("%s %s", repository.getSerie() + 1, view.getString(R.string.training_circuit_serie)));
                }
            }
        }
    }

    @Override
    public void pause() {
        // Cancels any alternative-exercise request still in flight, so its callback does not
        // update a paused page.
        if (changeExerciseInteractor != null && changeExerciseInteractor.isRunning()) {
            changeExerciseInteractor.cancel();
        }
    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        // Async callbacks check for this null before using the view.
        view = null;
    }

    @Override
    public void onPlayButtonClicked() {
        // YouTube links go straight to the player; Vimeo links must first be resolved to a stream
        // URL. Any other provider leaves the image hidden and shows no player.
        view.hideExerciseImageContainerView();
        switch (exercise.getVideo().getProveedor()) {
            case "youtube":
                view.showPlayerView(exercise.getVideo().getEnlace(), 0, exercise.getVideo().getProveedor());
                break;
            case "vimeo":
                fetchVimeoUrl(exercise.getVideo().getEnlace(), 0, false);
                break;
        }

    }

    @Override
    public void onAlternativeButtonClicked() {
        seconds = 0;
        view.hidePlayerView();
        view.showExerciseImageContainerView();
        // The request identifies the exercise slot by session and detail id, in the configured
        // language and with the stored user token; the result comes back through
        // onChangeExerciseSuccess or onChangeExerciseError.
        changeExerciseInteractor = new ChangeExerciseCircuitInteractorImp(mExecutor, mMainThread,
                this, new ApiService(), session,
                exercise.getDetailId(), TrainingSdk.config.getLanguage().getLanguageCode(),
                new ApplicationAuthTokenSp(view.requireContext()).getUserToken());
        changeExerciseInteractor.execute();
    }

    @Override
    public void onContinueButtonClicked() {
        // On the last serie, or when there are no series, the page is closed. Otherwise the shared
        // counter advances by one before the view is told to continue.
        if (repository.getSerie() == series) {
            FragmentUtils.cleanLastFragment(view);
        } else if (series == 0) {
            FragmentUtils.cleanLastFragment(view);
        } else {
            repository.setSerie(repository.getSerie() + 1);
            view.notifyContinueButtonClicked();
        }
    }

    @Override
    public void onFinishButtonClicked() {
        FragmentUtils.cleanLastFragment(view);
    }

    @Override
    public void onBackButtonClicked() {
        if (fullscreenModeOn) {
            fullscreenModeOn = false;
            // Playback resumes in the normal view from the last reported position.
            view.exitFullscreenMode(exercise.getVideo().getEnlace(), seconds, exercise.getVideo().getProveedor());
        }
    }

    @Override
    public void onFullScreenButtonClicked() {
        fullscreenModeOn = true;
        switch (exercise.getVideo().getProveedor()) {
            case "youtube":
                view.showFullscreenView(exercise.getVideo().getEnlace(), seconds, exercise.getVideo().getProveedor());
                break;
            case "vimeo":
                // The Vimeo path truncates the position to whole seconds, e.g. 12.7 becomes 12.
                fetchVimeoUrl(exercise.getVideo().getEnlace(), (int) seconds, true);
                break;
        }
        ((CircuitExerciseFragment) view.getParentFragment()).getPresenter().setFullscreenModeOn(true);
    }

    @Override
    public void onChangeSeconds(float seconds) {
        this.seconds = seconds;
    }

    @Override
    public void onChangeExerciseSuccess(Exercise exercise, int exercisePosition) {
        // A returned exercise with id 0 is ignored, and the current exercise stays on screen.
        if (exercise.getId() != 0) {
            this.exercise = exercise;
            view.updateExerciseTitleView(exercise.getNombre());
            view.updateExerciseImageView(exercise.getImagen());
            view.updateExerciseIntructionsView(exercise.getIntruciones());
        }
    }

    @Override
    public void onChangeExerciseError(String error) {

    }

    /**
     * Resolves a Vimeo id to a playable stream and shows it, either inline or fullscreen, starting
     * at the given second.
     */
    private void fetchVimeoUrl(String videoId, int seconds, boolean fullscreenMode) {
        OnVimeoExtractionListener onVimeoExtractionListener = new OnVimeoExtractionListener() {
            @Override
            public void onSuccess(VimeoVideo video) {
                handlerInMainThread.post(() -> {
                    // The page may have been destroyed while the extraction ran.
                    if (view == null) {
                        return;
                    }
                    // Use the last stream listed
                    String key = null;
                    // Iterating the whole key set leaves key holding whichever entry the map
                    // yields last; an empty map leaves it null and nothing is shown.
                    for (String temp : video.getStreams().keySet()) {
                        key = temp;
                    }
                    if (key != null) {
                        String streamUrl = video.getStreams().get(key);
                        if (!fullscreenMode) {
                            view.showPlayerView(streamUrl, seconds, exercise.getVideo().getProveedor());
                        } else {
                            view.showFullscreenView(streamUrl, seconds, exercise.getVideo().getProveedor());

                        }
                    }
                });
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        };
        VimeoExtractor.getInstance().fetchVideoWithIdentifier(videoId, null, onVimeoExtractionListener);
    }


}
