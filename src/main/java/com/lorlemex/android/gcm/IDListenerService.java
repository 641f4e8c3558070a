/*
 * Receives a refreshed messaging token, saves it to the default SharedPreferences, and forwards it
 * to the backend through the injected repository. It forwards only when a stored user with a
 * non-empty username and uuid exists.
 */
package com.lorlemex.android.gcm;

import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;

import com.lorlemex.android.LorleMexApplication;
import com.lorlemex.android.database.model.User;
import com.lorlemex.android.repository.LorleMexRepository;

import javax.inject.Inject;

public class IDListenerService extends Hilt_IDListenerService {


    /**
     * Set by Hilt before the service handles callbacks; used only to send the token.
     */
    @Inject
    LorleMexRepository mRepository;

    /**
     * The Instance ID will also call this callback when the token is refreshed.
     */
    @Override
    public void onNewToken(@NonNull String refreshedToken) {
        Log.d("ContentValues", "Refreshed token: " + refreshedToken);

        // apply() writes asynchronously, so the token is saved even when the send below is
        // skipped.
        PreferenceManager.getDefaultSharedPreferences(this)
                .edit()
                .putString(Constants.SHARED_KEY_TOKEN, refreshedToken)
                .apply();

        // The cast requires the application class to be LorleMexApplication.
        final User usuario = ((LorleMexApplication) getApplicationContext()).mRepository.getUsuario();
        // Skips the send for an empty token or an incomplete user, e.g. a user whose uuid is "" is
        // not sent anything; the token still stays in preferences.
        if (usuario != null && !usuario.getUsername().equals("") && !refreshedToken.equals("") && !usuario.getUuid().equals("")) {
            mRepository.sendIdFireBaseAsync(refreshedToken);
        }

    }




}
