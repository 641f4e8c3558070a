// Stand-in for com.google.android.gms.fitness.data.DataPoint (play-services-fitness, not served).
package com.google.android.gms.fitness.data;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DataPoint {
    private final DataType mDataType;
    private final long mStartNanos;
    private final long mEndNanos;
    private final Map<Field, Value> mValues;

    public DataPoint(DataType dataType, long startNanos, long endNanos, Map<Field, Value> values) {
        mDataType = dataType;
        mStartNanos = startNanos;
        mEndNanos = endNanos;
        mValues = values;
    }

    public DataType getDataType() {
        return mDataType;
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(mStartNanos, TimeUnit.NANOSECONDS);
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(mEndNanos, TimeUnit.NANOSECONDS);
    }

    public Value getValue(Field field) {
        Value value = mValues.get(field);
        return value != null ? value : new Value(field.getFormat(), 0f);
    }
}
