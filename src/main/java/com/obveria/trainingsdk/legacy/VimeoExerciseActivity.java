/*
 * Hosts a Vimeo video screen as a passive view driven by VimeoPresenter. onCreate inflates the
 * layout with view binding, creates the presenter and then wires the views. User input (play/stop
 * button, seek bar, back, full-screen toggle) and lifecycle events (resume, pause, save and
 * restore state) are forwarded to the presenter. The presenter answers through the View methods:
 * loading and seeking the video, resizing the video area, showing the text overlay and updating
 * the time labels and seek bar. The playback callbacks from the video view do nothing.
 */
package com.obveria.trainingsdk.legacy;

import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ct7ct7ct7.androidvimeoplayer.view.VimeoMediaController;
import com.ct7ct7ct7.androidvimeoplayer.view.VimeoVideoView;
import com.obveria.trainingsdk.R;
import com.obveria.trainingsdk.TrainingSdk;
import com.obveria.trainingsdk.databinding.TrainingsdkActivityVimeoExerciseBinding;
import com.obveria.trainingsdk.legacy.core.MainThreadImpl;
import com.obveria.trainingsdk.legacy.core.ThreadExecutor;
import com.squareup.picasso.Picasso;

import java.util.Formatter;

public class VimeoExerciseActivity extends AppCompatActivity implements VimeoPresenter.View, VimeoVideoView.VideoViewCallback {

    public static final String VIDEO_EXERCISE_URL_INTENT_ARG = "video_url";
    public static final String VIDEO_EXERCISE_ID_INTENT_ARG = "video_id";

    private VimeoPresenter presenter;

    View mVideoLayout;
    VimeoVideoView mVideoView;
    VimeoMediaController mMediaController;
    TextView tvVideoText;
    ImageView ivPhotoVideo;
    LinearLayout lnControls;
    SeekBar seekbar;
    ImageButton turnButton;

    TextView hasPlayed;
    TextView tvDuration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final TrainingsdkActivityVimeoExerciseBinding binding = TrainingsdkActivityVimeoExerciseBinding.inflate(getLayoutInflater());
        mVideoLayout = binding.fmVideoLayout;
        mVideoView = binding.vimeoVideoView;
        mMediaController = binding.vimeoController;
        tvVideoText = binding.tvVideoText;
        ivPhotoVideo = binding.ivPhotoVideo;
        lnControls = binding.lnControls;
        turnButton = binding.turnButton;
        hasPlayed = binding.hasPlayed;
        seekbar = binding.streamSeekbar;
        tvDuration = binding.tvStreamDuration;
        setContentView(binding.getRoot());

