/*
 * Keeps the app's auth token and the member's token and refresh token in one private preferences
 * file, under one key each. Each getter returns null until its setter has stored a value.
 */
package com.obveria.trainingsdk.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.obveria.trainingsdk.domain.ApplicationAuthToken;

/** The training server's tokens, kept in the SDK's shared preferences. */
public class ApplicationAuthTokenSp implements ApplicationAuthToken {

    private final SharedPreferences sp;

    public ApplicationAuthTokenSp(Context context) {
        sp = context.getSharedPreferences("TRAININGSDK_TOKENS", Context.MODE_PRIVATE);
    }

    @Override
    public String getAuthToken() {
        return sp.getString("auth_token", null);
    }

    @Override
    public void setAuthToken(String token) {
        // commit writes synchronously and blocks until the value is on disk, so a following get
        // sees the new token. Passing null removes the key.
        sp.edit().putString("auth_token", token).commit();
    }

    @Override
    public String getUserToken() {
        return sp.getString("user_token", null);
    }

    @Override
    public void setUserToken(String token) {
        sp.edit().putString("user_token", token).commit();
    }

    @Override
    public String getUserRefreshToken() {
        return sp.getString("user_refresh_token", null);
    }

    @Override
    public void setUserRefreshToken(String token) {
        sp.edit().putString("user_refresh_token", token).commit();
    }
}
