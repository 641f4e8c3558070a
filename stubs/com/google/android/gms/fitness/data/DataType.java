// Stand-in for com.google.android.gms.fitness.data.DataType (play-services-fitness, not served).
package com.google.android.gms.fitness.data;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Equality here is identity, unlike the library's DataType, which compares data types by name and
 * fields.
 */
public final class DataType {
    public static final DataType TYPE_STEP_COUNT_DELTA =
            new DataType("com.google.step_count.delta", "activity", Field.FIELD_STEPS);
    public static final DataType TYPE_STEP_COUNT_CUMULATIVE =
            new DataType("com.google.step_count.cumulative", "activity", Field.FIELD_STEPS);
    public static final DataType TYPE_DISTANCE_DELTA =
            new DataType("com.google.distance.delta", "location", Field.FIELD_DISTANCE);
    public static final DataType AGGREGATE_STEP_COUNT_DELTA = TYPE_STEP_COUNT_DELTA;

    private final String mName;
    private final String mScopeArea;
    private final List<Field> mFields;

    private DataType(String name, String scopeArea, Field... fields) {
        mName = name;
        mScopeArea = scopeArea;
        mFields = Collections.unmodifiableList(Arrays.asList(fields));
    }

    public String getName() {
        return mName;
    }

    public List<Field> getFields() {
        return mFields;
    }

    public String getScope(int access) {
        return "https://www.googleapis.com/auth/fitness." + mScopeArea + (access == 0 ? ".read" : ".write");
    }

    @Override
    public String toString() {
        return mName + mFields;
    }
}
