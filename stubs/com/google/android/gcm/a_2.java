// Stand-in for the GCM client library's registrar (com.google.android.gcm.GCMRegistrar, not served),
// under the one-letter names its oldest caller uses: a(Context) checks the device, b(Context) the
// manifest, e(Context) gives the stored registration id ("" when none), a(Context, String...)
// registers. The GCM service is retired, so a registration never completes.
package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;

public final class a_2 {
    private static final String PREFERENCES = "com.google.android.gcm";
    private static final String PROPERTY_REG_ID = "regId";

    private a_2() {
    }

    public static void a(Context context) {
    }

    public static void b(Context context) {
    }

    public static String e(Context context) {
        return prefs(context).getString(PROPERTY_REG_ID, "");
    }

    public static void a(Context context, String... senderIds) {
    }

    static void setRegistrationId(Context context, String registrationId) {
        prefs(context).edit().putString(PROPERTY_REG_ID, registrationId).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
