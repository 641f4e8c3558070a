// Stand-in for com.google.analytics.tracking.android.Tracker (Google Analytics v3, not served).
// The analytics service is retired: hits are dropped.
package com.google.analytics.tracking.android;

import java.util.Map;

public class Tracker {
    private final String mTrackingId;

    Tracker(String trackingId) {
        mTrackingId = trackingId;
    }

    public String getTrackingId() {
        return mTrackingId;
    }

    public void send(Map<String, String> params) {
    }
}
