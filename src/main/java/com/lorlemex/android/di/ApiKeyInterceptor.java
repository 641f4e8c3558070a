package com.lorlemex.android.di;

import androidx.annotation.NonNull;

import com.lorlemex.android.database.model.User;
import com.lorlemex.android.repository.LorleMexRepository;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the signed-in user's API key to every backend call. The repository comes through a
 * provider, because it needs the REST interface this interceptor is part of.
 */
public class ApiKeyInterceptor implements Interceptor {
    private final Provider<LorleMexRepository> repository;

    @Inject
    public ApiKeyInterceptor(Provider<LorleMexRepository> repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String apikey = null;
        // No user yet (onboarding, login) or no database access: the call goes out unchanged.
        try {
            User user = repository.get().getUsuario();
            apikey = user.getApikey();
        } catch (Exception e) {
        }
        if (apikey == null || apikey.isEmpty() || request.header("apikey") != null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("apikey", apikey).build());
    }
}
