// Stand-in for com.google.android.gms.fitness.result.DataReadResult (play-services-fitness, not served).
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;

import java.util.Collections;
import java.util.List;

public class DataReadResult implements Result {
    private final Status mStatus;

    public DataReadResult(Status status) {
        mStatus = status;
    }

    /**
     * Always empty here, whatever the status; the library returns the buckets read.
     */
    public List<Bucket> getBuckets() {
        return Collections.emptyList();
    }

    public List<DataSet> getDataSets() {
        return Collections.emptyList();
    }

    @Override
    public Status getStatus() {
        return mStatus;
    }
}
