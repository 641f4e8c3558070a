// Stand-in for com.google.android.gms.fitness.data.DataSet (play-services-fitness, not served).
package com.google.android.gms.fitness.data;

import java.util.List;

public final class DataSet {
    private final DataType mDataType;
    private final List<DataPoint> mDataPoints;

    public DataSet(DataType dataType, List<DataPoint> dataPoints) {
        mDataType = dataType;
        mDataPoints = dataPoints;
    }

    public DataType getDataType() {
        return mDataType;
    }

    public List<DataPoint> getDataPoints() {
        return mDataPoints;
    }
}
