// Stand-in for com.google.android.gms.wearable.DataMapItem (play-services-wearable, not served).
package com.google.android.gms.wearable;

import android.net.Uri;

public class DataMapItem {
    private final Uri mUri;
    private final DataMap mDataMap;

    private DataMapItem(DataItem source) {
        mUri = source.getUri();
        byte[] data = source.getData();
        mDataMap = data == null ? new DataMap() : DataMap.fromByteArray(data);
    }

    public static DataMapItem fromDataItem(DataItem dataItem) {
        return new DataMapItem(dataItem);
    }

    public Uri getUri() {
        return mUri;
    }

    public DataMap getDataMap() {
        return mDataMap;
    }
}
