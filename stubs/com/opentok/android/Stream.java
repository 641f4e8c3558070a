// Stand-in for com.opentok.android.Stream (OpenTok Android SDK, not served).
package com.opentok.android;

public class Stream {
    private final String mStreamId;

    Stream(String streamId) {
        mStreamId = streamId;
    }

    public String getStreamId() {
        return mStreamId;
    }
}
