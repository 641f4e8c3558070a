// Stand-in for com.opentok.android.Session (OpenTok Android SDK, not served).
// There is no OpenTok service here: connect reaches no server and reports a connection error to
// the session listener on the main thread; nothing is ever published, subscribed or signalled.
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Session {
    private final Context mContext;
    private final String mApiKey;
    private final String mSessionId;
    private SessionListener mSessionListener;
    private SignalListener mSignalListener;

    protected Session(Context context, String apiKey, String sessionId) {
        mContext = context;
        mApiKey = apiKey;
        mSessionId = sessionId;
    }

    public void setSessionListener(SessionListener listener) {
        mSessionListener = listener;
    }

    public void setSignalListener(SignalListener listener) {
        mSignalListener = listener;
    }

    public void connect(String token) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mSessionListener != null) {
                mSessionListener.onError(this, new OpentokError(OpentokError.ErrorCode.ConnectionFailed,
                        "No OpenTok service is available to connect to."));
            }
        });
    }

    /**
     * Does nothing here, so onDisconnected never fires; the SDK's disconnect ends the connection.
     */
    public void disconnect() {
    }

    public void publish(PublisherKit publisher) {
    }

    public void subscribe(SubscriberKit subscriber) {
    }

    public void sendSignal(String type, String data) {
    }

    /**
     * Does nothing here, as does onResume below; the SDK's pair pauses and resumes the session's
     * video.
     */
    public void onPause() {
    }

    public void onResume() {
    }

    public static class Builder {
        private final Context mContext;
        private final String mApiKey;
        private final String mSessionId;

        public Builder(Context context, String apiKey, String sessionId) {
            mContext = context;
            mApiKey = apiKey;
            mSessionId = sessionId;
        }

        public Session build() {
            return new Session(mContext, mApiKey, mSessionId);
        }
    }

    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError exception);
    }

    public interface ConnectionListener {
        void onConnectionCreated(Session session, Connection connection);

        void onConnectionDestroyed(Session session, Connection connection);
    }

    public interface SignalListener {
        void onSignalReceived(Session session, String type, String data, Connection connection);
    }
}
