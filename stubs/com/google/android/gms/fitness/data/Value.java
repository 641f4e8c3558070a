// Stand-in for com.google.android.gms.fitness.data.Value (play-services-fitness, not served).
package com.google.android.gms.fitness.data;

public final class Value {
    private final int mFormat;
    private final float mValue;

    public Value(int format, float value) {
        mFormat = format;
        mValue = value;
    }

    /**
     * Truncates any format here; the library throws for non-int values.
     */
    public int asInt() {
        return (int) mValue;
    }

    public float asFloat() {
        return mValue;
    }

    @Override
    public String toString() {
        return mFormat == Field.FORMAT_INT32 ? Integer.toString(asInt()) : Float.toString(mValue);
    }
}
