/*
 * Handles push token refresh. It saves the new token under "token" in the default shared
 * preferences and then registers it through ApiClient.registerToken. Registration happens only
 * when the stored user has a non-empty username and uuid and the token is non-empty.
 */
package com.jalnelin;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.common.LorleMexApplication;
import com.database.model.User;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import unnamed.ApiClient;
import unnamed.DataManager;

public class IDListenerService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        // Obtener token actualizado
        String refreshedToken = FirebaseInstanceId.getInstance().b();
        Log.d("ContentValues", "Refreshed token: " + refreshedToken);
        // Enviar token a mi servidor (para asignar dispositivo en línea)
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The token is stored even when registration below is skipped, so it is still available
        // later.
        sharedPreferences.edit().putString("token", refreshedToken).apply();

        // Consultar usuario almacenado
        LorleMexApplication application = (LorleMexApplication) getApplicationContext();
        DataManager dataManager = application.getRepository();
        User mUser = dataManager.getUser();
        // Without a username or uuid there is no account to bind the token to, so registration
        // waits.
        if(!mUser.getUsername().equals("") && !refreshedToken.equals("") && !mUser.getUuid().equals("")) {
            ApiClient.registerToken(mUser.getUsername(), this, refreshedToken, mUser.getUuid());
        }
    }

}
