// Stand-in for com.google.android.gms.wearable.Wearable (play-services-wearable, not served).
package com.google.android.gms.wearable;

import android.content.Context;

import com.google.android.gms.common.api.Api;

/**
 * Its API cannot connect, unlike the library's Wearable.API.
 */
public class Wearable {
    public static final Api<Api.ApiOptions.NoOptions> API = UnavailableApi.create("Wearable.API");
    public static final DataApi DataApi = new DataApi();
    public static final MessageApi MessageApi = new MessageApi();
    public static final NodeApi NodeApi = new NodeApi();

    private Wearable() {
    }

    public static DataClient getDataClient(Context context) {
        return new DataClient();
    }
}
