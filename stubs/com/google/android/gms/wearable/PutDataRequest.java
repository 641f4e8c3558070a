// Stand-in for com.google.android.gms.wearable.PutDataRequest (play-services-wearable, not served).
package com.google.android.gms.wearable;

import android.net.Uri;

public class PutDataRequest {
    private final Uri mUri;
    private final byte[] mData;
    private final boolean mUrgent;

    PutDataRequest(Uri uri, byte[] data, boolean urgent) {
        mUri = uri;
        mData = data;
        mUrgent = urgent;
    }

    public Uri getUri() {
        return mUri;
    }

    public byte[] getData() {
        return mData;
    }

    public boolean isUrgent() {
        return mUrgent;
    }
}
