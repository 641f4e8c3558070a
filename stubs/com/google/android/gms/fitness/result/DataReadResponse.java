// Stand-in for com.google.android.gms.fitness.result.DataReadResponse (play-services-fitness, not served).
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;

import java.util.List;

public class DataReadResponse {
    private final List<Bucket> mBuckets;
    private final List<DataSet> mDataSets;

    public DataReadResponse(List<Bucket> buckets, List<DataSet> dataSets) {
        mBuckets = buckets;
        mDataSets = dataSets;
    }

    public List<Bucket> getBuckets() {
        return mBuckets;
    }

    public List<DataSet> getDataSets() {
        return mDataSets;
    }
}
