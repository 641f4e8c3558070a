// Stand-in for com.opentok.android.SubscriberKit (OpenTok Android SDK, not served).
// Its view is a plain black view: no video arrives.
package com.opentok.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class SubscriberKit {
    private final Stream mStream;
    private final View mView;
    private VideoListener mVideoListener;
    private SubscriberListener mSubscriberListener;
    private boolean mSubscribeToVideo = true;

    protected SubscriberKit(Context context, Stream stream) {
        mStream = stream;
        mView = new View(context);
        mView.setBackgroundColor(Color.BLACK);
    }

    public Stream getStream() {
        return mStream;
    }

    public View getView() {
        return mView;
    }

    public void setVideoListener(VideoListener listener) {
        mVideoListener = listener;
    }

    public void setSubscriberListener(SubscriberListener listener) {
        mSubscriberListener = listener;
    }

    /**
     * Only stored; no video listener is ever called here.
     */
    public void setSubscribeToVideo(boolean subscribeToVideo) {
        mSubscribeToVideo = subscribeToVideo;
    }

    /**
     * Ignored here; the SDK applies the style to its renderer.
     */
    public void setStyle(String key, String value) {
    }

    /**
     * Does nothing here; the SDK releases the subscriber.
     */
    public void destroy() {
    }

    public interface SubscriberListener {
        void onConnected(SubscriberKit subscriber);

        void onDisconnected(SubscriberKit subscriber);

        void onError(SubscriberKit subscriber, OpentokError exception);
    }

    public interface VideoListener {
        void onVideoDataReceived(SubscriberKit subscriber);

        void onVideoDisabled(SubscriberKit subscriber, String reason);

        void onVideoEnabled(SubscriberKit subscriber, String reason);

        void onVideoDisableWarning(SubscriberKit subscriber);

        void onVideoDisableWarningLifted(SubscriberKit subscriber);
    }
}
