/*
 * position, loaded, playing and fullScreen live only in this object and decide what the view is
 * told. The first resume starts a load. Later resumes seek back to position and restart playback
 * while position is not negative. Extraction results reach the view only through mMainThread.post.
 */
package com.obveria.trainingsdk.legacy;

import android.net.Uri;
import android.os.Bundle;

import com.ct7ct7ct7.androidvimeoplayer.vimeoextractor.OnVimeoExtractionListener;
import com.ct7ct7ct7.androidvimeoplayer.vimeoextractor.VimeoExtractor;
import com.ct7ct7ct7.androidvimeoplayer.vimeoextractor.VimeoVideo;
import com.obveria.trainingsdk.legacy.core.AbstractPresenter;
import com.obveria.trainingsdk.legacy.core.Executor;
import com.obveria.trainingsdk.legacy.core.MainThread;

/**
 * Plays the video the activity was opened with: its file URL ("video_url") when given, else the
 * first stream of the Vimeo video "video_id". Keeps the position across pauses and recreation.
 */
public class VimeoExerciseImp extends AbstractPresenter implements VimeoPresenter {

    private static final String POSITION_KEY = "position";

    private final VimeoExerciseActivity view;
    private int position = 0;
    /**
     * loaded is set before loading finishes, so only the first resume ever starts a load.
     */
    private boolean loaded = false;
    private boolean playing = false;
    private boolean fullScreen = false;
    /**
     * Stays 0 until onVideoAreaSize reports a width, so a scale change before that asks for a
     * height of 0.
     */
    private int areaWidth = 0;

    public VimeoExerciseImp(Executor executor, MainThread mainThread, VimeoExerciseActivity view) {
        super(executor, mainThread);
        this.view = view;
    }

    @Override
    public void resume() {
        if (!loaded) {
            loaded = true;
            view.showProgress();
            String url = view.getIntent().getStringExtra(VimeoExerciseActivity.VIDEO_EXERCISE_URL_INTENT_ARG);
            if (url != null && !url.isEmpty()) {
                play(Uri.parse(url));
            } else {
                String id = view.getIntent().getStringExtra(VimeoExerciseActivity.VIDEO_EXERCISE_ID_INTENT_ARG);
                VimeoExtractor.getInstance().fetchVideoWithIdentifier(id, null, new OnVimeoExtractionListener() {
                    @Override
                    public void onSuccess(VimeoVideo video) {
                        // Picks the first stream in the map's iteration order; when there are no
                        // streams, the screen closes instead.
                        String stream = video.getStreams().isEmpty() ? null : video.getStreams().values().iterator().next();
                        mMainThread.post(() -> {
                            if (stream == null) {
                                view.goBack();
                            } else {
                                play(Uri.parse(stream));
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A failed extraction also closes the screen, on the main thread.
                        mMainThread.post(view::goBack);
                    }
                });
            }
        } else if (position >= 0) {
            // On later resumes, jumps back to the position kept by onPauseVideo or by restored
            // state, then plays.
            view.seekTo(position);
            view.start();
            playing = true;
            view.updatePausePlay(true);
        }
    }

    private void play(Uri uri) {
        view.hideProgress();
        view.loadVideo(uri);
        // Position 0 plays from the start, so only a nonzero restored position needs a seek after
        // loadVideo.
        if (position > 0) {
            view.seekTo(position);
        }
        playing = true;
        view.updatePausePlay(true);
    }

    @Override
    public void onBackPressed() {
        if (fullScreen) {
            view.goBackFullScreen();
        } else {
            view.goBack();
        }
    }

    @Override
    public void onPauseVideo(int position) {
        // A negative position leaves the last saved one in place.
        if (position >= 0) {
            this.position = position;
        }
        view.pause();
        playing = false;
        view.updatePausePlay(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the view's live position rather than the field, which changes only on pause or
        // restore.
        outState.putInt(POSITION_KEY, view.getVideoPosition());
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // A bundle without the key gives 0, which plays from the start.
        position = savedInstanceState.getInt(POSITION_KEY, 0);
    }

    @Override
    public void onScaleChange(boolean isFullScreen) {
        fullScreen = isFullScreen;
        // The height for a 16:9 area uses integer math: a width of 1080 gives 1080 * 9 / 16 = 607.
        view.showVideoScale(areaWidth * 9 / 16, isFullScreen);
    }

    @Override
    public void onStartTrackingTouch(int progress) {
        // Dragging the seek bar pauses the view without touching playing, so onStopTrackingTouch
        // can tell whether to resume.
        view.pause();
    }

    @Override
    public void onStopTrackingTouch(int progress) {
        view.seekTo(progress);
        if (playing) {
            view.start();
        }
    }

    @Override
    public void onTurnButtonClicked() {
        if (playing) {
            view.pause();
        } else {
            view.start();
        }
        // The flag flips after the view call, so the flag and the button both match the new state.
        playing = !playing;
        view.updatePausePlay(playing);
    }

    @Override
    public void onUserProgressChanged(int progress) {
        view.updateStream(progress);
    }

    @Override
    public void onVideoAreaSize(int width) {
        areaWidth = width;
        view.showVideAreaSize(width * 9 / 16);
    }
}
