// Stand-in for com.google.analytics.tracking.android.MapBuilder (Google Analytics v3, not served).
// Builds the parameter map of one hit.
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {
    private final Map<String, String> mMap = new HashMap<>();

    public static MapBuilder createAppView() {
        return new MapBuilder().set(Fields.HIT_TYPE, "appview");
    }

    public MapBuilder set(String paramName, String paramValue) {
        mMap.put(paramName, paramValue);
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<>(mMap);
    }
}
