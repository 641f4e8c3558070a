package com.obveria.trainingsdk.legacy;

import android.util.Log;

import com.obveria.trainingsdk.legacy.api.Api;
import com.obveria.trainingsdk.legacy.api.model.Ratings;
import com.obveria.trainingsdk.legacy.api.model.SendRatingsBodyRequest;
import com.obveria.trainingsdk.legacy.core.AbstractInteractor;
import com.obveria.trainingsdk.legacy.core.Executor;
import com.obveria.trainingsdk.legacy.core.MainThread;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Sends a session rating to the API in one blocking Retrofit call and posts the result to the main
 * thread. It builds the request body from the personalised flag, rating, like value and date, then
 * calls the endpoint with a bearer token, locale and session id. Status 200 or 204 reports success
 * to the presenter; any other status, or a network failure, reports an error message. cancel can
 * abort the call while it is running.
 */
public class SendRatingsInteractorImp extends AbstractInteractor implements SendRatingsInteractor {
    private static final String TAG = SendRatingsInteractorImp.class.getSimpleName();
    private final Api api;
    private int session;
    private String token;
    private int like;
    private int personalized;
    private String date;
    private final VirtualPtValorationPresenterImp callback;
    private final int rating;
    /**
     * Assigned only inside run, so cancel before run starts has nothing to cancel.
     */
    private Call<Ratings> call;
    private String locale;

    public SendRatingsInteractorImp(Executor mExecutor, MainThread mMainThread,
                                    VirtualPtValorationPresenterImp callback,
                                    String locale,
                                    String token, Api api, int sesion, int like,
                                    int personalized, String date, int rating) {
        super(mExecutor, mMainThread);
        this.callback = callback;
        this.api = api;
        this.session = sesion;
        this.token = token;
        this.like = like;
        this.personalized = personalized;
        this.date = date;
        this.locale = locale;
        this.rating = rating;
    }


    @Override
    public void run() {
        SendRatingsBodyRequest sendRatingsBodyRequest = new SendRatingsBodyRequest();

        // The rating value is sent as the body's energy field and the personalised value as its
        // custom field.
        sendRatingsBodyRequest.setCustom(personalized);
        sendRatingsBodyRequest.setEnergy(rating);
        sendRatingsBodyRequest.setLike(like);
        sendRatingsBodyRequest.setDate(date);

        call = api.sendRatings("Bearer " + token, locale, session, sendRatingsBodyRequest);
        try {
            // execute() blocks the calling thread until the response arrives.
            Response<Ratings> response = call.execute();
            // 400, 404 and any other unexpected status report an error to the callback.
            switch (response.code()) {
                case 200:
                    Log.d(TAG, "run: Send Rating Interactor: Response: " + response.body());
                    postRatingsSuccess(response.body());
                    break;
                case 204:
                    // A 204 carries no content, so the success callback may receive a null body.
                    postRatingsSuccess(response.body());
                    break;
                case 400:
                case 404:
                    notifyError(response.message());
                    break;
                default:
                    notifyError(response.message());
                    break;
            }
        } catch (IOException e) {
            // Cancelling makes execute() throw IOException; a cancelled call is only logged,
            // while a network failure reaches the callback as an error.
            if (call.isCanceled()){
                Log.d(TAG, "run: Call was cancelled");
            } else {
                notifyError(e.getMessage());
            }
            e.printStackTrace();
        }
    }

    private void postRatingsSuccess(Ratings ratings) {
        // Callbacks are posted through mMainThread, so the presenter is called there rather than
        // on the worker thread.
        mMainThread.post(() -> callback.onRatingsSuccess(ratings));
    }

    @Override
    public void cancel() {
        // Does nothing when run has not yet created the call.
        if (call != null) {
            call.cancel();
        }
    }

    private void notifyError(String message) {
        mMainThread.post(() -> callback.onRatingsError(message));
    }
}
