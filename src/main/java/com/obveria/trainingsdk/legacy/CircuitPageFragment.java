/*
 * Shows one page of a training circuit: either an exercise page with titles, an image, up to seven
 * instruction rows and an inline Vimeo or YouTube player that can switch to fullscreen, or a
 * completion page with finish and continue buttons. Which layout is inflated depends on whether
 * the exercise id read from the arguments is -1. The arguments written by newInstance are read in
 * onCreate, which also builds the presenter, so onCreate must run before onCreateView uses the
 * exercise. From then on the presenter drives the screen through the CircuitPresenter.View
 * callbacks, while button clicks, back presses and YouTube playback seconds are passed back to it.
 * Both YouTube views are released in onDestroy.
 */
package com.obveria.trainingsdk.legacy;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ct7ct7ct7.androidvimeoplayer.view.VimeoMediaController;
import com.ct7ct7ct7.androidvimeoplayer.view.VimeoVideoView;
import com.obveria.trainingsdk.databinding.TrainingsdkFragmentCircuitExerciseBinding;
import com.obveria.trainingsdk.databinding.TrainingsdkFragmentExerciseCompletedBinding;
import com.obveria.trainingsdk.legacy.core.IOnBackPressed;
import com.obveria.trainingsdk.legacy.core.MainThreadImpl;
import com.obveria.trainingsdk.legacy.core.ThreadExecutor;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CircuitPageFragment extends Fragment implements CircuitPresenter.View, IOnBackPressed {
    private static final String TAG = "CircuitPageFragment";

    /**
     * Seven instruction slots, one icon text, one value text and one row layout each, filled by
     * index 0 to 6 in showExerciseInstructions; they are bound only when the exercise layout is
     * inflated.
     */
    TextView icIcono, icIcono2, icIcono3, icIcono4, icIcono5, icIcono6,icIcono7,
            tvIcono, tvIcono2, tvIcono3, tvIcono4, tvIcono5, tvIcono6, tvIcono7;

    LinearLayout lnIcono, lnIcono2, lnIcono3, lnIcono4, lnIcono5, lnIcono6, lnIcono7;

    ImageView exerciseImageView;
    // UI
    TextView btnPlay, circuitTitleView, exerciseTitleView, btnAlternativo, completedTitleView;
    RelativeLayout exerciseContainer;
    FrameLayout exerciseImageContainer;

    /**
     * The inline and fullscreen Vimeo views each have their own controller and frame, and the show
     * and exit methods toggle the two sets so only one is visible at a time.
     */
    VimeoMediaController vimeoController, vimeoFullController;
    FrameLayout fmVideoLayout, fmVimeoFullVideoLayout;

    YouTubePlayerView youTubePlayerView, youTubeFullscreenView;
    /**
     * Null until the inline view's onReady fires; showPlayerView uses that null to decide whether
     * to initialize the view or reuse the ready player.
     */
    private YouTubePlayer youTubePlayer;
    /**
     * Kept once the fullscreen view reports ready, so later fullscreen entries only load a new
     * video instead of initializing the view again.
     */
    private YouTubePlayer fullScreenYouTubePlayer = null;
    VimeoVideoView vimeoVideoView, vimeoFullVideoView;

    Button finishBtn, continueBtn;

    private TrainingsdkFragmentCircuitExerciseBinding circuitBinding;
    private TrainingsdkFragmentExerciseCompletedBinding circuitExerciseCompletedBinding;

    /**
     * Read from the arguments in onCreate; an id of -1 selects the completion layout in
     * onCreateView.
     */
    private Exercise exercise;

    public CircuitPresenter getPresenter() { return this.presenter; }

    /**
     * Built at most once by createPresenterIfNecessary and used by every click, lifecycle and
     * playback callback.
     */
    private CircuitPresenter presenter;

    /**
     * Hides the exercise page and forces landscape before the type picks a player; a type other
     * than "vimeo" or "youtube" only hides and rotates.
     */
    @Override public void showFullscreenView(String video, float seconds, String type) {
        exerciseContainer.setVisibility(View.GONE);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        switch (type) {
            case "vimeo":
                fmVideoLayout.setVisibility(View.GONE);
                vimeoVideoView.setVisibility(View.GONE);
                vimeoController.setVisibility(View.GONE);

                fmVimeoFullVideoLayout.setVisibility(View.VISIBLE);
                vimeoFullVideoView.setVisibility(View.VISIBLE);
                vimeoFullController.setVisibility(View.VISIBLE);

                // The fullscreen Vimeo controller gets no cast button and is attached before the
                // callback, so its scale toggle can reach onScaleChange.
                vimeoFullController.configureCastButton(false);
                vimeoFullVideoView.setMediaController(vimeoFullController);
                vimeoFullVideoView.setVideoViewCallback(new VimeoVideoView.VideoViewCallback() {
                    @Override public void onStart(MediaPlayer mediaPlayer) {
                    }

                    @Override public void onBufferingStart(MediaPlayer mediaPlayer) {
                    }

                    @Override public void onBufferingEnd(MediaPlayer mediaPlayer) {
                    }

                    @Override public void onScaleChange(boolean isFullscreen) {
                        // Leaving uses the video and seconds captured when fullscreen was entered,
                        // so the inline player resumes from the entry position, not from where
                        // fullscreen playback stopped.
                        exitFullscreenMode(video, seconds, type);
                    }

                    @Override public void onPause(MediaPlayer mediaPlayer) {
                    }
                });

                vimeoFullVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override public void onCompletion(MediaPlayer mediaPlayer) {
                        // Restarting only while the fullscreen frame is visible loops the video
                        // during fullscreen; once exitFullscreenMode hides the frame, completion
                        // no longer restarts it.
                        if (fmVimeoFullVideoLayout.getVisibility() == View.VISIBLE) {
                            vimeoFullVideoView.start();
                        }
                    }
                });

                vimeoFullVideoView.setVideoURI(Uri.parse(video));
                vimeoFullVideoView.start();

                // A start of zero skips the seek; otherwise the fraction is dropped by the int
                // cast, so 12.7 seeks to 12.
                if(seconds > 0) {
                    vimeoFullVideoView.seekTo((int) seconds);
                }
                break;
            case "youtube":
                // The inline player is paused so only the fullscreen copy plays.
                youTubePlayer.pause();
                youTubeFullscreenView.setVisibility(View.VISIBLE);
                youTubeFullscreenView.enterFullScreen();

                // A ready fullscreen player just loads the video at the given start; the first
                // entry initializes the view and loads and plays from onReady instead.
                if (fullScreenYouTubePlayer != null) {
                    fullScreenYouTubePlayer.loadVideo(video, seconds);
                } else {
                    youTubeFullscreenView.initialize(new AbstractYouTubePlayerListener() {
                        @Override
                        public void onReady(@NonNull final YouTubePlayer player) {
                            fullScreenYouTubePlayer = player;
                            fullScreenYouTubePlayer.loadVideo(video, seconds);
                            fullScreenYouTubePlayer.play();
                        }

                        @Override public void onStateChange(@NonNull YouTubePlayer youTubePlayer,
                                @NonNull PlayerConstants.PlayerState state) {
                            // Seeking to zero and playing on ENDED makes the fullscreen video
                            // loop.
                            if (state == PlayerConstants.PlayerState.ENDED) {
                                fullScreenYouTubePlayer.seekTo(0);
                                fullScreenYouTubePlayer.play();
                            }
                        }

                        @Override public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer,
                                float second) {
                            // Reports each playback second to the presenter, keeping its position
                            // current while fullscreen plays.
                            presenter.onChangeSeconds(second);
                        }
                    }, true /*handle network events*/);
                }
                break;
        }
    }

    /**
     * Restores portrait and the exercise page; the order within each case shows the inline player
     * again before the fullscreen views are hidden.
     */
    @Override public void exitFullscreenMode(String video, float seconds, String type) {
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        switch (type) {
            case "vimeo":
                vimeoVideoView.setVisibility(View.VISIBLE);
                vimeoController.setVisibility(View.VISIBLE);

                fmVimeoFullVideoLayout.setVisibility(View.GONE);
                vimeoFullVideoView.setVisibility(View.GONE);
                vimeoFullController.setVisibility(View.GONE);

                // The inline Vimeo view reloads the URI and always seeks, even to zero, then
                // starts, so playback restarts from the given seconds rather than continuing the
                // old inline state.
                vimeoVideoView.setVideoURI(Uri.parse(video));
                vimeoVideoView.seekTo((int) seconds);
                vimeoVideoView.start();

                fmVideoLayout.setVisibility(View.VISIBLE);
                exerciseContainer.setVisibility(View.VISIBLE);
                break;
            case "youtube":
                youTubeFullscreenView.setVisibility(View.GONE);
                // Pauses the fullscreen YouTube player when leaving and keeps it for the next
                // entry; the inline player then continues from the given seconds.
                if (fullScreenYouTubePlayer != null) {
                    fullScreenYouTubePlayer.pause();
                }
                // The inline YouTube player reloads at the given seconds.
                youTubePlayer.loadVideo(video, seconds);
                exerciseContainer.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * These show and hide methods check for null because each field belongs to only one of the two
     * layouts and stays null when the other one was inflated.
     */
    @Override
    public void showAlternativeButton() {
        if (btnAlternativo != null) {
            btnAlternativo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideAlternativeButton() {
        if (btnAlternativo != null) {
            btnAlternativo.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateCircuitTitleView(String title) {
        if (circuitTitleView != null) {
            circuitTitleView.setText(title);
        }
    }

    @Override
    public void updateExerciseTitleView(String title) {
        if (exerciseTitleView != null) {
            exerciseTitleView.setText(title);
        }
    }

    @Override
    public void updateExerciseIntructionsView(List<Instructions> instructions) {
        // A null list leaves the instruction rows as they are; an empty list also changes nothing,
        // since the loop does not run.
        if (instructions != null) {
            showExerciseInstructions(instructions);
        }
    }

    @Override
    public void showExerciseImageContainerView() {
        if (exerciseImageContainer != null) {
            exerciseImageContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideExerciseImageContainerView() {
        if (exerciseImageContainer != null) {
            exerciseImageContainer.setVisibility(View.GONE);
        }
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (youTubeFullscreenView != null) {
            // The fullscreen view hides its own fullscreen button, so leaving fullscreen goes
            // through exitFullscreenMode.
            // The served player (android-youtube-player 11) has no built-in UI controller to
            // hide the title and buttons with; the iframe shows its own.
        }

        // Each listener only forwards the click to the presenter, and each button is checked
        // because it exists in only one of the two layouts.
        if(btnPlay != null) {
            btnPlay.setOnClickListener(v -> {
                presenter.onPlayButtonClicked();
            });
        }

        if(btnAlternativo != null) {
            btnAlternativo.setOnClickListener(v -> {
                presenter.onAlternativeButtonClicked();
            });
        }

        if(continueBtn != null) {
            continueBtn.setOnClickListener(v -> {
                presenter.onContinueButtonClicked();
            });
        }

        if(finishBtn != null) {
            finishBtn.setOnClickListener(v -> {
                presenter.onFinishButtonClicked();
            });
        }

        if (youTubePlayerView != null) {
            // The served player (android-youtube-player 11) has no built-in UI controller: the
            // player's own fullscreen button reaches the presenter through its fullscreen listener.
            youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
                @Override
                public void onYouTubePlayerEnterFullScreen() {
                    presenter.onFullScreenButtonClicked();
                }

                // Exiting inline fullscreen is left to exitFullscreenMode, so this callback does
                // nothing.
                @Override
                public void onYouTubePlayerExitFullScreen() {
                }
            });
        }
    }

    @Override
    public void showPlayerView(String video, float seconds, String type) {
        // Starts inline playback; as in the fullscreen method, only "vimeo" and "youtube" are
        // handled.
        switch (type) {
            case "vimeo":
                fmVideoLayout.setVisibility(View.VISIBLE);
                vimeoVideoView.setVisibility(View.VISIBLE);
                vimeoController.setVisibility(View.VISIBLE);

                fmVimeoFullVideoLayout.setVisibility(View.GONE);
                vimeoFullVideoView.setVisibility(View.GONE);
                vimeoFullController.setVisibility(View.GONE);

                // The inline controller has no cast button and its fullscreen flag is reset to
                // false before the callback is set.
                vimeoController.configureCastButton(false);
                vimeoVideoView.setMediaController(vimeoController);
                vimeoController.setmIsFullScreen(false);
                vimeoVideoView.setVideoViewCallback(new VimeoVideoView.VideoViewCallback() {
                    @Override public void onStart(MediaPlayer mediaPlayer) {
                        // On the first start the still image is hidden behind the video and the
                        // media player loops on its own, so no completion listener is needed here.
                        exerciseImageView.setVisibility(View.INVISIBLE);
                        mediaPlayer.setLooping(true);
                    }

                    @Override public void onBufferingStart(MediaPlayer mediaPlayer) {
                    }

                    @Override public void onBufferingEnd(MediaPlayer mediaPlayer) {
                    }

                    @Override public void onScaleChange(boolean isFullscreen) {
                    }

                    @Override public void onPause(MediaPlayer mediaPlayer) {
                    }
                });

                vimeoVideoView.setVideoURI(Uri.parse(video));
                vimeoVideoView.start();

                // Same rule as fullscreen: a positive start is truncated to int, and zero means no
                // seek.
                if(seconds > 0) {
                    vimeoVideoView.seekTo((int) seconds);
                }
                break;
            case "youtube":
                if (youTubePlayerView != null) {
                    youTubePlayerView.setVisibility(View.VISIBLE);
                }

                // The view is initialized only once; later calls reuse the stored player and call
                // play after loading.
                if (youTubePlayer == null) {
                    youTubePlayerView.initialize(new AbstractYouTubePlayerListener() {
                        @Override
                        public void onReady(@NonNull final YouTubePlayer youTubePlayer) {
                            CircuitPageFragment.this.youTubePlayer = youTubePlayer;
                            // The player is stored before loading, so any later showPlayerView or
                            // exitFullscreenMode call can use it directly.
                            youTubePlayer.loadVideo(video, seconds);
                        }

                        @Override public void onStateChange(@NonNull YouTubePlayer youTubePlayer,
                                @NonNull PlayerConstants.PlayerState state) {
                            // Seeking to zero and playing on ENDED loops the inline video.
                            if (state == PlayerConstants.PlayerState.ENDED) {
                                youTubePlayer.seekTo(0);
                                youTubePlayer.play();
                            }
                        }

                        @Override public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer,
                                float second) {
                            // The inline player reports seconds to the presenter in the same way
                            // as the fullscreen player.
                            presenter.onChangeSeconds(second);
                        }
                    }, true /*handle network events*/);
                } else {
                    CircuitPageFragment.this.youTubePlayer.loadVideo(video, seconds);
                    CircuitPageFragment.this.youTubePlayer.play();
                }
                break;
        }
    }

    @Override
    public void hidePlayerView() {
        // Only visibility changes here, and each view is null-checked because the completion
        // layout has none of them.
        if (youTubePlayerView != null) {
            youTubePlayerView.setVisibility(View.GONE);
        }

        if (fmVimeoFullVideoLayout != null) {
            fmVimeoFullVideoLayout.setVisibility(View.GONE);
        }

        if (fmVideoLayout != null) {
            fmVideoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void updateExerciseImageView(String url) {

        // Picasso's fit waits for the image view's measured size and then center-crops the picture
        // into it.
        Picasso.get().load(url).fit().centerCrop()
                .into(exerciseImageView);
    }

    @Override
    public void showExerciseInstructions(List<Instructions> instructions){

        // Only indexes 0 to 6 have a matching case, so any instructions after the seventh are
        // ignored, and rows beyond the list's size are not hidden.
        for (int i = 0; i < instructions.size(); i++) {

            String codeIcon;
            // Builds a hex HTML entity for Utils.fromHtml, e.g. "f1c0" gives "&#xf1c0". An empty
            // code leaves only "&#x", which is shown as no icon.
            codeIcon = "&#x" + instructions.get(i).getIconUnicode();
            String texto =  instructions.get(i).getTexto();
            String valor =  instructions.get(i).getValor();
            String unidades =  instructions.get(i).getUnidades();
            String name = instructions.get(i).getNombre();

            // For a "calculo_peso" instruction the value is cleared, so only the units are shown.
            boolean isCalcPrefix = false;
            // An instruction with no name is not a "calculo_peso" one.
            if ("calculo_peso".equals(name)) {
                isCalcPrefix = true;
            }

            if(isCalcPrefix) valor = "";

            switch (i){
                case 0:
                    lnIcono.setVisibility(View.VISIBLE);
                    tvIcono.setVisibility(View.VISIBLE);
                    icIcono.setVisibility(View.VISIBLE);

                    // The value and units are joined with a space only when the units are
                    // non-empty: "20" with "kg" gives "20 kg", with null or "" units it gives
                    // "20", and a cleared value with "kg" gives " kg".
                    tvIcono.setText(valor + ((unidades!=null && !unidades.equals(""))? " " + unidades : ""));

                    // A bare prefix becomes an empty icon; otherwise Utils.fromHtml turns the hex
                    // entity into its glyph.
                    icIcono.setText(codeIcon.equalsIgnoreCase("&#x") ? "" : Utils.fromHtml(codeIcon));
                    break;
                case 1:
                    lnIcono2.setVisibility(View.VISIBLE);
                    tvIcono2.setVisibility(View.VISIBLE);
                    icIcono2.setVisibility(View.VISIBLE);
                    tvIcono2.setText(valor + ((unidades!=null && !unidades.equals(""))? " " + unidades : ""));

                    icIcono2.setText(codeIcon.equalsIgnoreCase("&#x") ? "" : Utils.fromHtml(codeIcon));
                    break;
                case 2:
                    lnIcono3.setVisibility(View.VISIBLE);
                    tvIcono3.setVisibility(View.VISIBLE);
                    icIcono3.setVisibility(View.VISIBLE);
                    tvIcono3.setText(valor + ((unidades!=null && !unidades.equals(""))? " " + unidades : ""));

                    icIcono3.setText(codeIcon.equalsIgnoreCase("&#x") ? "" : Utils.fromHtml(codeIcon));
                    break;
                case 3:
                    lnIcono4.setVisibility(View.VISIBLE);
                    tvIcono4.setVisibility(View.VISIBLE);
                    icIcono4.setVisibility(View.VISIBLE);
                    tvIcono4.setText(valor + ((unidades!=null && !unidades.equals(""))? " " + unidades : ""));
                    icIcono4.setText(codeIcon.equalsIgnoreCase("&#x") ? "" : Utils.fromHtml(codeIcon));
                    break;
                case 4:
                    lnIcono5.setVisibility(View.VISIBLE);
                    tvIcono5.setVisibility(View.VISIBLE);
                    icIcono5.setVisibility(View.VISIBLE);
                    tvIcono5.setText(valor + ((unidades!=null && !unidades.equals(""))? " " + unidades : ""));
                    icIcono5.setText(codeIcon.equalsIgnoreCase("&#x") ? "" : Utils.fromHtml(codeIcon));
                    break;
                case 5:
                    lnIcono6.setVisibility(View.VISIBLE);
                    tvIcono6.setVisibility(View.VISIBLE);
                    icIcono6.setVisibility(View.VISIBLE);
                    tvIcono6.setText(valor + ((unidades!=null && !unidades.equals(""))? " " + unidades : ""));
                    icIcono6.setText(codeIcon.equalsIgnoreCase("&#x") ? "" : Utils.fromHtml(codeIcon));
                    break;
                case 6:
                    lnIcono7.setVisibility(View.VISIBLE);
                    tvIcono7.setVisibility(View.VISIBLE);
                    icIcono7.setVisibility(View.VISIBLE);
                    tvIcono7.setText(valor + ((unidades!=null && !unidades.equals(""))? " " + unidades : ""));
                    icIcono7.setText(codeIcon.equalsIgnoreCase("&#x") ? "" : Utils.fromHtml(codeIcon));
                    break;
            }
        }
    }

    @Override
    public void showFinishButton() {
        if (finishBtn != null) {
            finishBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideFinishButton() {
        if (finishBtn != null) {
            finishBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void showContinueButton() {
        if (continueBtn != null) {
            continueBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideContinueButton() {
        if (continueBtn != null) {
            continueBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateFinishButtonTitleView(String title) {
        // Needs the completion layout, since finishBtn is bound only there and there is no null
        // check.
        finishBtn.setText(title);
    }

    @Override
    public void updateCompletedTitleView(String title) {
        // Same precondition: completedTitleView exists only in the completion layout.
        completedTitleView.setText(title);
    }

    @Override
    public void notifyContinueButtonClicked() {
        // The page must be a child of CircuitExerciseFragment; the cast and the presenter call
        // forward the continue click to the parent's presenter.
        CircuitExerciseFragment fragment = (CircuitExerciseFragment) getParentFragment();
        fragment.getPresenter().onContinueButtonClicked();
    }

    /**
     * Series and position are stored as boxed Integers with putSerializable; onCreate reads them
     * back with getInt under the same keys.
     */
    public static CircuitPageFragment newInstance(int pos, String titulo, int series, Exercise exercise) {

        Bundle args = new Bundle();
        args.putString("titulo", titulo);
        args.putSerializable("series", series);
        args.putSerializable("ejercicio", exercise);
        args.putSerializable("sesion", pos);

        CircuitPageFragment fragment = new CircuitPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        int sesion = bundle.getInt("sesion");
        String titulo = bundle.getString("titulo");
        // The exercise must be stored before onCreateView runs, because that method reads its id
        // to choose the layout.
        exercise = (Exercise) bundle.getSerializable("ejercicio");
        int series = bundle.getInt("series");

        // The presenter is built here, before any view exists, so it must not touch the view until
        // the lifecycle calls it.
        createPresenterIfNecessary(sesion, titulo, exercise, series);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;
        // An id of -1 marks the completion page; any other id inflates the exercise layout and
        // binds the player and instruction views.
        if (exercise.getId() != -1) {
            circuitBinding = TrainingsdkFragmentCircuitExerciseBinding.inflate(inflater, container, false);

            exerciseContainer = circuitBinding.exerciseContainer;

            icIcono = circuitBinding.icIcono;
            icIcono2 = circuitBinding.icIcono2;
            icIcono3 = circuitBinding.icIcono3;
            icIcono4 = circuitBinding.icIcono4;
            icIcono5 = circuitBinding.icIcono5;
            icIcono6 = circuitBinding.icIcono6;
            icIcono7 = circuitBinding.icIcono7;

            tvIcono = circuitBinding.tvIcono;
            tvIcono2 = circuitBinding.tvIcono2;
            tvIcono3 = circuitBinding.tvIcono3;
            tvIcono4 = circuitBinding.tvIcono4;
            tvIcono5 = circuitBinding.tvIcono5;
            tvIcono6 = circuitBinding.tvIcono6;
            tvIcono7 = circuitBinding.tvIcono7;

            lnIcono = circuitBinding.lnIcono;
            lnIcono2 = circuitBinding.lnIcono2;
            lnIcono3 = circuitBinding.lnIcono3;
            lnIcono4 = circuitBinding.lnIcono4;
            lnIcono5 = circuitBinding.lnIcono5;
            lnIcono6 = circuitBinding.lnIcono6;
            lnIcono7 = circuitBinding.lnIcono7;

            circuitTitleView = circuitBinding.tvNombreCircuito;
            exerciseTitleView = circuitBinding.tvNombreEjercicio;
            exerciseImageView = circuitBinding.imEjercicio;
            btnPlay = circuitBinding.btnPlay;
            youTubePlayerView = circuitBinding.youtubeView;

            btnAlternativo = circuitBinding.btnAlternativo;
            youTubeFullscreenView = circuitBinding.youtubeFullscreenView;

            fmVimeoFullVideoLayout = circuitBinding.fmVimeoFullVideoLayout;
            vimeoFullVideoView = circuitBinding.vimeoFullVideoView;
            fmVideoLayout = circuitBinding.fmVideoLayout;
            vimeoVideoView = circuitBinding.vimeoVideoView;
            vimeoFullController = circuitBinding.vimeoFullController;
            vimeoController = circuitBinding.vimeoController;

            // Only the chosen binding's views are assigned, so fields from the other layout stay
            // null.
            view = circuitBinding.getRoot();
        } else {
            // The completion layout binds only the title and the finish and continue buttons.
            circuitExerciseCompletedBinding = TrainingsdkFragmentExerciseCompletedBinding.inflate(inflater, container, false);

            completedTitleView = circuitExerciseCompletedBinding.tvTituloCompletado;
            finishBtn = circuitExerciseCompletedBinding.btnFinalizar;
            continueBtn = circuitExerciseCompletedBinding.btnContinuar;

            view = circuitExerciseCompletedBinding.getRoot();
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is resumed on each onResume.
        presenter.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed first, and then both YouTube views, which either method may
        // have initialized, are released.
        presenter.destroy();
        if (youTubePlayerView != null) {
            youTubePlayerView.release();
        }
        if (youTubeFullscreenView != null) {
            youTubeFullscreenView.release();
        }
    }

    private void createPresenterIfNecessary(int sesion, String titulo, Exercise exercise, int series) {

        // The null check keeps a single presenter per fragment instance; the presenter gets the
        // thread executor, main thread, this view, the page arguments and a repository built from
        // the host activity.
        if (presenter == null) {
            presenter =
                    new CircuitPresenterImp(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(),
                            this, sesion, titulo, exercise, series, new ExerciseRepositoryImp(requireActivity()));
        }
    }

    @Override
    public boolean onBackPressed() {
        // Every back press goes to the presenter, and the method always returns true.
        presenter.onBackButtonClicked();
        return true;
    }
}
