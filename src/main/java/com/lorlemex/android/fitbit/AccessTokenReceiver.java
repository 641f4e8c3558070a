/*
 * Handles the sign-in redirect. It reads the launch URI and closes when the URI has no access
 * token fragment. Otherwise it marks the stored user's exercise setting, saves the token fields to
 * default shared preferences and opens the login activity.
 */
package com.lorlemex.android.fitbit;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.lorlemex.android.ui.activities.GAnalyticsActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.beltafen.FitBitLogin;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.model.User;
import com.lorlemex.android.ui.viewmodel.ProfileViewModel;

public class AccessTokenReceiver extends GAnalyticsActivity {
    /**
     * Launch URI as a string, set by onNewIntent.
     */
    String s;
    @Override
    protected void onNewIntent(Intent intent) {
        s = intent.getDataString();
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called directly so the first launch intent fills s just as a later delivered intent
        // would.
        onNewIntent(getIntent());
        if (!s.contains("#access_token")) { finish(); return; } // sign-in denied: the redirect carries an error

        Utils.saveBooleanPreference(this, "exerciseNotifications", true);

        final ProfileViewModel profileViewModel;
        profileViewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        // Runs on each emission of the user LiveData while this activity lives, not just once.
        profileViewModel.getUser().observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                user.setEjercicio(2);
                profileViewModel.insertUser(user);
            }
        });


        // Each start offset skips the key plus its '='. "#access_token" has 13 characters, so +14
        // lands on the token's first character, which runs up to "&user_id".
        String accessToken = s.substring(s.indexOf("#access_token")+14, s.indexOf("&user_id"));
        // Takes exactly six characters after "&user_id=" (offsets 9 to 15).
        String clientID = s.substring(s.indexOf("&user_id")+9, s.indexOf("&user_id")+15);
        String tokenType = s.substring(s.indexOf("&token_type")+12, s.indexOf("&expires_in"));
        // Keeps at most seven characters after "&expires_in=", clipped at the string's end when
        // the value comes last.
        String expires = s.substring(s.indexOf("&expires_in")+12, Math.min(s.indexOf("&expires_in")+19, s.length()));
        Log.i("TAG", clientID);
        Log.i("TAG", tokenType);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        sharedPref.edit().putBoolean("accessTokenExists",true).apply();
        sharedPref.edit().putString("accessToken",accessToken).apply();
        sharedPref.edit().putString("clientID",clientID).apply();
        sharedPref.edit().putString("tokenType",tokenType).apply();
        // For example, type "Bearer" and token "abc" give "Bearer abc".
        sharedPref.edit().putString("fullAuthorizationToken",tokenType +" "+ accessToken).apply();
        sharedPref.edit().putString("expires",expires).apply();
        Intent intent = new Intent(this,FitBitLogin.class);
        startActivity(intent);
    }



}
