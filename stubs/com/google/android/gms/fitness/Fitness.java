// Stand-in for com.google.android.gms.fitness.Fitness (play-services-fitness, not served).
// There is no Google Fit service here: history reads fail as not signed in, so callers take their
// failure path; turning Fit off succeeds at once.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.fitness.result.DataReadResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.ImmediateResult;
import com.google.android.gms.wearable.UnavailableApi;

public class Fitness {
    public static final Api<Api.ApiOptions.NoOptions> HISTORY_API = UnavailableApi.create("Fitness.HISTORY_API");
    public static final HistoryApi HistoryApi = new HistoryApi();
    private Fitness() {
    }

    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) {
        return new HistoryClient();
    }

    public static ConfigClient getConfigClient(Context context, GoogleSignInAccount account) {
        return new ConfigClient();
    }

    public static class HistoryClient {
        HistoryClient() {
        }

        public Task<DataReadResponse> readData(DataReadRequest request) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        }
    }

    /** The old client API: a read through a GoogleApiClient fails the same way. */
    public static class HistoryApi {
        HistoryApi() {
        }

        public PendingResult<DataReadResult> readData(GoogleApiClient client, DataReadRequest request) {
            return new ImmediateResult<>(new DataReadResult(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        }
    }

    public static class ConfigClient {
        ConfigClient() {
        }

        public Task<Void> disableFit() {
            return Tasks.forResult(null);
        }
    }
}
