// Stand-in for com.google.android.gms.fitness.data.Bucket (play-services-fitness, not served).
package com.google.android.gms.fitness.data;

import java.util.List;

public class Bucket {
    private final List<DataSet> mDataSets;

    public Bucket(List<DataSet> dataSets) {
        mDataSets = dataSets;
    }

    public List<DataSet> getDataSets() {
        return mDataSets;
    }
}
