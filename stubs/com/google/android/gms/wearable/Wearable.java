// Stand-in for com.google.android.gms.wearable.Wearable (play-services-wearable, not served).
package com.google.android.gms.wearable;

import android.content.Context;

public class Wearable {
    private Wearable() {
    }

    public static DataClient getDataClient(Context context) {
        return new DataClient();
    }
}
