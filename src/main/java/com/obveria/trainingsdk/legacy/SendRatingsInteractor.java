package com.obveria.trainingsdk.legacy;

import com.obveria.trainingsdk.legacy.api.model.Ratings;

/** Sends the member's rating of the finished workout. */
public interface SendRatingsInteractor {

    void execute();

    boolean isRunning();

    void cancel();

    interface Callback {
        void onRatingsSuccess(Ratings ratings);

        void onRatingsError(String errorMessage);
    }
}
