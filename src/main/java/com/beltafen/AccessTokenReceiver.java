/*
 * Handles the sign-in redirect whose URL fragment carries an access token. It cuts the token, user
 * id, token type and expiry out of the URL at fixed offsets and stores them in default shared
 * preferences. It also sets the user's ejercicio to 2 remotely, then opens FitBitLogin, which
 * reads these preferences to fetch activity data.
 */
package com.beltafen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.database.model.User;
import com.ui.viewmodel.ProfileViewModel;

import unnamed.AppUtils;
import unnamed.Observer;
import unnamed.ViewModelProviders;

public class AccessTokenReceiver extends AppCompatActivity {

    /**
     * Holds the data string of the last intent passed to onNewIntent.
     */
    String callbackUrl;
    @Override
    protected void onNewIntent(Intent intent) {
        callbackUrl= intent.getDataString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the check below, because callbackUrl is only set inside onNewIntent.
        onNewIntent(getIntent());
        if (!callbackUrl.contains("#access_token")) { finish(); return; } // sign-in denied: the redirect carries an error

        //Se activan las notificaciones, se guarda dato del usuario de manera remota
        //Se guarda de manera local valor de notificaciones de pasos
        AppUtils.putBooleanPreference(this,"exerciseNotifications",true);

        ProfileViewModel profileVm = ViewModelProviders.of(this).get(ProfileViewModel.class);
        // Each emitted user gets ejercicio 2 and is saved remotely. FitBitLogin fetches data only
        // when ejercicio is 2 and accessTokenExists is true.
        profileVm.getUser().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object data) {
                User newUser = (User) data;
                saveExerciseSetting(newUser);
            }

            /**
             * Datos del usuario actualizado
             */
            public void saveExerciseSetting(@Nullable User newUser) {
                newUser.setEjercicio(2);
                profileVm.saveUserRemote(newUser);
            }
        });


        // Each offset skips a key plus its "=": "#access_token" has 13 characters, so +14 lands on
        // the value, which runs up to "&user_id".
        String accessToken=callbackUrl.substring(callbackUrl.indexOf("#access_token")+14,callbackUrl.indexOf("&user_id") );
        // "&user_id=" has 9 characters, and exactly the next 6 characters are taken as the id.
        String clientID=callbackUrl.substring(callbackUrl.indexOf("&user_id")+9,callbackUrl.indexOf("&user_id")+15);
        String tokenType=callbackUrl.substring(callbackUrl.indexOf("&token_type")+12,callbackUrl.indexOf("&expires_in"));
        // "&expires_in=" has 12 characters; at most 7 characters are kept, clamped to the URL's
        // end.
        String expires=callbackUrl.substring(callbackUrl.indexOf("&expires_in")+12,Math.min(callbackUrl.indexOf("&expires_in")+19,callbackUrl.length()));

        Log.i("TAG",clientID);
        Log.i("TAG",tokenType);

        SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(this);

        // FitBitLogin reads these keys and blanks them when the daily summary request returns a
        // non-200 code.
        prefs.edit().putBoolean("accessTokenExists",true).apply();
        prefs.edit().putString("accessToken",accessToken).apply();
        prefs.edit().putString("clientID",clientID).apply();
        prefs.edit().putString("tokenType",tokenType).apply();
        prefs.edit().putString("fullAuthorizationToken",tokenType+" "+accessToken).apply();
        prefs.edit().putString("expires",expires).apply();


        Intent intent=new Intent(this,FitBitLogin.class);
        startActivity(intent);

    }

}
