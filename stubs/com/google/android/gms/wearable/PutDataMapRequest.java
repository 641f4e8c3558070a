// Stand-in for com.google.android.gms.wearable.PutDataMapRequest (play-services-wearable, not served).
package com.google.android.gms.wearable;

import android.net.Uri;

public class PutDataMapRequest {
    private final Uri mUri;
    private final DataMap mDataMap = new DataMap();
    private boolean mUrgent;

    private PutDataMapRequest(Uri uri) {
        mUri = uri;
    }

    /**
     * Any path is taken here; the library's create throws IllegalArgumentException unless the path
     * starts with exactly one slash.
     */
    public static PutDataMapRequest create(String path) {
        return new PutDataMapRequest(new Uri.Builder().scheme("wear").path(path).build());
    }

    public DataMap getDataMap() {
        return mDataMap;
    }

    public Uri getUri() {
        return mUri;
    }

    public PutDataMapRequest setUrgent() {
        mUrgent = true;
        return this;
    }

    public PutDataRequest asPutDataRequest() {
        return new PutDataRequest(mUri, mDataMap.toByteArray(), mUrgent);
    }
}
