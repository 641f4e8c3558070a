/*
 * Retrofit interface for the player's server calls. Each method returns a Call, which sends
 * nothing until it is executed or enqueued. Every call puts the caller's token in the
 * Authorization header.
 */
package com.obveria.trainingsdk.legacy.api;

import com.obveria.trainingsdk.domain.model.SwitchExerciseRequest;
import com.obveria.trainingsdk.legacy.Exercise;
import com.obveria.trainingsdk.legacy.api.model.Ratings;
import com.obveria.trainingsdk.legacy.api.model.SendRatingsBodyRequest;
import com.obveria.trainingsdk.legacy.api.model.SendWexerVideoFinishRequest;
import com.obveria.trainingsdk.legacy.api.model.SendWexerVideoResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/** The workout player's calls to the training server. */
public interface Api {

    /**
     * Posts the member's rating for workout id under the given language path segment; the reply
     * body is typed as Ratings.
     */
    @POST("api/v2.0/{language}/workouts/{id}/ratings")
    Call<Ratings> sendRatings(@Header("Authorization") String token, @Path("language") String language,
                              @Path("id") int id, @Body SendRatingsBodyRequest ratingsRequest);

    /**
     * Asks for an alternative to an exercise; the reply body is typed as the replacement Exercise.
     */
    @POST("api/v2.0/{language}/workouts/exercise")
    Call<Exercise> changeAlternativeExercise(@Header("Authorization") String token, @Path("language") String language,
                                             @Body SwitchExerciseRequest switchExerciseRequest);

    /**
     * This path takes no language segment, unlike the two workout calls.
     */
    @POST("api/v2.0/wexer-class-video/finish")
    Call<SendWexerVideoResponse> sendWexerVideoFinish(@Header("Authorization") String authUser,
                                                      @Body SendWexerVideoFinishRequest sendWexerVideoFinishRequest);
}
