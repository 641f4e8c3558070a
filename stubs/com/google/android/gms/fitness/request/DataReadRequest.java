// Stand-in for com.google.android.gms.fitness.request.DataReadRequest (play-services-fitness, not served).
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DataReadRequest {
    private final List<DataType> mAggregatedDataTypes;
    private final long mBucketDurationMillis;
    private final long mStartTimeMillis;
    private final long mEndTimeMillis;

    private DataReadRequest(Builder builder) {
        mAggregatedDataTypes = builder.mAggregatedDataTypes;
        mBucketDurationMillis = builder.mBucketDurationMillis;
        mStartTimeMillis = builder.mStartTimeMillis;
        mEndTimeMillis = builder.mEndTimeMillis;
    }

    public static class Builder {
        private final List<DataType> mAggregatedDataTypes = new ArrayList<>();
        private long mBucketDurationMillis;
        private long mStartTimeMillis;
        private long mEndTimeMillis;

        /**
         * The input type is dropped here, unlike the library.
         */
        public Builder aggregate(DataType inputDataType, DataType outputDataType) {
            mAggregatedDataTypes.add(outputDataType);
            return this;
        }

        public Builder bucketByTime(int duration, TimeUnit timeUnit) {
            mBucketDurationMillis = timeUnit.toMillis(duration);
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit timeUnit) {
            mStartTimeMillis = timeUnit.toMillis(start);
            mEndTimeMillis = timeUnit.toMillis(end);
            return this;
        }

        public DataReadRequest build() {
            // Only the time range is checked here; the library's build also requires at least one
            // data type or source.
            if (mStartTimeMillis <= 0 || mEndTimeMillis < mStartTimeMillis) {
                throw new IllegalStateException("Invalid time range");
            }
            return new DataReadRequest(this);
        }
    }
}