        // The presenter must exist before configureUI, because the listeners and the posted size
        // callback set there call it.
        createPresenterIfNecessary();
        configureUI();
    }

    /**
     * Only the first call creates a presenter; later calls keep the existing one.
     */
    private void createPresenterIfNecessary() {
        if (presenter == null) {
            presenter = new VimeoExerciseImp(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), this);
        }
    }

    private void configureUI() {
        switchTitleBar(false);

        mVideoView.setMediaController(mMediaController);
        // The width is read inside a posted runnable because a view reports width 0 until it has
        // been laid out.
        setVideoAreaSize();
        mVideoView.setVideoViewCallback(this);
        mVideoView.setOnCompletionListener(mediaPlayer -> {

        });

        turnButton.setOnClickListener(v -> presenter.onTurnButtonClicked());

        seekbar.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(this,
                R.color.training_white)));
        // Only drags made by the user are forwarded, so setProgress calls from updateStreamSeekbar
        // do not loop back into the presenter.
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
                if (fromUser) {
                    presenter.onUserProgressChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seek) {
                presenter.onStartTrackingTouch(seek.getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seek) {
                presenter.onStopTrackingTouch(seek.getProgress());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();

        // -1 tells the presenter nothing was playing; for example, a video paused at 42000 ms
        // still reports -1 here, and one playing at 42000 ms reports 42000.
        presenter.onPauseVideo(mVideoView != null && mVideoView.isPlaying() ?
                mVideoView.getCurrentPosition() : -1);
    }

    private void setVideoAreaSize() {
        mVideoLayout.post(() -> presenter.onVideoAreaSize(mVideoLayout.getWidth()));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        presenter.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onScaleChange(boolean isFullScreen) {
        presenter.onScaleChange(isFullScreen);
    }

    private void switchTitleBar(boolean show) {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            if (show) {
                supportActionBar.show();
            } else {
                supportActionBar.hide();
            }
        }
    }

    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }

    @Override
    public void loadVideo(Uri uri) {
        // The controller is attached again before each new URI, and playback starts right away.
        mVideoView.setMediaController(mMediaController);
        mVideoView.setVideoURI(uri);
        mVideoView.start();
    }

    @Override
    public void seekTo(int pos) {
        mVideoView.seekTo(pos);
    }

    @Override
    public int getVideoPosition() {
        return mVideoView.getCurrentPosition();
    }

    @Override
    public void showVideAreaSize(int size) {
        // The width always fills the parent and the height is set to the size given by the
        // presenter, in pixels.
        ViewGroup.LayoutParams layoutParams = mVideoLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = size;
        mVideoLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void goBackFullScreen() {
        mVideoView.setFullscreen(false);
    }

    @Override
    public void showVideoScale(int size, boolean isFullScreen) {
        ViewGroup.LayoutParams layoutParams = mVideoLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is set to size when isFullScreen is true and fills the parent when it is
        // false.
        layoutParams.height = isFullScreen ? size : ViewGroup.LayoutParams.MATCH_PARENT;
        mVideoLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void showFullTextPlayer() {
        tvVideoText.setVisibility(View.VISIBLE);
        ivPhotoVideo.setVisibility(View.VISIBLE);
        lnControls.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideFullTextPlayer() {
        tvVideoText.setVisibility(View.GONE);
        ivPhotoVideo.setVisibility(View.GONE);
        lnControls.setVisibility(View.GONE);
    }

    @Override
    public void changeFullTextPlayer(String text) {
        tvVideoText.setText(text);
    }

    @Override
    public void changeFullBackgroundTextPlayer(Uri uri) {
        // fit() waits until ivPhotoVideo has been measured and scales the image to its bounds.
        Picasso.get()
                .load(uri)
                .fit()
                .into(ivPhotoVideo);
    }

    @Override
    public void pause() {
        mVideoView.pause();
    }

    @Override
    public void start() {
        mVideoView.start();
    }

    @Override
    public void updatePausePlay(boolean isPlaying) {
        if (isPlaying) {
            // While playing, the button shows the stop image; otherwise it shows the play image.
            turnButton.setImageResource(com.ct7ct7ct7.androidvimeoplayer.R.drawable.stop_btn);
        } else {
            turnButton.setImageResource(com.ct7ct7ct7.androidvimeoplayer.R.drawable.player_player_btn);
        }
    }

    @Override
    public void updateStreamDuration(long value) {
        // The long is narrowed to int milliseconds, which holds values up to about 24.8 days
        // before wrapping.
        tvDuration.setText(stringForTime((int) value));
    }

    @Override
    public void updateStream(long value) {
        hasPlayed.setText(stringForTime((int) value));
    }

    @Override
    public void updateStreamSeekbar(int value) {
        // A programmatic change reaches onProgressChanged with fromUser false, so it is not sent
        // back to the presenter.
        seekbar.setProgress(value);
    }

    @Override
    public void updateStreamMaxSeekbar(int value) {
        seekbar.setMax(value);
    }

    /**
     * No progress indicator is shown; showProgress and hideProgress do nothing.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void goBack() {
        super.onBackPressed();
    }

    /**
     * The VideoViewCallback playback events are received but do not trigger anything.
     */
    @Override
    public void onStart(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onPause(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onBufferingStart(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onBufferingEnd(MediaPlayer mediaPlayer) {

    }

    @Override
    public void showOrHideCastButton(boolean show) {
    }

    /**
     * Splits milliseconds into h:mm:ss, or mm:ss when under an hour: 3725000 ms gives 3725 s, so
     * seconds 5, minutes 62 % 60 = 2, hours 1, shown as "1:02:05"; 125000 ms gives "02:05".
     * Sub-second remainders are dropped.
     */
    private String stringForTime(int timeMs) {
        StringBuilder mFormatBuilder = new StringBuilder();
        // The formatter uses the locale of the SDK's configured language, so the digits follow
        // that locale.
        Formatter mFormatter = new Formatter(mFormatBuilder, TrainingSdk.INSTANCE.getConfig().getLanguage().getLocale());
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

}
