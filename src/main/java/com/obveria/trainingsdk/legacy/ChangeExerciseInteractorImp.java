/*
 * Requests an alternative exercise for one workout detail and reports the result to
 * VirtualPtTrainPresenterImp. run builds the Retrofit call from a SwitchExerciseRequest, runs it
 * synchronously, and posts either success with the new exercise and detailId or an error message
 * through mMainThread. The volatile call and cancelled fields are shared with cancel, which may
 * run on another thread before or after run creates the call.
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

public class ChangeExerciseInteractorImp extends AbstractInteractor implements ChangeExerciseInteractor {

    private  static  final  String TAG = ChangeExerciseInteractorImp.class.getSimpleName();


    /**
     * Receives the outcome only through tasks posted to mMainThread.
     */
    private final VirtualPtTrainPresenterImp callback;
    private final Api api;
    private final int workoutId;
    private final int detailId;
    private final String locale;
    private final String token;

    /**
     * volatile because cancel reads these on another thread while run writes them; call is null
     * until run sets it.
     */
    private volatile Call<Exercise> call;
    private volatile boolean cancelled;

    public ChangeExerciseInteractorImp(Executor threadExecutor, MainThread mainThread, VirtualPtTrainPresenterImp callback,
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
        // detailId is sent back with the exercise so the presenter can relate the result to its
        // request.
        mMainThread.post(() -> callback.onChangeExerciseSuccess(exercise, detailId));
    }

    @Override
    public void run() {
        SwitchExerciseRequest changeExerciseRequest = new SwitchExerciseRequest(workoutId, detailId);
        call = api.changeAlternativeExercise(token, locale, changeExerciseRequest);
        // Picks up a cancel that happened before the call was built; execute on a cancelled call
        // throws IOException, which the catch handles.
        if (cancelled) call.cancel();
        try {
            // Blocks until the server answers or the request fails.
            Response<Exercise> response = call.execute();
            // 400, 404, 500 and any other status share one error path carrying the HTTP message.
            switch (response.code()) {
                case 200:
                    postChangeExerciseSuccess(response.body());
                    break;
                case 400:
                case 404:
                case 500:
                default:
                    notifyError(response.message());
                    break;

            }
        } catch (IOException e) {
            // Cancellation shows up as an IOException. It is only logged; other failures are
            // reported to the presenter.
            if(call.isCanceled()) Log.d(TAG,"run: Call was cancelled");
            else notifyError(e.getMessage());
            // Printed whether the request was cancelled or failed.
            e.printStackTrace();
        }

    }

    @Override
    public void cancel() {
        // call is null until run assigns it; an early cancel is picked up by run via the flag.
        cancelled = true;
        if(call != null){
            call.cancel();
        }
    }

}
