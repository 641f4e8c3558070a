// Stand-in for com.google.android.gms.wearable.DataMap (play-services-wearable, not served).
// A typed key/value map, as sent to a watch.
package com.google.android.gms.wearable;

import android.os.Bundle;
import android.os.Parcel;

/**
 * toByteArray writes a marshalled Parcel holding a Bundle, not the library's own encoding, so only
 * fromByteArray here can read those bytes back.
 */
public class DataMap {
    private final Bundle mMap = new Bundle();

    public void putString(String key, String value) {
        mMap.putString(key, value);
    }

    public void putFloat(String key, float value) {
        mMap.putFloat(key, value);
    }

    public void putInt(String key, int value) {
        mMap.putInt(key, value);
    }

    public void putLong(String key, long value) {
        mMap.putLong(key, value);
    }

    public String getString(String key) {
        return mMap.getString(key);
    }

    public String getString(String key, String defaultValue) {
        return mMap.getString(key, defaultValue);
    }

    public float getFloat(String key) {
        return mMap.getFloat(key);
    }

    public float getFloat(String key, float defaultValue) {
        return mMap.getFloat(key, defaultValue);
    }

    public int getInt(String key) {
        return mMap.getInt(key);
    }

    public long getLong(String key) {
        return mMap.getLong(key);
    }

    public byte[] toByteArray() {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(mMap);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    public static DataMap fromByteArray(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            DataMap dataMap = new DataMap();
            Bundle bundle = parcel.readBundle(DataMap.class.getClassLoader());
            if (bundle != null) {
                dataMap.mMap.putAll(bundle);
            }
            return dataMap;
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public String toString() {
        return mMap.toString();
    }
}
