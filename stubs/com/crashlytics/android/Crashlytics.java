// Stand-in for com.crashlytics.android.Crashlytics (Fabric Crashlytics, not served).
// The Fabric crash service is retired: the user details are kept here and reported nowhere.
package com.crashlytics.android;

import android.content.Context;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static final Crashlytics sInstance = new Crashlytics();
    private static String sUserIdentifier;
    private static String sUserEmail;

    public static Crashlytics getInstance() {
        return sInstance;
    }

    public static void start(Context context) {
    }

    public static void setUserIdentifier(String identifier) {
        sUserIdentifier = identifier;
    }

    public static void setUserEmail(String email) {
        sUserEmail = email;
    }
}
