package com.lorlemex.android.di;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.lorlemex.android.LorleMexApplication;
import com.lorlemex.android.common.Constants;
import com.lorlemex.android.common.ServerUrl;
import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.common.utils.UtilsNew;
import com.lorlemex.android.model.response.AccesRefreshTokenResponse;
import com.lorlemex.android.repository.AppRestInterface;

import java.io.IOException;
import java.util.HashMap;

import javax.inject.Inject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sends the stored access token as a bearer token. When the backend answers 401, it asks
 * auth/token for a new pair with the refresh token and repeats the call once; if that fails too,
 * the session is over and the open screens are told to log out.
 */
public class AuthenticationInterceptorRefreshToken implements Interceptor {
    private final TokenManager tokenManager;
    private final LorleMexApplication application;

    @Inject
    public AuthenticationInterceptorRefreshToken(TokenManager tokenManager, LorleMexApplication application) {
        this.tokenManager = tokenManager;
        this.application = application;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String accessToken = tokenManager.getTokenJava();
        // Calls that carry their own Authorization, and every call before the first login
        // (TokenManager answers "null"), go out unchanged.
        if (request.header("Authorization") != null || accessToken.equals("null")) {
            return chain.proceed(request);
        }
        Response response = chain.proceed(withToken(request, accessToken));
        if (response.code() != 401) {
            return response;
        }
        String newToken = refreshToken(accessToken);
        if (newToken == null) {
            return response;
        }
        response.close();
        return chain.proceed(withToken(request, newToken));
    }

    private Request withToken(Request request, String token) {
        return request.newBuilder().header("Authorization", "Bearer " + token).build();
    }

    /**
     * One refresh at a time: a call that failed with a token another thread has already replaced
     * just takes the new one.
     */
    private synchronized String refreshToken(String expiredToken) {
        String current = tokenManager.getTokenJava();
        if (!current.equals(expiredToken) && !current.equals("null")) {
            return current;
        }
        String refreshToken = tokenManager.getRefreshTokenJava();
        if (!refreshToken.equals("null")) {
            try {
                HashMap<String, Object> body = new HashMap<>();
                body.put("grant_type", "refresh_token");
                retrofit2.Response<AccesRefreshTokenResponse> response = authApi()
                        .refreshToken("Bearer " + refreshToken, body)
                        .execute();
                if (response.isSuccessful() && response.body() != null) {
                    final AccesRefreshTokenResponse tokens = response.body();
                    final String username = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                            (scope, continuation) -> FlowKt.first(tokenManager.getUserName(), continuation));
                    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                            (scope, continuation) -> tokenManager.saveTokens(tokens.getAccess_token(),
                                    tokens.getRefresh_token(), username == null ? "" : username, continuation));
                    return tokens.getAccess_token();
                }
            } catch (IOException e) {
                DebugLog.log("refreshToken: " + e.getMessage());
                return null;
            } catch (Exception e) {
                DebugLog.log("refreshToken: " + e.getMessage());
            }
        }
        // The refresh token is gone or refused: every open screen logs out.
        Intent logout = new Intent(UtilsNew.INSTANCE.getLogoutAction(application));
        logout.setPackage(application.getPackageName());
        application.sendBroadcast(logout);
        return null;
    }

    /**
     * A client of its own, without this interceptor, for the refresh call.
     */
    private AppRestInterface authApi() {
        return new Retrofit.Builder()
                .baseUrl(ServerUrl.of(Constants.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient.Builder().build())
                .build()
                .create(AppRestInterface.class);
    }
}
