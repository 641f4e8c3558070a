// Stand-in for com.google.android.gms.fitness.Fitness (play-services-fitness, not served).
// There is no Google Fit service here: history reads fail as not signed in, so callers take their
// failure path; turning Fit off succeeds at once.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class Fitness {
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

    public static class ConfigClient {
        ConfigClient() {
        }

        public Task<Void> disableFit() {
            return Tasks.forResult(null);
        }
    }
}
