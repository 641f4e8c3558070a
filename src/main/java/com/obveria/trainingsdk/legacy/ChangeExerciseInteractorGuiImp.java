/*
 * Fetches an alternative exercise for one workout detail on behalf of
 * VirtualPtTrainGuiPresenterImp. run creates the Retrofit call from a SwitchExerciseRequest,
 * executes it synchronously, and posts success with the returned exercise and detailId, or an
 * error message, through mMainThread, so the presenter is called only from posted tasks. cancel
 * and run share the volatile call and cancelled fields, which lets cancel stop the request whether
 * it runs before or after run creates the call.
 */
package com.obveria.trainingsdk.legacy;

import android.util.Log;

import com.obveria.trainingsdk.domain.model.SwitchExerciseRequest;
import com.obveria.trainingsdk.legacy.api.Api;
import com.obveria.trainingsdk.legacy.core.AbstractInteractor;
import com.obveria.trainingsdk.legacy.core.Executor;
import com.obveria.trainingsdk.legacy.core.MainThread;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class ChangeExerciseInteractorGuiImp extends AbstractInteractor implements ChangeExerciseInteractor {

    private static final String TAG = ChangeExerciseInteractorGuiImp.class.getSimpleName();
    /**
     * Callback target for both outcomes; it is never called directly from run, only from tasks
     * posted to mMainThread.
     */
    private final VirtualPtTrainGuiPresenterImp callback;
    private final Api api;
    private final int workoutId;
    private final int detailId;
    private final String locale;
    private final String token;
    /**
     * Visible across threads because cancel reads it while run writes it; null until run assigns
     * it.
     */
    private volatile Call<Exercise> call;
    private volatile boolean cancelled;

    public ChangeExerciseInteractorGuiImp(Executor threadExecutor, MainThread mainThread, VirtualPtTrainGuiPresenterImp callback,
                                          Api api, int workoutId, int detailId, String locale, String token) {
        super(threadExecutor, mainThread);
        this.callback = callback;
        this.api = api;
        this.workoutId = workoutId;
        this.detailId = detailId;
        this.locale = locale;
        this.token = token;
    }

    private void notifyError(String message) {
        mMainThread.post(() -> callback.onChangeExerciseError(message));
    }

    private void postChangeExerciseSuccess(Exercise exercise) {
        Log.d(TAG, "postRatingsSuccess: ");
        // Returns detailId with the exercise so the presenter can tell which detail the result
        // belongs to.
        mMainThread.post(() -> callback.onChangeExerciseSuccess(exercise, detailId));
    }

    @Override
    public void run() {
        SwitchExerciseRequest changeExerciseRequest = new SwitchExerciseRequest(workoutId, detailId);
        call = api.changeAlternativeExercise(token, locale, changeExerciseRequest);
        // Covers a cancel that landed before the call was created; execute on a cancelled call
        // throws IOException, handled in the catch.
        if (cancelled) call.cancel();
        try {
            // Synchronous: the running thread waits here for the response.
            Response<Exercise> response = call.execute();
            // 200 posts success; any other code posts an error to the presenter.
            switch (response.code()) {
                case 200:
                    postChangeExerciseSuccess(response.body());
                    break;
                case 400:
                    notifyError(response.message());
                    break;
                case 404:
                    notifyError(response.message());
                    break;
                default:
                    notifyError(response.message());
                    break;
            }
        } catch (IOException e) {
            // A cancelled or failed request ends here. A cancelled one is only logged; a failed one
            // posts an error.
            if (call.isCanceled()) Log.d(TAG, "run: Call was cancelled");
            else notifyError(e.getMessage());
            // Executed for both the cancelled and the failed path.
            e.printStackTrace();
        }
    }

    @Override
    public void cancel() {
        // Null before run has created the call; a cancel at that point is picked up by run via
        // the flag.
        cancelled = true;
        if (call != null) {
            call.cancel();
        }
    }
}
