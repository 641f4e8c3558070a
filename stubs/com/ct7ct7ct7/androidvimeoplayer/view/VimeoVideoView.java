// Stand-in for com.ct7ct7ct7.androidvimeoplayer.view.VimeoVideoView (Android-VimeoPlayer, not served).
// A VideoView that reports start, pause, buffering and full-screen changes to its callback and is
// driven by a VimeoMediaController.
package com.ct7ct7ct7.androidvimeoplayer.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

public class VimeoVideoView extends VideoView {
    public interface VideoViewCallback {
        void onScaleChange(boolean isFullscreen);

        void onPause(MediaPlayer mediaPlayer);

        void onStart(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);
    }

    private VideoViewCallback mCallback;
    private MediaPlayer mMediaPlayer;
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private boolean mFullscreen;

    public VimeoVideoView(Context context) {
        this(context, null);
    }

    public VimeoVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VimeoVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnPreparedListener(mp -> {
            mMediaPlayer = mp;
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mp);
            }
        });
        setOnInfoListener((mp, what, extra) -> {
            if (mCallback != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                mCallback.onBufferingStart(mp);
            } else if (mCallback != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                mCallback.onBufferingEnd(mp);
            }
            return false;
        });
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        mCallback = callback;
    }

    public void setMediaController(VimeoMediaController controller) {
        controller.setVideoView(this);
    }

    public void setFullscreen(boolean fullscreen) {
        mFullscreen = fullscreen;
        if (mCallback != null) {
            mCallback.onScaleChange(fullscreen);
        }
    }

    public boolean isFullscreen() {
        return mFullscreen;
    }

    @Override
    public void start() {
        super.start();
        if (mCallback != null) {
            mCallback.onStart(mMediaPlayer);
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (mCallback != null) {
            mCallback.onPause(mMediaPlayer);
        }
    }
}
