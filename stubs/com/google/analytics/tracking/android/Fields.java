// Stand-in for com.google.analytics.tracking.android.Fields (Google Analytics v3, not served).
package com.google.analytics.tracking.android;

public class Fields {
    public static final String SCREEN_NAME = "&cd";
    public static final String HIT_TYPE = "&t";

    private Fields() {
    }
}
