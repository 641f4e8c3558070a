// Stand-in for com.ct7ct7ct7.androidvimeoplayer.view.VimeoMediaController (Android-VimeoPlayer, not served).
// A control bar with one play/pause button for the VimeoVideoView it is attached to. There is no
// casting here, so the cast button setting changes nothing.
package com.ct7ct7ct7.androidvimeoplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

public class VimeoMediaController extends FrameLayout {
    private final Button mPlayPause;
    private VimeoVideoView mVideoView;
    private boolean mIsFullScreen;

    public VimeoMediaController(Context context) {
        this(context, null);
    }

    public VimeoMediaController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VimeoMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPlayPause = new Button(context);
        mPlayPause.setText("\u25B6");
        mPlayPause.setOnClickListener(v -> togglePlayPause());
        addView(mPlayPause, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    void setVideoView(VimeoVideoView videoView) {
        mVideoView = videoView;
    }

    private void togglePlayPause() {
        if (mVideoView == null) {
            return;
        }
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            mPlayPause.setText("\u25B6");
        } else {
            mVideoView.start();
            mPlayPause.setText("\u275A\u275A");
        }
    }

    public void configureCastButton(boolean visible) {
    }

    public void setmIsFullScreen(boolean isFullScreen) {
        mIsFullScreen = isFullScreen;
    }
}
