// Stand-in for com.jk.simple.SimpleSession (the simple sign-in library's session, not served).
// There is no identity provider here: a login signs nobody in and answers a failure, and the
// session holds no provider, token or email.
package com.jk.simple;

import android.app.Activity;
import android.content.Intent;

import com.jk.simple.idp.IdpType;

public final class SimpleSession {

    private SimpleSession() {
    }

    public static void setAuthProvider(IdpType type, String serverId) {
        SimpleAuthprovider.getInstance().addServerId(type, serverId);
    }

    public static void login(Activity activity, IdpType type, SimpleAuthResultCallback<Void> callback) {
        callback.onResult(SimpleAuthResult.<Void>getFailResult(0, "no identity provider"));
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void logout() {
    }

    public static IdpType getCurrentIdpType() {
        return null;
    }

    public static String getAccessToken() {
        return null;
    }

    public static String getEmail() {
        return null;
    }
}
