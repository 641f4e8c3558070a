// Stand-in for com.opentok.android.PublisherKit (OpenTok Android SDK, not served).
// Its view is a plain black view: no camera is opened.
package com.opentok.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class PublisherKit {
    private final View mView;
    private PublisherListener mPublisherListener;
    private boolean mPublishVideo = true;

    protected PublisherKit(Context context) {
        mView = new View(context);
        mView.setBackgroundColor(Color.BLACK);
    }

    public View getView() {
        return mView;
    }

    public void setPublisherListener(PublisherListener listener) {
        mPublisherListener = listener;
    }

    public void setPublishVideo(boolean publishVideo) {
        mPublishVideo = publishVideo;
    }

    /**
     * Ignored here; the SDK applies this renderer style.
     */
    public void setStyle(String key, String value) {
    }

    /**
     * Does nothing here; the SDK releases the publisher.
     */
    public void destroy() {
    }

    public interface PublisherListener {
        void onStreamCreated(PublisherKit publisher, Stream stream);

        void onStreamDestroyed(PublisherKit publisher, Stream stream);

        void onError(PublisherKit publisher, OpentokError exception);
    }
}
