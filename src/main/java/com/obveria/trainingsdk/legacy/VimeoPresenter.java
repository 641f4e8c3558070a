/*
 * Splits the full-screen video screen into two sides. The screen reports lifecycle, back, seek-bar
 * touches, scale and area-size changes through the outer methods. The presenter answers through
 * the nested View, which loads and seeks the video, updates the play state, the stream times and
 * the seek bar, and shows or hides the text overlay, the progress indicator and the cast button.
 */
package com.obveria.trainingsdk.legacy;

import android.net.Uri;
import android.os.Bundle;

/** The full-screen video of an exercise or class. */
public interface VimeoPresenter {

    void resume();

    void onBackPressed();

    void onPauseVideo(int position);

    /**
     * Paired with onRestoreInstanceState, so a presenter can carry its playback state through a
     * re-created screen.
     */
    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onScaleChange(boolean isFullScreen);

    void onStartTrackingTouch(int progress);

    void onStopTrackingTouch(int progress);

    void onTurnButtonClicked();

    void onUserProgressChanged(int progress);

    void onVideoAreaSize(int width);

    interface View {
        void loadVideo(Uri uri);

        void seekTo(int pos);

        int getVideoPosition();

        void showVideAreaSize(int size);

        void goBackFullScreen();

        void showVideoScale(int size, boolean isFullScreen);

        void showFullTextPlayer();

        void hideFullTextPlayer();

        void changeFullTextPlayer(String text);

        void changeFullBackgroundTextPlayer(Uri uri);

        void pause();

        void start();

        void updatePausePlay(boolean isPlaying);

        void updateStreamDuration(long value);

        void updateStream(long value);

        void updateStreamSeekbar(int value);

        void updateStreamMaxSeekbar(int value);

        void showProgress();

        void hideProgress();

        void goBack();

        void showOrHideCastButton(boolean show);
    }
}
