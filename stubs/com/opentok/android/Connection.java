// Stand-in for com.opentok.android.Connection (OpenTok Android SDK, not served).
package com.opentok.android;

public class Connection {
    private final String mConnectionId;

    Connection(String connectionId) {
        mConnectionId = connectionId;
    }

    public String getConnectionId() {
        return mConnectionId;
    }
}
