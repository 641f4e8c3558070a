/*
 * Builds one Retrofit proxy of the Api interface over an OkHttp client that has request logging
 * and two-minute connect, read and write timeouts. The class then implements Api itself by
 * forwarding each call to that proxy. Every construction creates a new client and proxy, and the
 * presenter makes a new ApiService for each rating send. The returned Calls have not run yet;
 * callers decide when to execute or cancel them.
 */
package com.obveria.trainingsdk.legacy.api;

import com.lorlemex.android.common.ServerUrl;
import com.obveria.trainingsdk.domain.model.SwitchExerciseRequest;
import com.obveria.trainingsdk.legacy.Exercise;
import com.obveria.trainingsdk.legacy.api.model.Ratings;
import com.obveria.trainingsdk.legacy.api.model.SendRatingsBodyRequest;
import com.obveria.trainingsdk.legacy.api.model.SendWexerVideoFinishRequest;
import com.obveria.trainingsdk.legacy.api.model.SendWexerVideoResponse;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiService implements Api {

    private final Api api;

    public ApiService() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC level logs only request lines and response status, not headers or bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // keep the bearer token out of the request logs
        logging.redactHeader("Authorization");
        client.addInterceptor(logging);
        client.connectTimeout(2, TimeUnit.MINUTES);
        client.readTimeout(2, TimeUnit.MINUTES);
        client.writeTimeout(2, TimeUnit.MINUTES);

        OkHttpClient httpClient = client.build();
        // The base URL comes from ServerUrl.of, given a default address and a module key. Gson
        // converts both request bodies and responses.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ServerUrl.of("https://sdk.fitness-vendor.example/", "training")).addConverterFactory(GsonConverterFactory.create()).client(httpClient).build();

        this.api = retrofit.create(Api.class);
    }

    @Override
    public Call<Ratings> sendRatings(String languageId, String token, int id, SendRatingsBodyRequest ratingsRequest) {
        // Token handling differs per call. sendRatings and the video-finish call pass the caller's
        // value as given, while changeAlternativeExercise adds the "Bearer " prefix itself, so
        // callers must pass it a bare token.
        return api.sendRatings(languageId, token, id, ratingsRequest);
    }

    @Override
    public Call<Exercise> changeAlternativeExercise(String token, String sessionExerciseId, SwitchExerciseRequest switchExerciseRequest) {
        return api.changeAlternativeExercise("Bearer " + token, sessionExerciseId, switchExerciseRequest);
    }

    @Override
    public Call<SendWexerVideoResponse> sendWexerVideoFinish(String authUser, SendWexerVideoFinishRequest sendWexerVideoFinishRequest) {
        return api.sendWexerVideoFinish(authUser, sendWexerVideoFinishRequest);
    }
}
