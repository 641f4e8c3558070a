/*
 * Asks the backend for an alternative exercise for one detail of a circuit workout and passes the
 * outcome to CircuitPresenterImp. run builds a SwitchExerciseRequest from the two ids, executes
 * the Retrofit call synchronously, and posts either onChangeExerciseSuccess with the new exercise
 * and the detail id or onChangeExerciseError through mMainThread. cancel can arrive from another
 * thread at any time; the volatile call and cancelled fields let it stop the request whether it
 * comes before or after run has created the call.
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

public class ChangeExerciseCircuitInteractorImp extends AbstractInteractor implements ChangeExerciseInteractor {

    private  static  final  String TAG = ChangeExerciseCircuitInteractorImp.class.getSimpleName();


    /**
     * Receives both outcomes, always through mMainThread.post and never directly from run.
     */
    private final CircuitPresenterImp callback;
    private final Api api;
    private final String locale;
    private final String token;

    private final int workoutId;
    private final int detailId;

    /**
     * Written by run and read by cancel on another thread, hence volatile; stays null until run
     * builds the request.
     */
    private volatile Call<Exercise> call;
    private volatile boolean cancelled;

    public ChangeExerciseCircuitInteractorImp(Executor threadExecutor, MainThread mainThread, CircuitPresenterImp callback,
                                              Api api, int workoutId, int detailId, String locale, String token) {
        super(threadExecutor, mainThread);
        this.callback = callback;
        this.api = api;
        this.workoutId = workoutId;
        this.detailId = detailId;
        this.token = token;
        this.locale = locale;

    }

    private void notifyError(String message) {
        mMainThread.post(() -> callback.onChangeExerciseError(message));
    }

    private void postChangeExerciseSuccess(Exercise exercise) {
        // detailId travels back with the exercise so the presenter can match the result to the
        // detail it asked about.
        mMainThread.post(() -> callback.onChangeExerciseSuccess(exercise, detailId));
    }

    @Override
    public void run() {
        SwitchExerciseRequest changeExerciseRequest = new SwitchExerciseRequest(workoutId, detailId);
        call = api.changeAlternativeExercise(token, locale, changeExerciseRequest);
        // Handles a cancel that came before the call existed: a call cancelled before execute
        // makes execute throw IOException, which the catch below handles.
        if (cancelled) call.cancel();
        try {
            // Blocks the running thread until the response arrives or the request fails.
            Response<Exercise> response = call.execute();
            // 200 posts success; any other status posts an error to the callback.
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
            // A cancelled call surfaces here as an IOException and is only logged; other failures
            // are posted to the presenter as an error.
            if(call.isCanceled()) Log.d(TAG,"run: Call was cancelled");
            else notifyError(e.getMessage());
            // Prints the trace for both cancelled and failed requests.
            e.printStackTrace();
        }

    }

    @Override
    public void cancel() {
        // call stays null until run has built it; an earlier cancel is picked up by run via the
        // flag.
        cancelled = true;
        if(call != null){
            call.cancel();
        }
    }


}
